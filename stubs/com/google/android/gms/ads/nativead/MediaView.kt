// Stand-in for Google Mobile Ads' MediaView: the view that shows an ad's main media.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.widget.FrameLayout

class MediaView(context: Context) : FrameLayout(context)

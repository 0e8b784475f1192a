// Stand-in for Google Mobile Ads' AdView: the banner view, which reports to its AdListener.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context)

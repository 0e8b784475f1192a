// Stand-in for the mediation host's MediaView: the frame that a network's media view is placed in.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.widget.FrameLayout

open class MediaView(context: Context) : FrameLayout(context)

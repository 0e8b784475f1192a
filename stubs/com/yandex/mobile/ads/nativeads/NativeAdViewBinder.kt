// Stand-in for the mediation host's NativeAdViewBinder: the app's native ad root and its asset views.
package com.yandex.mobile.ads.nativeads

import android.view.View

class NativeAdViewBinder(
    val nativeAdView: View,
    val bodyView: View? = null,
    val callToActionView: View? = null,
    val domainView: View? = null,
    val iconView: View? = null,
    val mediaView: MediaView? = null,
    val priceView: View? = null,
    val ratingView: View? = null,
    val reviewCountView: View? = null,
    val titleView: View? = null,
)

// Stand-in for Google Mobile Ads' NativeAdView: the frame that holds an ad's asset views and the ad bound to them.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context) : FrameLayout(context) {
    var advertiserView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var headlineView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null

    var nativeAd: NativeAd? = null
        private set

    /**
     * This only stores the ad, while the real view also tracks clicks and impressions.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }

    fun destroy() {
        nativeAd = null
    }
}

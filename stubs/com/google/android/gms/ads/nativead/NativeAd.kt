// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad's assets, made from what is handed in.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.MediaContent

class NativeAd(
    val headline: String? = null,
    val body: String? = null,
    val callToAction: String? = null,
    val advertiser: String? = null,
    val store: String? = null,
    val price: String? = null,
    val starRating: Double? = null,
    val icon: Image? = null,
    val images: List<Image> = emptyList(),
    val mediaContent: MediaContent? = null,
) {
    var isDestroyed = false
        private set

    /**
     * This only sets a flag, while the real ad releases its resources.
     */
    fun destroy() {
        isDestroyed = true
    }

    class Image(val drawable: Drawable?, val uri: Uri?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

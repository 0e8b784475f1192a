/*
 * After binding, makes the AdMob NativeAdView non-clickable.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAdView

internal class AdMobPostBindViewCorrector {

    companion object {
        private const val NOT_CLICKABLE = false
    }

    fun correctAdView(nativeAdView: NativeAdView) {
        nativeAdView.isClickable = NOT_CLICKABLE
    }
}

/*
 * Wraps or unwraps a publisher ad view with an AdMob NativeAdView. The wrapper comes from the
 * provider based on the view. correctAdView and cleanAdView make the same choice of wrapper, so
 * cleaning undoes what correcting set up.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobCustomViewWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobFrameLayoutWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapperProvider

internal class AdMobViewCorrector {

    private val wrapperProvider = AdMobViewWrapperProvider()

    /**
     * A wrapper type not matched below leaves the view untouched.
     */
    fun cleanAdView(adView: View) {
        when (val wrapper = wrapperProvider.getAdMobWrapper(adView)) {
            is AdMobCustomViewWrapper -> wrapper.unwrapAdView(adView)
            is AdMobFrameLayoutWrapper -> {
                // The frame-layout wrapper acts only when the view really is a FrameLayout;
                // otherwise nothing happens.
                if (adView is FrameLayout) { wrapper.unwrapAdView(adView) }
            }
        }
    }

    /**
     * The mediation data parser is passed to the wrapper to set up the AdMob view.
     */
    fun correctAdView(adView: View, adMobView: NativeAdView, mediationDataParser: AdMobMediationDataParser) {
        when (val wrapper = wrapperProvider.getAdMobWrapper(adView)) {
            is AdMobCustomViewWrapper -> wrapper.wrapAdView(adView, adMobView, mediationDataParser)
            is AdMobFrameLayoutWrapper -> {
                // A view that is not a FrameLayout is not wrapped, matching the check in
                // cleanAdView.
                if (adView is FrameLayout) { wrapper.wrapAdView(adView, adMobView, mediationDataParser) }
            }
        }
    }
}

/*
 * Relays AdMob native ad events to the mediated native listener. Load failures have their AdMob
 * error code converted to an AdRequestError first. Open and close events are received but not
 * forwarded.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

internal class AdMobAdListener(
    private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter,
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : AdListener() {

    /**
     * Each click gives two callbacks: first onAdClicked, then onAdLeftApplication.
     */
    override fun onAdClicked() {
        mediatedNativeAdapterListener.onAdClicked()
        mediatedNativeAdapterListener.onAdLeftApplication()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val requestError: AdRequestError = adMobAdapterErrorConverter.convertAdMobErrorCode(loadAdError.code)
        mediatedNativeAdapterListener.onAdFailedToLoad(requestError)
    }

    override fun onAdImpression() {
        mediatedNativeAdapterListener.onAdImpression()
    }

    /**
     * Closed and opened events are dropped on purpose; the mediated listener hears nothing for
     * them.
     */
    override fun onAdClosed() {}

    override fun onAdOpened() {}
}

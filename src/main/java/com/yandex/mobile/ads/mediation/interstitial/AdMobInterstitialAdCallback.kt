/*
 * Relays AdMob full-screen interstitial events to the mediated interstitial listener. Dismissal,
 * impression and shown events pass straight through. A failure to show goes through the shared
 * error handler instead, so it reaches the listener as a converted error.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdMobInterstitialAdCallback(
    private val interstitialErrorHandler: AdMobInterstitialErrorHandler,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    /**
     * A failure to show is reported through onInterstitialFailedToLoad, with the AdMob error code
     * converted the same way as for a load failure.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        interstitialErrorHandler.handleOnAdFailedToLoad(
            adError,
            mediatedInterstitialAdapterListener
        )
    }

    override fun onAdImpression() {
        mediatedInterstitialAdapterListener.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }
}

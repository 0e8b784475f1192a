/*
 * Relays AdMob full-screen events for a shown rewarded ad to the mediation listener;
 * AdMobRewardedAdController sets it as the ad's fullScreenContentCallback just before show.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AdMobRewardedAdCallback(
    private val adMobRewardedErrorHandler: AdMobRewardedErrorHandler,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A show failure goes through the shared error handler, which converts the AdError code
        // and reports it via onRewardedAdFailedToLoad.
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(adError, mediatedRewardedAdapterListener)
    }

    override fun onAdImpression() {
        mediatedRewardedAdapterListener.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }
}

/*
 * Loads and shows an AdMob rewarded ad for the mediation listener. As the load callback it either
 * stores the loaded ad or reports a converted load error. showRewardedAd then shows the stored ad
 * with the full-screen and earned-reward callbacks built once at construction, so it has effect
 * only after onAdLoaded.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class AdMobRewardedAdController(
    private val adMobRewardedErrorHandler: AdMobRewardedErrorHandler,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : RewardedAdLoadCallback() {

    private val adMobRewardedAdCallback = AdMobRewardedAdCallback(
        adMobRewardedErrorHandler, mediatedRewardedAdapterListener
    )

    private val adMobEarnedRewardCallback = AdMobEarnedRewardCallback(mediatedRewardedAdapterListener)

    /**
     * Set only by onAdLoaded; while null, isLoaded is false and showRewardedAd does nothing.
     */
    private var rewardedAd: RewardedAd? = null

    fun isLoaded() = rewardedAd != null

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(
            loadAdError, mediatedRewardedAdapterListener
        )
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        mediatedRewardedAdapterListener.onRewardedAdLoaded()
    }

    fun showRewardedAd(activity: Activity) {
        rewardedAd?.apply {
            // Assigned before show so that shown, impression, dismissed and failure events reach
            // the listener.
            fullScreenContentCallback = adMobRewardedAdCallback
            show(activity, adMobEarnedRewardCallback)
        }
    }
}

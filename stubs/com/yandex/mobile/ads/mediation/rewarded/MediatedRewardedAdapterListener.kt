// Stand-in for the mediation host's MediatedRewardedAdapterListener: what rewarded adapters report to.
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.common.AdRequestError

interface MediatedRewardedAdapterListener {
    fun onAdImpression()
    fun onRewarded(reward: MediatedReward?)
    fun onRewardedAdDismissed()
    fun onRewardedAdFailedToLoad(adRequestError: AdRequestError)
    fun onRewardedAdLoaded()
    fun onRewardedAdShown()
}

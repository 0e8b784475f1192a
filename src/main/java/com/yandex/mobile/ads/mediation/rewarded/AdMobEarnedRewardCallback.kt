/*
 * Bridges AdMob's earned-reward event to the mediation listener: each reward item is converted by
 * AdMobRewardProvider and passed to onRewarded, even when the conversion gives null.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

internal class AdMobEarnedRewardCallback(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : OnUserEarnedRewardListener {

    private val adMobRewardProvider = AdMobRewardProvider()

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val mediatedReward = adMobRewardProvider.getMediatedReward(rewardItem)
        mediatedRewardedAdapterListener.onRewarded(mediatedReward)
    }
}

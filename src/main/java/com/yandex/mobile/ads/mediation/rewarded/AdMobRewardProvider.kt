/*
 * Converts an AdMob RewardItem into a MediatedReward holding its amount and type.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.rewarded.RewardItem

class AdMobRewardProvider {

    fun getMediatedReward(rewardItem: RewardItem?): MediatedReward? {
        // A null item or a null type gives null; otherwise the amount is paired with the non-null
        // type.
        return rewardItem?.type?.let {
            MediatedReward(rewardItem.amount, it)
        }
    }
}

// Stand-in for Google Mobile Ads' RewardedAd: a loaded rewarded ad that, shown, plays its events and grants its reward.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd(private val rewardItem: RewardItem) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * This runs every event at once and always rewards, unlike a real show.
     */
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdImpression()
        onUserEarnedRewardListener.onUserEarnedReward(rewardItem)
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}

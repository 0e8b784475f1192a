// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: told the loaded rewarded ad or the load error.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
}

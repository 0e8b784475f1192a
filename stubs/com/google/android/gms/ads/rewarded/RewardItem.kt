// Stand-in for Google Mobile Ads' RewardItem: the amount and type of an earned reward.
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String?)

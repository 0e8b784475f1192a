// Stand-in for the mediation host's MediatedReward: the amount and type of a reward.
package com.yandex.mobile.ads.mediation.rewarded

class MediatedReward(val amount: Int, val type: String)

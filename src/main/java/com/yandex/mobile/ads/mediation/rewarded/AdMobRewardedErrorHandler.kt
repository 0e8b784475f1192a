/*
 * Turns AdMob failures into mediation errors and reports each one once through
 * onRewardedAdFailedToLoad. The LoadAdError and AdError overloads pass only their integer code to
 * the private overload, which uses convertAdMobErrorCode. A plain message string goes through
 * convertToRequestError instead.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

class AdMobRewardedErrorHandler {

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()

    fun handleOnAdFailedToLoad(
        errorMessage: String,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
    ) {
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
            adMobAdapterErrorConverter.convertToRequestError(errorMessage)
        )
    }

    fun handleOnAdFailedToLoad(
        loadAdError: LoadAdError,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
    ) {
        // Only the code is used; the LoadAdError's message is not forwarded.
        handleOnAdFailedToLoad(loadAdError.code, mediatedRewardedAdapterListener)
    }

    fun handleOnAdFailedToLoad(
        adError: AdError,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
    ) {
        handleOnAdFailedToLoad(adError.code, mediatedRewardedAdapterListener)
    }

    /**
     * Private, so the Int form is reached only through the AdError and LoadAdError overloads.
     */
    private fun handleOnAdFailedToLoad(
        errorCode: Int,
        rewardedAdapterListener: MediatedRewardedAdapterListener
    ) {
        rewardedAdapterListener.onRewardedAdFailedToLoad(
            adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode)
        )
    }
}

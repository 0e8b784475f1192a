/*
 * Turns AdMob interstitial failures into request errors for the mediated interstitial listener.
 * LoadAdError and AdError inputs both pass their numeric code to one private method, which
 * converts it with convertAdMobErrorCode. A plain message goes through convertToRequestError.
 * Every path ends in exactly one onInterstitialFailedToLoad call.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdMobInterstitialErrorHandler {

    /**
     * One converter is created per handler and used by all overloads.
     */
    private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter =
        AdMobAdapterErrorConverter()

    fun handleOnAdFailedToLoad(
        loadAdError: LoadAdError,
        interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        handleOnAdFailedToLoad(loadAdError.code, interstitialAdapterListener)
    }

    fun handleOnAdFailedToLoad(
        adError: AdError,
        interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        handleOnAdFailedToLoad(adError.code, interstitialAdapterListener)
    }

    /**
     * The message may be null; the converter decides what request error a null or any other
     * message becomes.
     */
    fun handleOnAdFailedToLoad(
        errorMessage: String?,
        interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        interstitialAdapterListener.onInterstitialFailedToLoad(
            adMobAdapterErrorConverter.convertToRequestError(errorMessage)
        )
    }

    /**
     * All code-based overloads end here, so the code-to-error mapping lives in one place.
     */
    private fun handleOnAdFailedToLoad(
        errorCode: Int,
        adapterListener: MediatedInterstitialAdapterListener
    ) {
        adapterListener.onInterstitialFailedToLoad(
            adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode)
        )
    }
}

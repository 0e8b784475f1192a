/*
 * Forwards AdMob banner callbacks to the mediated banner adapter listener, converting load errors
 * on the way. The view and the listener sit in mutable fields so that invalidate() can clear them,
 * after which no callback reaches the adapter listener.
 */
package com.yandex.mobile.ads.mediation.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

class AdMobAdViewListener(
    adView: AdView?,
    private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter,
    mediatedBannerAdapterListener: MediatedBannerAdapterListener?
) : AdListener() {

    private var adView: AdView? = adView

    private var mediatedBannerAdapterListener: MediatedBannerAdapterListener? = mediatedBannerAdapterListener

    /**
     * After this, onAdLoaded has no view to pass and every forward is skipped.
     */
    fun invalidate() {
        mediatedBannerAdapterListener = null
        adView = null
    }

    override fun onAdClicked() {
        mediatedBannerAdapterListener?.onAdClicked()
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Only the numeric code of loadAdError is mapped and passed on.
        val adRequestError: AdRequestError = adMobAdapterErrorConverter.convertAdMobErrorCode(loadAdError.code)
        mediatedBannerAdapterListener?.onAdFailedToLoad(adRequestError)
    }

    override fun onAdImpression() {
        mediatedBannerAdapterListener?.onAdImpression()
    }

    override fun onAdLoaded() {
        // The adapter receives the view itself, so loaded is reported only while the view is held.
        adView?.let {
            mediatedBannerAdapterListener?.onAdLoaded(it)
        }
    }

    /**
     * An opened ad is reported as the user leaving the application.
     */
    override fun onAdOpened() {
        mediatedBannerAdapterListener?.onAdLeftApplication()
    }

}

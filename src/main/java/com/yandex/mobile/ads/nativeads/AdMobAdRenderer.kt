/*
 * Renders an AdMob NativeAd into a binder's existing Yandex views. render builds a separate
 * NativeAdView in the same context and points its asset slots at the binder's views. It then
 * places a new AdMob MediaView inside the Yandex media view and lets AdMobViewCorrector reconcile
 * the two ad views. Last, it binds the ad and applies the post-bind corrector. clean works from
 * the binder's root view and takes the AdMob media view back out of the Yandex one.
 */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.AdMobPostBindViewCorrector
import com.yandex.mobile.ads.mediation.nativeads.AdMobViewCorrector
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobMediaViewWrapper

class AdMobAdRenderer(
    private val nativeAd: NativeAd,
    private val mediationDataParser: AdMobMediationDataParser,
) {

    private val adMobViewCorrector = AdMobViewCorrector()
    private val adMobPostBindViewCorrector = AdMobPostBindViewCorrector()
    private val mediaViewWrapper = AdMobMediaViewWrapper()

    private fun createNativeAdView(viewBinder: NativeAdViewBinder): NativeAdView {
        // Title maps to headline and rating to starRating; the binder's reviewCountView gets no
        // AdMob slot.
        val nativeAdView = NativeAdView(viewBinder.nativeAdView.context).apply {
            bodyView = viewBinder.bodyView
            callToActionView = viewBinder.callToActionView
            headlineView = viewBinder.titleView
            iconView = viewBinder.iconView
            priceView = viewBinder.priceView
            starRatingView = viewBinder.ratingView
        }
        setDomainView(nativeAdView, viewBinder.domainView)
        return nativeAdView
    }

    private fun setDomainView(nativeAdView: NativeAdView, domainView: View?) {
        // One domain view serves as storeView when nativeAd.store is non-null and as
        // advertiserView otherwise, never both.
        if (nativeAd.store != null) {
            nativeAdView.storeView = domainView
        } else {
            nativeAdView.advertiserView = domainView
        }
    }

    private fun unwrapAdMobMediaViewFromYandexMediaView(viewBinder: NativeAdViewBinder) {
        viewBinder.mediaView?.let(mediaViewWrapper::unwrapAdMobMediaView)
    }

    private fun wrapAdMobMediaViewWithYandexMediaView(
        context: Context,
        viewBinder: NativeAdViewBinder,
        nativeAdView: NativeAdView
    ) {
        // Without a binder media view, nativeAdView.mediaView stays unset and no AdMob MediaView
        // is created.
        viewBinder.mediaView?.also { yandexMediaView ->
            val adMobMediaView = MediaView(context)

            mediaViewWrapper.wrapAdMobMediaView(
                nativeAd = nativeAd,
                adMobMediaView = adMobMediaView,
                yandexMediaView = yandexMediaView
            )

            nativeAdView.mediaView = adMobMediaView
        }
    }

    fun clean(viewBinder: NativeAdViewBinder) {
        // Uses the binder's root view, because the NativeAdView made in render is not kept in any
        // field.
        adMobViewCorrector.cleanAdView(viewBinder.nativeAdView)
        unwrapAdMobMediaViewFromYandexMediaView(viewBinder)
    }

    fun render(viewBinder: NativeAdViewBinder) {
        val adView = viewBinder.nativeAdView
        val context = adView.context
        val nativeAdView = createNativeAdView(viewBinder)

        wrapAdMobMediaViewWithYandexMediaView(
            context = context,
            viewBinder = viewBinder,
            nativeAdView = nativeAdView,
        )

        adMobViewCorrector.correctAdView(
            adView = adView,
            adMobView = nativeAdView,
            mediationDataParser = mediationDataParser,
        )

        // Bound only after every asset view and the media view are assigned, and before the
        // post-bind corrector, so that corrector runs on a bound view.
        nativeAdView.setNativeAd(nativeAd)
        adMobPostBindViewCorrector.correctAdView(
            nativeAdView = nativeAdView,
        )
    }
}

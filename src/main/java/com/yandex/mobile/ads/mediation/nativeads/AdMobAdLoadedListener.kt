/*
 * Receives a loaded AdMob NativeAd and builds a mediated ad from it. The assets come from the
 * assets creator, and a renderer holds the native ad and the data parser for later binding. These
 * are wrapped in AdMobNativeAd and delivered through exactly one listener callback.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer

internal class AdMobAdLoadedListener(
    private val mediatedAdAssetsCreator: AdMobMediatedAdAssetsCreator,
    private val mediationDataParser: AdMobMediationDataParser,
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : OnNativeAdLoadedListener {

    /**
     * The type rests only on whether a rating exists. The creator leaves rating null when
     * starRating is missing or 0.0. So a rating of 4.5 gives "4.5" and an app install ad, while
     * 0.0 gives a content ad.
     */
    private fun isAppInstallAd(mediatedNativeAdAssets: MediatedNativeAdAssets): Boolean {
        return mediatedNativeAdAssets.rating != null
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val mediatedNativeAdAssets =
            mediatedAdAssetsCreator.createMediatedNativeAdAssets(nativeAd)
        val adRenderer = AdMobAdRenderer(nativeAd, mediationDataParser)
        val mediatedNativeAd =
            AdMobNativeAd(nativeAd, adRenderer, mediatedNativeAdAssets)
        if (isAppInstallAd(mediatedNativeAdAssets)) {
            mediatedNativeAdapterListener.onAppInstallAdLoaded(mediatedNativeAd)
        } else {
            mediatedNativeAdapterListener.onContentAdLoaded(mediatedNativeAd)
        }
    }
}

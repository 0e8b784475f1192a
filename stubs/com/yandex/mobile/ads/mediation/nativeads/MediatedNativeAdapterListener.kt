// Stand-in for the mediation host's MediatedNativeAdapterListener: what native adapters report to.
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.common.AdRequestError

interface MediatedNativeAdapterListener {
    fun onAdClicked()
    fun onAdFailedToLoad(adRequestError: AdRequestError)
    fun onAdImpression()
    fun onAdLeftApplication()
    fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd)
    fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd)
}

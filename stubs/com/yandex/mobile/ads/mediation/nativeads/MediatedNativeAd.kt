// Stand-in for the mediation host's MediatedNativeAd: a loaded native ad that the host binds to its views.
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

interface MediatedNativeAd {
    val mediatedNativeAdAssets: MediatedNativeAdAssets
    fun bindNativeAd(viewBinder: NativeAdViewBinder)
    fun unbindNativeAd(viewBinder: NativeAdViewBinder)
    fun destroy()
}

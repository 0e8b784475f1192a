/*
 * Connects an AdMob NativeAd to the mediated native ad interface. Binding and unbinding go to the
 * renderer, and destroy goes to the AdMob ad.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

internal class AdMobNativeAd(
    private val nativeAd: NativeAd,
    private val adRenderer: AdMobAdRenderer,
    override val mediatedNativeAdAssets: MediatedNativeAdAssets
) : MediatedNativeAd {

    override fun bindNativeAd(viewBinder: NativeAdViewBinder) {
        adRenderer.render(viewBinder)
    }

    override fun unbindNativeAd(viewBinder: NativeAdViewBinder) {
        adRenderer.clean(viewBinder)
    }

    /**
     * Only the AdMob native ad is destroyed; the renderer is left as it is.
     */
    override fun destroy() = nativeAd.destroy()
}

/*
 * Contract for attaching a NativeAdView to a given ad view and undoing that, plus the view ids
 * that implementations set and later look up.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

internal interface AdMobViewWrapper<T : View> {

    companion object {
        /**
         * findViewById returns the first match, so another view with one of these ids in the same
         * tree could be found instead.
         */
        const val ADMOB_VIEW_ID = 2309
        const val ADMOB_MEDIA_VIEW_CONTAINER_ID = 2310
        const val WRAPPING_FRAME_ID = 1997
    }

    fun wrapAdView(adView: T, adMobView: NativeAdView, mediationDataParser: AdMobMediationDataParser)

    fun unwrapAdView(adView: T)

}

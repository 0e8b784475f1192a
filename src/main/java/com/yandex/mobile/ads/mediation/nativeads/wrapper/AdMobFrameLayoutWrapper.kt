/*
 * Overlays a NativeAdView on a FrameLayout ad view by adding it as a full-size child, and removes
 * and destroys it again on unwrap. The child is tagged with ADMOB_VIEW_ID, which is how
 * unwrapAdView finds it.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

internal class AdMobFrameLayoutWrapper : AdMobViewWrapper<FrameLayout> {

    override fun wrapAdView(adView: FrameLayout, adMobView: NativeAdView, mediationDataParser: AdMobMediationDataParser) {
        adMobView.id = AdMobViewWrapper.ADMOB_VIEW_ID
        val params = configureLayoutParams(mediationDataParser)
        adView.addView(adMobView, params)
    }

    override fun unwrapAdView(adView: FrameLayout) {
        val adMobView = adView.findViewById<View>(AdMobViewWrapper.ADMOB_VIEW_ID)
        // Destroy is skipped when no view carries the id or when the view found is not a
        // NativeAdView.
        if (adMobView is NativeAdView) {
            adView.removeView(adMobView)
            adMobView.destroy()
        }
    }

    private fun configureLayoutParams(mediationDataParser: AdMobMediationDataParser): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The AdChoices gravity parsed from the mediation data becomes this child's layout
        // gravity.
        params.gravity = mediationDataParser.parseAdChoicesGravity()
        return params
    }
}

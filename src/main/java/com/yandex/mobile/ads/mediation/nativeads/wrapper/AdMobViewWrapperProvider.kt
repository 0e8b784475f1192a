/*
 * Picks a wrapper by runtime type: a FrameLayout gets the NativeAdView as a child, and any other
 * view is reparented inside one.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.widget.FrameLayout

internal class AdMobViewWrapperProvider() {

    fun getAdMobWrapper(
        adView: View
    ): AdMobViewWrapper<out View> {
        return if (adView is FrameLayout) {
            AdMobFrameLayoutWrapper()
        } else {
            AdMobCustomViewWrapper()
        }
    }

}

/*
 * Renders a myTarget NativeAd into a binder's views. render nests a factory-made MediaAdView in
 * the Yandex media view and registers the root view with the ad. clean unregisters the ad and
 * removes that media view again.
 */
package com.yandex.mobile.ads.nativeads

import android.view.View
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.factories.NativeViewsFactory
import com.yandex.mobile.ads.mediation.nativeads.MyTargetMediaViewWrapper

class MyTargetNativeAdRenderer(
    private val nativeAd: NativeAd,
) {

    private val myTargetMediaViewWrapper = MyTargetMediaViewWrapper()

    private fun unwrapMyTargetMediaAdViewWithYandexMediaView(viewBinder: NativeAdViewBinder) {
        viewBinder.mediaView?.let(myTargetMediaViewWrapper::unwrapMyTargetView)
    }

    private fun wrapMyTargetMediaAdViewWithYandexMediaView(
        viewBinder: NativeAdViewBinder,
        nativeAdView: View,
    ) {
        viewBinder.mediaView?.let { mediaView ->
            myTargetMediaViewWrapper.wrapMyTargetMediaView(
                mediaAdView = NativeViewsFactory.getMediaAdView(nativeAdView.context),
                yandexMediaView = mediaView,
            )
        }
    }

    fun clean(viewBinder: NativeAdViewBinder) {
        nativeAd.unregisterView()
        unwrapMyTargetMediaAdViewWithYandexMediaView(viewBinder)
    }

    fun render(viewBinder: NativeAdViewBinder) {
        val nativeAdView = viewBinder.nativeAdView
        wrapMyTargetMediaAdViewWithYandexMediaView(
            viewBinder = viewBinder,
            nativeAdView = nativeAdView,
        )
        // Only the root view is passed; unlike the Mintegral renderer, no separate clickable list
        // is given.
        nativeAd.registerView(nativeAdView)
    }
}

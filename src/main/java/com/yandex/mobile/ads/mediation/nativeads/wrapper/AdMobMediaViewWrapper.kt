/*
 * Places an AdMob MediaView inside the Yandex MediaView through an intermediate container that
 * sizes itself to the media's aspect ratio. wrapAdMobMediaView computes the ratio from the
 * NativeAd, creates the container tagged with ADMOB_MEDIA_VIEW_CONTAINER_ID, adds it full-size to
 * the Yandex view, and then adds the AdMob view into it. unwrapAdMobMediaView finds the container
 * by that id and removes it, and the AdMob view goes with it.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaAspectRatioProvider
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaViewContainer
import com.yandex.mobile.ads.nativeads.MediaView

internal class AdMobMediaViewWrapper() {

    private val mediaContainerAspectRatioProvider = AdMobMediaAspectRatioProvider()

    fun wrapAdMobMediaView(
        nativeAd: NativeAd,
        adMobMediaView: com.google.android.gms.ads.nativead.MediaView,
        yandexMediaView: MediaView
    ) {
        val context = yandexMediaView.context
        val mediaContainerAspectRatio = mediaContainerAspectRatioProvider.getAspectRatio(nativeAd)
        val mediaViewContainer = AdMobMediaViewContainer(context, mediaContainerAspectRatio).apply {
            id = AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        yandexMediaView.addView(mediaViewContainer, params)
        // The AdMob view fills the container, so its size is whatever ratio-constrained size the
        // container measures.
        mediaViewContainer.addView(adMobMediaView, params)
    }

    fun unwrapAdMobMediaView(yandexMediaView: MediaView) {
        val adMobMediaViewContainer =
            yandexMediaView.findViewById<View>(AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID)
        // If no container is found, for example because the view was never wrapped or was already
        // unwrapped, there is nothing to remove.
        adMobMediaViewContainer?.let {
            yandexMediaView.removeView(adMobMediaViewContainer)
        }
    }
}

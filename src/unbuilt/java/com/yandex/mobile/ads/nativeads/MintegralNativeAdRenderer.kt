/*
 * Renders a Mintegral campaign into a binder's views. render builds an MBMediaView tied to the
 * campaign and listener. It nests that view and an MBAdChoice view inside the binder's media view
 * container, then registers the root view and the clickable views with the common native ad. clean
 * unregisters the same kind of view list for the same campaign and removes both nested views.
 */
package com.yandex.mobile.ads.nativeads

import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAd
import com.yandex.mobile.ads.mediation.nativeads.wrapper.MintegralAdChoiceViewWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.MintegralMediaViewWrapper

internal class MintegralNativeAdRenderer(
    private val mbCommonNativeAd: MBCommonNativeAd,
    private val campaign: Campaign,
    private val listener: OnMBMediaViewListener,
    private val mintegralMediaViewWrapper: MintegralMediaViewWrapper = MintegralMediaViewWrapper(),
    private val mintegralAdChoiceViewWrapper: MintegralAdChoiceViewWrapper = MintegralAdChoiceViewWrapper(),
    private val clickableViewsProvider: MintegralClickableViewsProvider = MintegralClickableViewsProvider()
) {

    fun clean(viewBinder: NativeAdViewBinder) {
        // The clickable list is rebuilt from the binder, so it matches the registered one only if
        // the binder's views are unchanged since render.
        mbCommonNativeAd.unregisterView(
            viewBinder.nativeAdView,
            clickableViewsProvider.getClickableViews(viewBinder),
            campaign
        )

        // The ad choice view is unwrapped before the media view, the reverse of the wrapping order
        // in render.
        viewBinder.mediaView?.let { container ->
            mintegralAdChoiceViewWrapper.unwrapMintegralAdChoiceView(container)
            mintegralMediaViewWrapper.unwrapMintegralMediaView(container)
        }
    }

    fun render(viewBinder: NativeAdViewBinder) {
        val mediaView = MBMediaView(viewBinder.nativeAdView.context).apply {
            setOnMediaViewListener(listener)
            nativeAd = campaign
        }

        // The media view and ad choice view are placed only when the binder has a media view
        // container; registration below runs either way.
        viewBinder.mediaView?.also { mediaViewContainer ->
            mintegralMediaViewWrapper.wrapMintegralMediaView(
                mintegralMediaView = mediaView,
                yandexMediaView = mediaViewContainer,
            )

            val adChoice = MBAdChoice(viewBinder.nativeAdView.context).apply {
                this.campaign = this@MintegralNativeAdRenderer.campaign
            }

            mintegralAdChoiceViewWrapper.wrapMintegralAdChoiceView(
                yandexMediaView = mediaViewContainer,
                mintegralAdChoiceView = adChoice,
            )
        }

        mbCommonNativeAd.registerView(
            viewBinder.nativeAdView,
            clickableViewsProvider.getClickableViews(viewBinder),
            campaign
        )
    }
}

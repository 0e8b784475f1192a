/*
 * Moves an arbitrary ad view into a NativeAdView, places that NativeAdView inside an
 * AdMobWrapperView frame, and can later restore the original tree. wrapAdView records the ad
 * view's slot in its parent (child index and layout params), nests the view two levels deep, and
 * puts the outer frame back into that same slot. unwrapAdView walks up from the ad view, checking
 * the two view ids that wrapAdView set, to find the frame, and then reverses the steps. Unwrapping
 * only recognizes structures built by wrapAdView, so it does nothing for a view that was never
 * wrapped.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

internal class AdMobCustomViewWrapper : AdMobViewWrapper<View> {

    override fun wrapAdView(adView: View, adMobView: NativeAdView, mediationDataParser: AdMobMediationDataParser) {
        // A view with no ViewGroup parent has no slot to swap into, so it is left untouched.
        val parent = adView.parent as? ViewGroup ?: return
        val context = adView.context
        // The index and layout params are read before removal so the wrapping frame can take the
        // ad view's exact position and sizing in the parent.
        val index = parent.indexOfChild(adView)
        val layoutParams = adView.layoutParams
        // A view can have only one parent, so the ad view must be detached before adMobView can
        // adopt it.
        parent.removeView(adView)

        adMobView.id = AdMobViewWrapper.ADMOB_VIEW_ID

        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        adMobView.addView(adView, params)

        val wrappingFrame = createWrappingView(context)
        wrappingFrame.addView(
            adMobView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )

        parent.addView(wrappingFrame, index, layoutParams)
    }

    override fun unwrapAdView(adView: View) {
        // Returns without changes unless the ad view's parent carries ADMOB_VIEW_ID and its
        // grandparent carries WRAPPING_FRAME_ID.
        val wrappingFrame = getWrappingFrame(adView) ?: return
        val parent = getParent(wrappingFrame) ?: return
        val index = parent.indexOfChild(wrappingFrame)
        val layoutParams = wrappingFrame.layoutParams

        // The ad view is detached from the NativeAdView first, because re-adding it to the parent
        // while it is still attached would fail.
        removeAdMobView(wrappingFrame, adView)
        parent.removeView(wrappingFrame)
        parent.addView(adView, index, layoutParams)
    }

    private fun createWrappingView(context: Context): FrameLayout {
        return AdMobWrapperView(context).apply {
            id = AdMobViewWrapper.WRAPPING_FRAME_ID
        }
    }

    private fun getWrappingFrame(adView: View): ViewGroup? {
        val adMobNativeView = getParent(adView) ?: return null

        return if (AdMobViewWrapper.ADMOB_VIEW_ID == adMobNativeView.id) {
            getParent(adMobNativeView)?.takeIf { AdMobViewWrapper.WRAPPING_FRAME_ID == it.id }
        } else {
            null
        }
    }

    private fun getParent(view: View): ViewGroup? = view.parent as? ViewGroup

    /**
     * The NativeAdView is found by id, releases the ad view, leaves the frame and is destroyed, in
     * that order; any other view found under the id is left alone.
     */
    private fun removeAdMobView(wrappingFrame: ViewGroup, adView: View) {
        val adMobView = wrappingFrame.findViewById<View>(AdMobViewWrapper.ADMOB_VIEW_ID)
        if (adMobView is NativeAdView) {
            adMobView.removeView(adView)
            wrappingFrame.removeView(adMobView)
            adMobView.destroy()
        }
    }
}

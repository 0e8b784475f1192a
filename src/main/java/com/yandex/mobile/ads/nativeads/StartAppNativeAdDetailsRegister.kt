/*
 * Binds a StartApp native ad's details to a bound native ad view for interaction, and removes that
 * binding. register passes the binder's root view, the clickable views from the provider and the
 * stored display listener to registerViewForInteraction. unregister calls unregisterView, then
 * clears the click listener on each view in the same provider-derived list. The nested listener
 * implements every callback as a no-op.
 */
package com.yandex.mobile.ads.nativeads

import android.view.View

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener
import com.startapp.sdk.ads.nativead.NativeAdInterface

class StartAppNativeAdDetailsRegister(
    private val nativeAdDisplayListener: NativeAdDisplayListener,
) {

    private val clickableViewsProvider: StartAppClickableViewsProvider = StartAppClickableViewsProvider()

    private fun unregisterClickableViews(clickableViews: List<View>) {
        // Passing null removes any click listener on each view, whichever code set it; an empty
        // list does nothing.
        clickableViews.forEach { it.setOnClickListener(null) }
    }

    fun register(viewBinder: NativeAdViewBinder, nativeAdDetails: NativeAdDetails) {
        nativeAdDetails.registerViewForInteraction(
            viewBinder.nativeAdView,
            clickableViewsProvider.getClickableViews(viewBinder),
            nativeAdDisplayListener,
        )
    }

    fun unregister(viewBinder: NativeAdViewBinder, nativeAdDetails: NativeAdDetails) {
        nativeAdDetails.unregisterView()
        // The class keeps nothing from register, so the clickable views are looked up from the
        // binder again here.
        val clickableViews = clickableViewsProvider.getClickableViews(viewBinder)
        unregisterClickableViews(clickableViews)
    }

    class EmptyNativeAdDisplayListener : NativeAdDisplayListener {
        override fun adClicked(nativeAdInterface: NativeAdInterface) {}
        override fun adHidden(nativeAdInterface: NativeAdInterface) {}
        override fun adDisplayed(nativeAdInterface: NativeAdInterface) {}
        override fun adNotDisplayed(nativeAdInterface: NativeAdInterface) {}
    }
}

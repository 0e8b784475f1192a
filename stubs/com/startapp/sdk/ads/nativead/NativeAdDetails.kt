// Stand-in for StartApp's NativeAdDetails: a native ad that reports clicks on the views registered for it.
package com.startapp.sdk.ads.nativead

import android.view.View

class NativeAdDetails : NativeAdInterface {
    var registeredView: View? = null
        private set

    fun registerViewForInteraction(view: View, clickableViews: List<View>, listener: NativeAdDisplayListener) {
        registeredView = view
        clickableViews.forEach { it.setOnClickListener { listener.adClicked(this) } }
    }

    fun unregisterView() {
        registeredView = null
    }
}

/*
 * Collects the binder's views that the Mintegral renderer registers and unregisters as clickable,
 * skipping nulls; price and rating views are never included, and the root nativeAdView comes last.
 */
package com.yandex.mobile.ads.nativeads

import android.view.View

class MintegralClickableViewsProvider {

    fun getClickableViews(viewBinder: NativeAdViewBinder): List<View> {
        return listOfNotNull(
            viewBinder.bodyView,
            viewBinder.callToActionView,
            viewBinder.domainView,
            viewBinder.iconView,
            viewBinder.mediaView,
            viewBinder.reviewCountView,
            viewBinder.titleView,
            viewBinder.nativeAdView,
        )
    }
}

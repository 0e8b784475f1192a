/*
 * Returns the binder's non-null views in fixed order, with the root nativeAdView last; price and
 * rating views are left out, and filterNotNull after listOf drops any null entries.
 */
package com.yandex.mobile.ads.nativeads

import android.view.View

internal class StartAppClickableViewsProvider {

    fun getClickableViews(viewBinder: NativeAdViewBinder): List<View> {
        return listOf(
            viewBinder.bodyView,
            viewBinder.callToActionView,
            viewBinder.domainView,
            viewBinder.iconView,
            viewBinder.mediaView,
            viewBinder.reviewCountView,
            viewBinder.titleView,
            viewBinder.nativeAdView,
        ).filterNotNull()
    }
}

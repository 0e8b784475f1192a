/*
 * Chooses the media aspect ratio for a native ad. Video content uses the ratio reported by the
 * media content, and anything else uses the intrinsic width over height of the first image's
 * drawable. A missing or zero result falls back to 16:9.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.nativead.NativeAd

internal class AdMobMediaAspectRatioProvider {

    fun getAspectRatio(nativeAd: NativeAd): Float {
        val mediaContent = nativeAd.mediaContent
        val aspectRatio = if (mediaContent != null && mediaContent.hasVideoContent()) {
            mediaContent.aspectRatio
        } else {
            getFirstImageAspectRatio(nativeAd)
        }
        // For example, a 1200x600 first image gives 2.0, while video reporting 0 gives 16/9.
        return aspectRatio?.takeIf { it != 0f } ?: DEFAULT_ASPECT_RATIO
    }

    private fun getFirstImageAspectRatio(nativeAd: NativeAd): Float? = nativeAd
        .images
        .firstOrNull()
        ?.drawable
        ?.let { getDrawableAspectRatio(it) }

    private fun getDrawableAspectRatio(drawable: Drawable): Float? {
        val width: Int = drawable.intrinsicWidth
        val height: Int = drawable.intrinsicHeight
        // Drawables without an intrinsic size report -1, so non-positive dimensions yield null
        // instead of a negative or infinite ratio.
        return if (width > 0 && height > 0) {
            width.toFloat() / height
        } else {
            null
        }
    }

    private companion object {
        private const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }

}

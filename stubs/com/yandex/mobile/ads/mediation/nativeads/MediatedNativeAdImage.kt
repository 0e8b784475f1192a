// Stand-in for the mediation host's MediatedNativeAdImage: an image's address, size and drawable.
package com.yandex.mobile.ads.mediation.nativeads

import android.graphics.drawable.Drawable

class MediatedNativeAdImage private constructor(
    val url: String,
    val width: Int,
    val height: Int,
    val drawable: Drawable?,
) {

    class Builder(private val url: String) {
        private var width = 0
        private var height = 0
        private var drawable: Drawable? = null

        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun setDrawable(drawable: Drawable) = apply { this.drawable = drawable }

        fun build() = MediatedNativeAdImage(url, width, height, drawable)
    }
}

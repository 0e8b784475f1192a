/*
 * Converts one side of a box into the other under a fixed width-to-height ratio, rounding to the
 * nearest pixel.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import kotlin.math.roundToInt

internal class AdMobAspectRatioSizeProvider(aspectRatio: Float) {

    /**
     * A zero ratio is replaced by 16:9, so getHeight never divides by zero.
     */
    private val aspectRatio: Float =
        if (aspectRatio == 0.0f) DEFAULT_ASPECT_RATIO else aspectRatio

    fun getHeight(width: Int): Int {
        // With the 16:9 ratio, a width of 320 gives about 180.0, which rounds to 180.
        return (width / aspectRatio).roundToInt()
    }

    fun getWidth(height: Int): Int {
        return (height * aspectRatio).roundToInt()
    }

    private companion object {
        private const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }

}

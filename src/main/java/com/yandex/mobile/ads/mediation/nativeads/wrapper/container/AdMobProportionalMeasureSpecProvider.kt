/*
 * Rewrites a pair of measure specs so that, when only one side is fixed, the other follows an
 * aspect ratio. If width is EXACTLY and height is AT_MOST or UNSPECIFIED, height is derived from
 * width; the mirrored case derives width from height. Every other combination, including both
 * sides exact or both open, passes through unchanged. A derived side is always emitted as EXACTLY
 * and is capped by the available size under AT_MOST. Results go into one reused MeasureSpecHolder.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.view.View
import kotlin.math.min

internal class AdMobProportionalMeasureSpecProvider(
    aspectRatio: Float
) {

    private val measureSpecHolder = MeasureSpecHolder()
    private val aspectRatioSizeProvider = AdMobAspectRatioSizeProvider(aspectRatio)

    fun provideMeasureSpec(widthMeasureSpec: Int, heightMeasureSpec: Int): MeasureSpecHolder {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        val newWidthMeasureSpec: Int
        val newHeightMeasureSpec: Int

        // For example, width EXACTLY 320 with ratio 16:9 gives an expected height of 180. Under
        // AT_MOST 100 that becomes EXACTLY 100, so the box no longer matches the ratio; under
        // UNSPECIFIED it becomes EXACTLY 180.
        if (widthMode == View.MeasureSpec.EXACTLY && isUnknownSizeMeasureMode(heightMode)) {
            newWidthMeasureSpec = widthMeasureSpec
            val expectedSize = aspectRatioSizeProvider.getHeight(widthSize)
            newHeightMeasureSpec = calculateMeasureSpec(expectedSize, heightSize, heightMode)
        } else if (heightMode == View.MeasureSpec.EXACTLY && isUnknownSizeMeasureMode(widthMode)) {
            newHeightMeasureSpec = heightMeasureSpec
            val expectedSize = aspectRatioSizeProvider.getWidth(heightSize)
            newWidthMeasureSpec = calculateMeasureSpec(expectedSize, widthSize, widthMode)
        } else {
            newWidthMeasureSpec = widthMeasureSpec
            newHeightMeasureSpec = heightMeasureSpec
        }

        measureSpecHolder.widthMeasureSpec = newWidthMeasureSpec
        measureSpecHolder.heightMeasureSpec = newHeightMeasureSpec
        return measureSpecHolder
    }

    /**
     * Normalize size to not exceed allotted size.
     */
    private fun normalizeSize(
        expectedSize: Int,
        availableSize: Int,
        measureMode: Int
    ): Int {
        // Only AT_MOST sets a ceiling; under UNSPECIFIED the passed size is no limit, so the
        // expected size is kept.
        return if (measureMode == View.MeasureSpec.AT_MOST) {
            min(availableSize, expectedSize)
        } else {
            expectedSize
        }
    }

    private fun calculateMeasureSpec(expectedSize: Int, availableSize: Int, measureMode: Int): Int {
        val normalizedSize = normalizeSize(expectedSize, availableSize, measureMode)
        return View.MeasureSpec.makeMeasureSpec(normalizedSize, View.MeasureSpec.EXACTLY)
    }

    private fun isUnknownSizeMeasureMode(measureMode: Int): Boolean =
        measureMode == View.MeasureSpec.AT_MOST || measureMode == View.MeasureSpec.UNSPECIFIED

    /**
     * Each provider reuses and overwrites one instance, so the returned values are valid only
     * until the next provideMeasureSpec call.
     */
    class MeasureSpecHolder {
        var widthMeasureSpec = 0
        var heightMeasureSpec = 0
    }
}

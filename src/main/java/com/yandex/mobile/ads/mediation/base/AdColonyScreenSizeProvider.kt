/*
 * Reports the screen height and width in density-independent pixels. Each call reads the context's
 * display metrics once, divides the pixel count by the density and rounds to the nearest whole
 * number.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

internal class AdColonyScreenSizeProvider {

    private fun getDisplayMetrics(context: Context): DisplayMetrics =
        context.resources.displayMetrics

    private fun pixelsToDips(pixels: Int, displayMetrics: DisplayMetrics): Int {
        val density = displayMetrics.density
        // A zero density yields 0 instead of dividing; otherwise, for example, 1080 pixels at
        // density 2.75 is 392.7, rounded to 393.
        return if (density != 0f) {
            (pixels / density).roundToInt()
        } else {
            0
        }
    }

    fun getScreenHeight(context: Context): Int =
        with(getDisplayMetrics(context)) {
            pixelsToDips(pixels = heightPixels, displayMetrics = this)
        }

    fun getScreenWidth(context: Context): Int =
        with(getDisplayMetrics(context)) {
            pixelsToDips(pixels = widthPixels, displayMetrics = this)
        }
}

/*
 * Converts the screen's pixel height and width into density-independent pixels. Each call reads
 * the display metrics from the context, divides by the density and rounds to the nearest whole
 * number.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import kotlin.math.roundToInt

internal class AdMobScreenSizeProvider {

    private fun getScreenHeightInPixels(context: Context) = context.resources.displayMetrics.heightPixels

    private fun getScreenWidthInPixels(context: Context) = context.resources.displayMetrics.widthPixels

    private fun pixelsToDips(context: Context, pixels: Int): Int {
        val density = context.resources.displayMetrics.density
        // For example, 1440 pixels at density 3.5 is 411.4, rounded to 411.
        return (pixels / density).roundToInt()
    }

    fun getScreenHeight(context: Context): Int = pixelsToDips(context, getScreenHeightInPixels(context))

    fun getScreenWidth(context: Context): Int = pixelsToDips(context, getScreenWidthInPixels(context))
}

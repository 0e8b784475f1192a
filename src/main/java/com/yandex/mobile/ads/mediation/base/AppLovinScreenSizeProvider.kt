/*
 * Gives the screen height and width in density-independent pixels. Each public method reads the
 * pixel size from the context's display metrics and passes it to pixelsToDips, which divides by
 * the density and rounds.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import kotlin.math.roundToInt

internal class AppLovinScreenSizeProvider {

    private fun getScreenHeightInPixels(context: Context): Int = context.resources.displayMetrics.heightPixels

    private fun getScreenWidthInPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

    private fun pixelsToDips(context: Context, pixels: Int): Int {
        val density = context.resources.displayMetrics.density
        // For example, 1000 pixels at density 1.5 is 666.67, rounded to 667.
        return (pixels / density).roundToInt()
    }

    fun getScreenHeight(context: Context): Int = pixelsToDips(context, getScreenHeightInPixels(context))

    fun getScreenWidth(context: Context): Int = pixelsToDips(context, getScreenWidthInPixels(context))
}

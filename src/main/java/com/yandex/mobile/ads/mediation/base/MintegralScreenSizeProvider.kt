/*
 * Gives the screen height and width in density-independent pixels. The pixel size and the density
 * are read separately from the context's display metrics, then divided and rounded to the nearest
 * whole number.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import kotlin.math.roundToInt

class MintegralScreenSizeProvider {

    private fun getScreenHeightInPixels(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    private fun getScreenWidthInPixels(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun pixelsToDips(context: Context, pixels: Int): Int {
        val density = context.resources.displayMetrics.density
        // For example, 2340 pixels at density 2.625 is 891.4, rounded to 891.
        return (pixels / density).roundToInt()
    }

    fun getScreenHeight(context: Context): Int {
        return pixelsToDips(context, getScreenHeightInPixels(context))
    }

    fun getScreenWidth(context: Context): Int {
        return pixelsToDips(context, getScreenWidthInPixels(context))
    }
}

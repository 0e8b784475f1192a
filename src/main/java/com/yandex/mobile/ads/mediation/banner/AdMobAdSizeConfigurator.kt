/*
 * Turns the width and height read by a mediation data parser into an AdMob banner size, or into
 * null when no usable size is found. The server pair is preferred whenever both of its values are
 * present; otherwise the local pair is used. The chosen pair is accepted only if both values are
 * non-null and fit within the screen reported by the screen size provider.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.google.android.gms.ads.AdSize
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobScreenSizeProvider

/**
 * Вычисляет размер баннера для AdMob.
 *
 * В случае, если баннер выходит за пределы экрана, то его следует скрыть.
 */

class AdMobAdSizeConfigurator {

    private val adMobScreenSizeProvider: AdMobScreenSizeProvider = AdMobScreenSizeProvider()

    /**
     * Example: server 320x50 on a 360x640 screen gives AdSize(320, 50); a server width with no
     * height falls to the local pair, and a missing local value then returns null.
     */
    fun calculateAdSize(context: Context, mediationDataParser: AdMobMediationDataParser): AdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()
        return when {
            shouldUseServerAdSize(serverAdWidth, serverAdHeight) ->
                configureAdSize(context, serverAdWidth, serverAdHeight)
            else -> configureAdSize(context, localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdSize? {
        return if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            AdSize(adWidth, adHeight)
        } else {
            null
        }
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth: Int = adMobScreenSizeProvider.getScreenWidth(context)
        val screenHeight: Int = adMobScreenSizeProvider.getScreenHeight(context)
        // Both checks are inclusive, so a banner exactly as wide or as high as the screen is kept.
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

}

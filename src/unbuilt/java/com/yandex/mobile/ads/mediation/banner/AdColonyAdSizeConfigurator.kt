/*
 * Computes an AdColony banner size from the server and local dimensions that the mediation data
 * parser extracts. When both server values are present they are used; otherwise the local ones
 * are, and the result is null if the chosen pair has a missing value or is larger than the screen
 * in either direction. All four values are parsed on each call, even though only one pair is used.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.adcolony.sdk.AdColonyAdSize
import com.yandex.mobile.ads.mediation.base.AdColonyMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdColonyScreenSizeProvider

/**
 * Вычисляет размер баннера для AdColony.
 *
 * В случае, если баннер выходит за пределы экрана, то его следует скрыть.
 */

class AdColonyAdSizeConfigurator {

    private val adColonyScreenSizeProvider: AdColonyScreenSizeProvider = AdColonyScreenSizeProvider()

    /**
     * Example: with no server size, local 320x50 on a 320x480 screen gives AdColonyAdSize(320,
     * 50), while local 400x50 on the same screen gives null.
     */
    fun calculateAdSize(context: Context, mediationDataParser: AdColonyMediationDataParser): AdColonyAdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()
        return when {
            shouldUseServerAdSize(serverAdWidth, serverAdHeight) ->
                configureAdSize(context, serverAdWidth, serverAdHeight)
            else ->
                configureAdSize(context, localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdColonyAdSize? {
        return if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            AdColonyAdSize(adWidth, adHeight)
        } else {
            null
        }
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth: Int = adColonyScreenSizeProvider.getScreenWidth(context)
        val screenHeight: Int = adColonyScreenSizeProvider.getScreenHeight(context)
        // Both checks are inclusive: a banner exactly the size of the screen is accepted.
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

}

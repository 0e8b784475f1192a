/*
 * Picks a StartApp banner size, trusting the server dimensions only when all four values are
 * present and the server size fits inside the local one in both directions. Otherwise the local
 * pair is used, and the result is null if that pair has a missing value or is larger than the
 * screen.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppScreenSizeProvider

/**
 * Вычисляет размер баннера для StartApp.
 *
 * Серверный размер используется, только если он не превышает локальный.
 *
 * В случае, если баннер выходит за пределы экрана, то его следует скрыть.
 */

class StartAppAdSizeConfigurator {

    private val startAppScreenSizeProvider: StartAppScreenSizeProvider = StartAppScreenSizeProvider()

    fun calculateAdSize(context: Context, mediationDataParser: StartAppMediationDataParser): AdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()
        return when {
            // Example: server 320x50 with local 360x100 uses 320x50; server 400x50 with local
            // 360x100 falls back to 360x100; a missing local value forces the local branch, which
            // then returns null.
            shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight) ->
                configureAdSize(context, serverAdWidth, serverAdHeight)
            else ->
                configureAdSize(context, localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?,
                                      serverAdHeight: Int?,
                                      localAdWidth: Int?,
                                      localAdHeight: Int?): Boolean {
        // Comparisons are inclusive, so a server size equal to the local size is used.
        return serverAdWidth != null
                && serverAdHeight != null
                && localAdWidth != null
                && localAdHeight != null
                && localAdWidth >= serverAdWidth
                && localAdHeight >= serverAdHeight
    }

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdSize? {
        return if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            AdSize(adWidth, adHeight)
        } else {
            null
        }
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth: Int = startAppScreenSizeProvider.getScreenWidth(context)
        val screenHeight: Int = startAppScreenSizeProvider.getScreenHeight(context)
        // The screen check runs after the choice, so a server size that passed the local
        // comparison can still yield null.
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

}

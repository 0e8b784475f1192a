/*
 * Maps the chosen banner dimensions to one of three standard Vungle sizes. The server pair is used
 * when both of its values are present, otherwise the local pair; that pair must be complete and
 * fit the screen, and is then treated as a container. The container is tested against
 * BANNER_LEADERBOARD, BANNER and BANNER_SHORT in that order, and the first size whose width and
 * height both fit is returned. If none fits, the result is null.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.vungle.warren.AdConfig
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleScreenSizeProvider

/**
 * Вычисляет размер баннера для Vungle.
 *
 * Выбирается первый из стандартных размеров Vungle (BANNER_LEADERBOARD, BANNER, BANNER_SHORT),
 * который помещается в заданный контейнер.
 */

class VungleAdSizeConfigurator {

    private val screenSizeProvider: VungleScreenSizeProvider = VungleScreenSizeProvider()

    fun calculateAdSize(context: Context, mediationDataParser: VungleMediationDataParser): AdConfig.AdSize? {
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

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdConfig.AdSize? {
        return if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            convertToVungleAdSize(adWidth, adHeight)
        } else {
            null
        }
    }

    /**
     * Возвращает первый стандартный размер Vungle, который помещается в контейнер.
     */
    private fun convertToVungleAdSize(containerWidth: Int, containerHeight: Int): AdConfig.AdSize? {
        // The order of the checks sets the preference: a container that fits more than one size
        // gets the one tested first, however much space is left over.
        return when {
            isFitInSize(containerWidth, containerHeight, AdConfig.AdSize.BANNER_LEADERBOARD) ->
                AdConfig.AdSize.BANNER_LEADERBOARD
            isFitInSize(containerWidth, containerHeight, AdConfig.AdSize.BANNER) ->
                AdConfig.AdSize.BANNER
            isFitInSize(containerWidth, containerHeight, AdConfig.AdSize.BANNER_SHORT) ->
                AdConfig.AdSize.BANNER_SHORT
            else -> null
        }
    }

    /**
     * This check uses the requested dimensions, not the standard size chosen later; the chosen
     * size never exceeds them, so it fits the screen as well.
     */
    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth: Int = screenSizeProvider.getScreenWidth(context)
        val screenHeight: Int = screenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    /**
     * Проверяет, помещается ли размер в контейнер.
     */
    private fun isFitInSize(containerWidth: Int,
                            containerHeight: Int,
                            size: AdConfig.AdSize): Boolean {
        // Both comparisons are inclusive, so a container exactly the size of a standard banner
        // accepts it.
        return containerHeight >= size.height && containerWidth >= size.width
    }

}

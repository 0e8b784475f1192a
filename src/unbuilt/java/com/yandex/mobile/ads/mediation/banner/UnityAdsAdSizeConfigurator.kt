/*
 * Produces a Unity banner size from the parser's dimensions: the server width and height when both
 * are present, else the local ones. The chosen pair becomes UnityBannerSize only if neither value
 * is missing and each is within the screen size from the provider; otherwise null is returned. The
 * screen size provider can be supplied through the constructor, with a default instance.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser
import com.yandex.mobile.ads.mediation.base.UnityAdsScreenSizeProvider

/**
 * Вычисляет размер баннера для Unity.
 *
 * [UnityBannerSize] - класс, который в конструкторе принимает ширину и высоту.
 *
 * В случае, если баннер выходит за пределы экрана, то его следует скрыть.
 */

class UnityAdsAdSizeConfigurator(
    private val unityScreenSizeProvider: UnityAdsScreenSizeProvider = UnityAdsScreenSizeProvider()
) {

    fun calculateAdSize(context: Context, mediationDataParser: UnityAdsMediationDataParser): UnityBannerSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        return when {
            // Example: server 728x90 on a screen 400 wide returns null even if a local 320x50
            // would fit, because the local pair is never consulted once both server values exist.
            shouldUseServerAdSize(serverAdWidth, serverAdHeight) ->
                configureAdSize(context, serverAdWidth, serverAdHeight)
            else ->
                configureAdSize(context, localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): UnityBannerSize? {
        return if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            UnityBannerSize(adWidth, adHeight)
        } else {
            null
        }
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth: Int = unityScreenSizeProvider.getScreenWidth(context)
        val screenHeight: Int = unityScreenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

}

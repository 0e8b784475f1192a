/*
 * Chooses an inline banner size for Mintegral from request parameters: the server width and height
 * win when both are set, otherwise the local pair is taken. The chosen pair becomes
 * AdSize.inlineSize only if both values exist and neither exceeds the screen size from the
 * provider; any other case yields null. The screen size provider is a constructor parameter with a
 * default, so another one can be passed in.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.MintegralRequestParams
import com.yandex.mobile.ads.mediation.base.MintegralScreenSizeProvider

/**
 * Вычисляет размер баннера для Mintegral.
 *
 * В случае, если баннер выходит за пределы экрана, то его следует скрыть.
 */

class MintegralAdSizeConfigurator(
    private val mintegralScreenSizeProvider: MintegralScreenSizeProvider = MintegralScreenSizeProvider(),
) {

    fun calculateAdSize(context: Context, requestParams: MintegralRequestParams): AdSize? {
        val serverAdWidth = requestParams.serverWidth
        val serverAdHeight = requestParams.serverHeight
        val localAdWidth = requestParams.localWidth
        val localAdHeight = requestParams.localHeight
        return when {
            // Example: server width 300 with a null height falls back to local 320x50, returned
            // only if the screen is at least 320 wide and 50 high.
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
            AdSize.inlineSize(adWidth, adHeight)
        } else {
            null
        }
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth: Int = mintegralScreenSizeProvider.getScreenWidth(context)
        val screenHeight: Int = mintegralScreenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

}

/*
 * Maps server or local banner dimensions to a MyTarget ad size. The server pair is taken when both
 * its values are present, the local pair otherwise, and the pair must be complete and fit on the
 * screen. Three exact sizes then map to predefined constants, and other sizes at least
 * MIN_BANNER_HEIGHT high are passed to getAdSizeForCurrentOrientation; anything else gives null.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.my.target.ads.MyTargetView
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParser
import com.yandex.mobile.ads.mediation.base.MyTargetScreenSizeProvider

/**
 * Вычисляет размер баннера для MyTarget.
 *
 * [MyTargetView.AdSize] - класс, который содержит предопределенные размеры, все остальные размеры вычисляются
 * для текущей ориентации экрана.
 *
 * В случае, если баннер выходит за пределы экрана, то его следует скрыть.
 */

class MyTargetAdSizeConfigurator {

    companion object {
        /**
         * Heights below this are rejected unless they match a fixed size; since every fixed height
         * is at least 50, it acts as a floor for all results.
         */
        private const val MIN_BANNER_HEIGHT: Int = 50
        private const val BANNER_WIDTH_320: Int = 320
        private const val BANNER_WIDTH_728: Int = 728
        private const val BANNER_WIDTH_300: Int = 300
        private const val BANNER_HEIGHT_50: Int = 50
        private const val BANNER_HEIGHT_90: Int = 90
        private const val BANNER_HEIGHT_250: Int = 250
    }

    private val myTargetScreenSizeProvider: MyTargetScreenSizeProvider = MyTargetScreenSizeProvider()

    fun calculateAdSize(context: Context, mediationDataParser: MyTargetMediationDataParser): MyTargetView.AdSize? {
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

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): MyTargetView.AdSize? {
        return if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
            // This calls the private three-argument overload, not the public method of the same
            // name.
            calculateAdSize(context, adWidth, adHeight)
        } else {
            null
        }
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth: Int = myTargetScreenSizeProvider.getScreenWidth(context)
        val screenHeight: Int = myTargetScreenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    /**
     * Examples: 320x50 returns ADSIZE_320x50; 320x100 matches no preset and, being 50 or higher,
     * goes to getAdSizeForCurrentOrientation; 320x40 returns null.
     */
    private fun calculateAdSize(context: Context, adWidth: Int, adHeight: Int): MyTargetView.AdSize? {
        return when {
            adWidth == BANNER_WIDTH_728 && adHeight == BANNER_HEIGHT_90 -> MyTargetView.AdSize.ADSIZE_728x90
            adWidth == BANNER_WIDTH_320 && adHeight == BANNER_HEIGHT_50 -> MyTargetView.AdSize.ADSIZE_320x50
            adWidth == BANNER_WIDTH_300 && adHeight == BANNER_HEIGHT_250 -> MyTargetView.AdSize.ADSIZE_300x250
            adHeight >= MIN_BANNER_HEIGHT -> MyTargetView.AdSize.getAdSizeForCurrentOrientation(adWidth, adHeight, context)
            else -> null
        }
    }

}

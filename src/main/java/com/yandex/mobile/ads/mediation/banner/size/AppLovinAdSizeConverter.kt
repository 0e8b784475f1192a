/*
 * Picks the largest AppLovin banner size that fits a container. It tries leaderboard first, then
 * medium rectangle, then standard banner. A size fits when the container is at least as tall as
 * that size and at least as wide as a fixed minimum. Returns null when nothing fits.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.applovin.sdk.AppLovinAdSize

internal class AppLovinAdSizeConverter {

    fun convertToAppLovinAdSize(containerWidth: Int, containerHeight: Int): AppLovinAdSize? {
        return when {
            containerHeight >= AppLovinAdSize.LEADER.height && containerWidth >= MIN_LEADER_WIDTH -> {
                AppLovinAdSize.LEADER
            }
            // MREC needs less width than BANNER: a container 310 wide and tall enough for MREC
            // gets MREC, but one 310 wide and only banner-tall gets null.
            containerHeight >= AppLovinAdSize.MREC.height && containerWidth >= MIN_MREC_WIDTH -> {
                AppLovinAdSize.MREC
            }
            containerHeight >= AppLovinAdSize.BANNER.height && containerWidth >= MIN_BANNER_WIDTH -> {
                AppLovinAdSize.BANNER
            }
            else -> null
        }
    }

    private companion object {
        const val MIN_LEADER_WIDTH = 728
        const val MIN_MREC_WIDTH = 300
        const val MIN_BANNER_WIDTH = 320
    }
}

/*
 * Returns the AdMob SDK version as text, or the string "null" if reading it throws anything.
 */
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.MobileAds

internal class AdMobVersionProvider {

    companion object {
        private const val DEFAULT_VALUE = "null"
    }

    fun getVersion() = try {
        MobileAds.getVersion().toString()
    } catch (e: Throwable) {
        DEFAULT_VALUE
    }
}

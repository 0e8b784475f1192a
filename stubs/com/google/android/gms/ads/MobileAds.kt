// Stand-in for Google Mobile Ads' MobileAds: reports the version of this stand-in SDK.
package com.google.android.gms.ads

object MobileAds {
    private const val STAND_IN_VERSION = "0.0.0"

    @JvmStatic
    fun getVersion(): String = STAND_IN_VERSION
}

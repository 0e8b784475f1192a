/*
 * Builds Pangle adapter metadata with a fixed adapter version and network name; the network SDK
 * version comes from PangleVersionHelper at call time.
 */
package com.yandex.mobile.ads.mediation.base

/**
 * Provides adapter information for Pangle mediation
 */
class PangleAdapterInfoProvider {

    private val versionHelper = PangleVersionHelper()

    fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("4.8.1.0.0")
            .setNetworkName("pangle")
            .apply {
                val versionName = versionHelper.getVersionName()
                // Left unset when no version name is available.
                if (versionName != null) {
                    setNetworkSdkVersion(versionName)
                }
            }
            .build()
    }
}

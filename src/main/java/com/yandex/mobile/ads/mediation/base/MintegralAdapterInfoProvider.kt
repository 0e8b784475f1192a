/*
 * Reports fixed Mintegral adapter metadata, the adapter version, network SDK version and network
 * name, through the MediatedAdapterInfo builder.
 */
package com.yandex.mobile.ads.mediation.base

/**
 * Provider of the Mintegral adapter info
 */
class MintegralAdapterInfoProvider {

    fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("16.3.11.0")
            .setNetworkSdkVersion("MAL_16.3.11")
            .setNetworkName("mintegral")
            .build()
    }
}

// Stand-in for the mediation host's MediatedAdapterInfo: the versions and name an adapter reports.
package com.yandex.mobile.ads.mediation.base

class MediatedAdapterInfo private constructor(
    val adapterVersion: String?,
    val networkSdkVersion: String?,
    val networkName: String?,
) {

    class Builder {
        private var adapterVersion: String? = null
        private var networkSdkVersion: String? = null
        private var networkName: String? = null

        fun setAdapterVersion(adapterVersion: String) = apply { this.adapterVersion = adapterVersion }

        fun setNetworkSdkVersion(networkSdkVersion: String) = apply { this.networkSdkVersion = networkSdkVersion }

        fun setNetworkName(networkName: String) = apply { this.networkName = networkName }

        fun build() = MediatedAdapterInfo(adapterVersion, networkSdkVersion, networkName)
    }
}

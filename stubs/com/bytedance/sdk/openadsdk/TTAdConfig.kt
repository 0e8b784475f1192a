// Stand-in for Pangle's TTAdConfig: the app id, mediation data and GDPR value handed to the SDK.
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor(val appId: String?, val data: String?, val gdpr: Int?) {

    class Builder {
        private var appId: String? = null
        private var data: String? = null
        private var gdpr: Int? = null

        fun appId(appId: String) = apply { this.appId = appId }
        fun data(data: String) = apply { this.data = data }
        fun setGDPR(gdpr: Int) = apply { this.gdpr = gdpr }

        fun build() = TTAdConfig(appId, data, gdpr)
    }
}

// Stand-in for Mintegral's MBridgeSDKFactory and SDK: keeps the consent and initialises on the main looper.
package com.mbridge.msdk.out

import android.content.Context
import android.os.Handler
import android.os.Looper

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK() = sdk
}

class MBridgeSDK internal constructor() {
    var consentStatus: Int? = null
        private set

    fun getMBConfigurationMap(appId: String, appKey: String) = mapOf(APP_ID to appId, APP_KEY to appKey)

    fun setConsentStatus(context: Context, consentStatus: Int) {
        this.consentStatus = consentStatus
    }

    /**
     * Reports the result on the main looper, as the SDK does once its set-up has run.
     */
    fun init(configuration: Map<String, String>, context: Context, listener: SDKInitStatusListener) {
        val blankKeys = listOf(APP_ID, APP_KEY).filter { configuration[it].isNullOrBlank() }
        Handler(Looper.getMainLooper()).post {
            if (blankKeys.isEmpty()) {
                listener.onInitSuccess()
            } else {
                listener.onInitFail("Blank ${blankKeys.joinToString()}")
            }
        }
    }

    private companion object {
        const val APP_ID = "appId"
        const val APP_KEY = "appKey"
    }
}

// Stand-in for Pangle's TTAdSdk: initialises on the main looper and serves an ad manager built from its config.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64

object TTAdSdk {
    private const val INVALID_APP_ID = 4000

    private var config: TTAdConfig? = null
    private val adManager = TTAdManager()

    interface InitCallback {
        fun success()
        fun fail(code: Int, message: String)
    }

    @JvmStatic
    fun isInitSuccess() = config != null

    /**
     * Reports the result on the main looper; a blank app id fails.
     */
    @JvmStatic
    fun init(context: Context, config: TTAdConfig, callback: InitCallback) {
        Handler(Looper.getMainLooper()).post {
            if (config.appId.isNullOrBlank()) {
                callback.fail(INVALID_APP_ID, "Blank app id")
            } else {
                this.config = config
                callback.success()
            }
        }
    }

    @JvmStatic
    fun getAdManager() = adManager

    class TTAdManager internal constructor() {
        /**
         * This stub gives a fixed version, while the real SDK reports its own.
         */
        val sdkVersion = "0.0.0"

        /**
         * Encodes the app id and GDPR value of the config that the SDK was initialised with.
         */
        val biddingToken: String
            get() {
                val config = config ?: throw IllegalStateException("Pangle SDK is not initialised")
                val token = "${config.appId}:${config.gdpr}"
                return Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
            }
    }
}

/*
 * Initialises the Pangle SDK and passes the result on to queued callbacks. If the SDK already
 * reports success, the caller is answered at once. Otherwise its callback is queued and
 * TTAdSdk.init is started with this instance's shared listener, which notifies each queued
 * callback and then empties the queue. removeInitCallback lets a caller drop out before the result
 * arrives.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Manages Pangle SDK initialization
 */
class PangleSdkInitializer(
    private val pangleInitialisationConfigProvider: PangleConfigProvider,
) {
    interface PangleInitCallback {
        fun onSuccess()
        fun onError(code: Int, message: String)
    }

    /**
     * A copy-on-write list lets the SDK listener iterate while other threads add or remove
     * callbacks.
     */
    private val initCallbacks = CopyOnWriteArrayList<PangleInitCallback>()

    private val initListener = object : TTAdSdk.InitCallback {
        override fun fail(code: Int, message: String) {
            for (callback in initCallbacks) {
                callback.onError(code, message)
            }
            initCallbacks.clear()
        }

        override fun success() {
            for (callback in initCallbacks) {
                callback.onSuccess()
            }
            initCallbacks.clear()
        }
    }

    fun initialize(
        appId: String,
        userConsent: Boolean?,
        context: Context,
        initCallback: PangleInitCallback,
    ) {
        if (TTAdSdk.isInitSuccess()) {
            initCallback.onSuccess()
        } else {
            initCallbacks.add(initCallback)
            val configBuilder = TTAdConfig.Builder().apply {
                appId(appId)
                data("[{\"name\":\"mediation\",\"value\":\"yandex\"},{\"name\":\"adapter_version\",\"value\":\"4.8.1.0.0\"}]")
                if (userConsent != null) {
                    // Consent true sets GDPR to 0 and false sets it to 1; null leaves it unset.
                    setGDPR(if (userConsent) 0 else 1)
                }
            }
            TTAdSdk.init(
                context,
                configBuilder.build(),
                this.initListener
            )
        }
    }

    fun removeInitCallback(initCallback: PangleInitCallback) {
        this.initCallbacks.remove(initCallback)
    }

}

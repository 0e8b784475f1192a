/*
 * Starts Mintegral SDK initialization and passes its result on to waiting callers. While the
 * initialized flag is false, initialize queues the caller's callback under the lock and calls
 * sdk.init. The SDK status listener then drains the queue and tells each callback about success or
 * failure. After success, later calls are answered at once on the calling thread. A failure leaves
 * the flag false, so the next call starts init again.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

/**
 * Manages Mintegral SDK initialization
 */
object MintegralSdkInitializer {

    interface MintegralInitCallback {
        fun onInitSuccess()
        fun onInitFail(errorMessage: String)
    }

    @Volatile
    private var initialized = false
    private val lock = Any()
    private val pendingListeners = mutableListOf<MintegralInitCallback>()
    
    private val initStatusListener = object : SDKInitStatusListener {
        override fun onInitFail(errorMessage: String) {
            // The queue is copied and cleared under the lock, then notified outside it, so
            // callbacks run without holding the lock and can re-register or remove themselves.
            val listenersToNotify = synchronized(lock) {
                initialized = false
                val listeners = pendingListeners.toList()
                pendingListeners.clear()
                listeners
            }
            listenersToNotify.forEach { it.onInitFail(errorMessage) }
        }

        override fun onInitSuccess() {
            val listenersToNotify = synchronized(lock) {
                initialized = true
                val listeners = pendingListeners.toList()
                pendingListeners.clear()
                listeners
            }
            listenersToNotify.forEach { it.onInitSuccess() }
        }
    }
    
    /**
     * Initializes Mintegral SDK with the provided credentials
     */
    fun initialize(
        appContext: Context,
        appId: String,
        appKey: String,
        userConsent: Boolean?,
        listener: MintegralInitCallback,
    ) {
        var shouldInitialize = false
        
        synchronized(lock) {
            if (!initialized) {
                shouldInitialize = true
                // A listener that is already queued is not added twice, so it is notified once per
                // result.
                if (!pendingListeners.contains(listener)) {
                    pendingListeners.add(listener)
                }
            }
        }
        
        if (shouldInitialize) {
            val sdk = MBridgeSDKFactory.getMBridgeSDK()
            val configurationMap = sdk.getMBConfigurationMap(appId, appKey)

            // Consent true maps to 1; false and null both map to 0.
            val iabConsent = when (userConsent) {
                true -> 1
                else -> 0
            }
            sdk.setConsentStatus(appContext, iabConsent)

            sdk.init(configurationMap, appContext, initStatusListener)
        } else {
            listener.onInitSuccess()
        }
    }
    
    /**
     * Removes a listener from the pending listeners list
     */
    fun removeListener(listener: MintegralInitCallback) {
        synchronized(lock) {
            pendingListeners.remove(listener)
        }
    }
}

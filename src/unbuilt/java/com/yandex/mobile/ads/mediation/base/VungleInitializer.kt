/*
 * Starts the Vungle SDK and passes its single init result on to every waiting caller. init first
 * applies the privacy settings, then either starts the SDK and queues the caller's callback, or,
 * when the SDK already reports being initialized, calls onSuccess at once on the calling thread.
 * The SDK's result is posted to the main thread, where each queued callback is notified and the
 * queue is cleared, and removeListener drops a caller that no longer wants the result.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import java.util.concurrent.CopyOnWriteArrayList

internal class VungleInitializer(private val vungleUserDataConfigurator: VungleUserDataConfigurator) {

    interface VungleInitCallback {
        fun onSuccess()
        fun onError(exception: Exception)
    }

    /**
     * A copy-on-write list iterates over a snapshot, so callbacks can be added or removed while
     * the main thread is notifying them.
     */
    private val callbacks: MutableList<VungleInitCallback> = CopyOnWriteArrayList()
    private val handler = Handler(Looper.getMainLooper())
    private val sdkInitCallback: InitCallback = object : InitCallback {
        override fun onSuccess() {
            // Posting moves delivery to the main looper whichever thread the SDK reports on, and
            // clearing afterwards makes sure each queued callback hears only one result.
            handler.post {
                callbacks.forEach(VungleInitCallback::onSuccess)
                callbacks.clear()
            }
        }

        override fun onError(exception: VungleException) {
            handler.post {
                callbacks.forEach { it.onError(exception) }
                callbacks.clear()
            }
        }

        // Auto-cache notifications are ignored.
        override fun onAutoCacheAdAvailable(placementId: String?) = Unit
    }

    fun init(vungleMediationDataParser: VungleMediationDataParser, context: Context, initCallback: VungleInitCallback) {
        vungleUserDataConfigurator.configureUserPrivacyPolicy(vungleMediationDataParser)
        // Throws before the SDK is touched when no app id is parsed; by then the privacy policy
        // has already been configured.
        val appId = vungleMediationDataParser.parseVungleIdentifiers()?.appId ?: throw IllegalArgumentException("appId is null")
        if (!Vungle.isInitialized()) {
            Vungle.init(appId, context.applicationContext, sdkInitCallback)
            callbacks.add(initCallback)
        } else {
            initCallback.onSuccess()
        }
    }

    fun removeListener(initCallback: VungleInitCallback) {
        callbacks.remove(initCallback)
    }
}

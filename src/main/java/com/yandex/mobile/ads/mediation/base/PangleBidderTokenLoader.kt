/*
 * Produces a Pangle bidding token. It parses ids from the server extras, has the given
 * PangleSdkInitializer make sure the SDK is initialised, and only then reads the token from the ad
 * manager. Success and each failure path report through the listener.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Loads bidder tokens for Pangle ad network
 */
class PangleBidderTokenLoader {
    
    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        pangleInitializer: PangleSdkInitializer,

    ) {
        // Local extras are empty here, so userConsent is always null and initialisation leaves the
        // GDPR setting unset.
        val requestParams = PangleRequestParams(
            localExtras = emptyMap(),
            serverExtras = extras
        )
        try {
            val identifiers = requestParams.identifiers
            val userConsent = requestParams.userConsent
            // Without both app id and placement id, no initialisation is attempted.
            if (identifiers != null) {
                pangleInitializer.initialize(
                    appId = identifiers.appId,
                    userConsent = userConsent,
                    context = context,
                    initCallback = object : PangleSdkInitializer.PangleInitCallback {
                        override fun onSuccess() {
                            // Has its own catch because it runs inside the callback, which may
                            // fire after the outer try has returned.
                            try {
                                val bidderToken = TTAdSdk.getAdManager().biddingToken
                                listener.onBidderTokenLoaded(bidderToken)
                            } catch (throwable: Throwable) {
                                listener.onBidderTokenFailedToLoad(throwable.toString())
                            }
                        }

                        override fun onError(code: Int, message: String) {
                            listener.onBidderTokenFailedToLoad("Pangle initialisation error. $message")
                        }
                    },
                )
            } else {
                listener.onBidderTokenFailedToLoad("Invalid token request parameters.")
            }
        } catch (throwable: Throwable) {
            listener.onBidderTokenFailedToLoad(throwable.toString())
        }
    }
}

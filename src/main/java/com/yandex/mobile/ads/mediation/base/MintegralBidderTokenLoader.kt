/*
 * Fetches the Mintegral buyer UID synchronously from BidManager and hands it to the listener as
 * the bidder token; any Throwable is reported as a failure instead.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.mbbid.out.BidManager

/**
 * Loads bidder tokens for Mintegral bidding
 */
class MintegralBidderTokenLoader {

    fun loadBidderToken(
        context: Context,
        listener: MediatedBidderTokenLoadListener,
    ) {
        try {
            val buyerUid = BidManager.getBuyerUid(context)
            listener.onBidderTokenLoaded(buyerUid)
        } catch (throwable: Throwable) {
            listener.onBidderTokenFailedToLoad("Failed to load bidder token: $throwable")
        }
    }
}

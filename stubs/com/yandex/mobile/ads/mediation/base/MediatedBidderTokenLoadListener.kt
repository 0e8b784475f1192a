// Stand-in for the mediation host's MediatedBidderTokenLoadListener: told the bidder token or why it failed.
package com.yandex.mobile.ads.mediation.base

interface MediatedBidderTokenLoadListener {
    fun onBidderTokenLoaded(bidderToken: String)
    fun onBidderTokenFailedToLoad(failureReason: String)
}

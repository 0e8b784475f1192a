// Stand-in for the mediation host's MediatedInterstitialAdapter: holds the listener that interstitial adapters report to.
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.common.AdRequestError

abstract class MediatedInterstitialAdapter {

    interface MediatedInterstitialAdapterListener {
        fun onAdImpression()
        fun onInterstitialDismissed()
        fun onInterstitialFailedToLoad(adRequestError: AdRequestError)
        fun onInterstitialShown()
    }
}

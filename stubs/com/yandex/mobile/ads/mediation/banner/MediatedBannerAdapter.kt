// Stand-in for the mediation host's MediatedBannerAdapter: holds the listener that banner adapters report to.
package com.yandex.mobile.ads.mediation.banner

import android.view.View
import com.yandex.mobile.ads.common.AdRequestError

abstract class MediatedBannerAdapter {

    interface MediatedBannerAdapterListener {
        fun onAdClicked()
        fun onAdFailedToLoad(adRequestError: AdRequestError)
        fun onAdImpression()
        fun onAdLeftApplication()
        fun onAdLoaded(view: View)
    }
}

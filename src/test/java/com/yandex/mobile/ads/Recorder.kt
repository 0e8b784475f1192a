/*
 * Turns every callback from the mediation adapter listeners, the Mintegral and Pangle init
 * callbacks and the StartApp display listener into a string in one shared list, so a test can
 * check the order and content of all calls with a single assertEquals. Native ad loads also keep
 * the ad that was handed in, so it can be bound later. Several interfaces share wording: banner,
 * interstitial, rewarded and native load failures all record "failed <code> <description>", and
 * both init success methods record "init success". A test therefore cannot tell from the string
 * alone which interface fired.
 */
package com.yandex.mobile.ads

import android.view.View
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener
import com.startapp.sdk.ads.nativead.NativeAdInterface
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer.MintegralInitCallback
import com.yandex.mobile.ads.mediation.base.PangleSdkInitializer.PangleInitCallback
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAd
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.rewarded.MediatedReward
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedAdapterListener

/**
 * Plays every listener that the host or an SDK hands in, and writes down each call it gets.
 */
class Recorder : MediatedBannerAdapterListener, MediatedInterstitialAdapterListener,
    MediatedRewardedAdapterListener, MediatedNativeAdapterListener, MediatedBidderTokenLoadListener,
    MintegralInitCallback, PangleInitCallback, NativeAdDisplayListener {

    /**
     * Calls in arrival order. Tests compare the whole list, so one extra or missing callback fails
     * the assertion.
     */
    val calls = mutableListOf<String>()
    /**
     * Set by either native loaded callback, and a later load overwrites it. It stays null until a
     * load arrives, which is why callers read it with !!.
     */
    var nativeAd: MediatedNativeAd? = null

    /**
     * Code, then description: code 4 with "No fill" gives "4 No fill", and a null description
     * prints as "null".
     */
    private fun error(error: AdRequestError) = "${error.code} ${error.description}"

    override fun onAdClicked() { calls += "clicked" }
    override fun onAdFailedToLoad(adRequestError: AdRequestError) { calls += "failed ${error(adRequestError)}" }
    override fun onAdImpression() { calls += "impression" }
    override fun onAdLeftApplication() { calls += "left application" }
    /**
     * Only the view's simple class name is kept, so a banner loaded into an AdView records "loaded
     * AdView".
     */
    override fun onAdLoaded(view: View) { calls += "loaded ${view.javaClass.simpleName}" }

    override fun onInterstitialDismissed() { calls += "dismissed" }
    override fun onInterstitialFailedToLoad(adRequestError: AdRequestError) { calls += "failed ${error(adRequestError)}" }
    override fun onInterstitialShown() { calls += "shown" }

    /**
     * A null reward prints both fields as null, giving "rewarded null null".
     */
    override fun onRewarded(reward: MediatedReward?) { calls += "rewarded ${reward?.amount} ${reward?.type}" }
    override fun onRewardedAdDismissed() { calls += "dismissed" }
    override fun onRewardedAdFailedToLoad(adRequestError: AdRequestError) { calls += "failed ${error(adRequestError)}" }
    override fun onRewardedAdLoaded() { calls += "loaded" }
    override fun onRewardedAdShown() { calls += "shown" }

    /**
     * The ad is stored before the call is recorded, so a test that sees "app install ad" in calls
     * can read nativeAd.
     */
    override fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd) {
        nativeAd = mediatedNativeAd
        calls += "app install ad"
    }

    override fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd) {
        nativeAd = mediatedNativeAd
        calls += "content ad"
    }

    override fun onBidderTokenLoaded(bidderToken: String) { calls += "token $bidderToken" }
    override fun onBidderTokenFailedToLoad(failureReason: String) { calls += "no token: $failureReason" }

    /**
     * This pair and the onSuccess/onError pair come from different init callback interfaces. Both
     * success methods write the same text, and only the failure text differs: the second form adds
     * the code.
     */
    override fun onInitSuccess() { calls += "init success" }
    override fun onInitFail(errorMessage: String) { calls += "init failed: $errorMessage" }
    override fun onSuccess() { calls += "init success" }
    override fun onError(code: Int, message: String) { calls += "init failed $code: $message" }

    /**
     * StartApp display events; a click here records the same "clicked" as onAdClicked.
     */
    override fun adClicked(nativeAdInterface: NativeAdInterface) { calls += "clicked" }
    override fun adHidden(nativeAdInterface: NativeAdInterface) { calls += "hidden" }
    override fun adDisplayed(nativeAdInterface: NativeAdInterface) { calls += "displayed" }
    override fun adNotDisplayed(nativeAdInterface: NativeAdInterface) { calls += "not displayed" }
}

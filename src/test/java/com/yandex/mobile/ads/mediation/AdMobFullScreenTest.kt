/*
 * Checks the interstitial callback and error handler, and the rewarded controller and error
 * handler, each against one Recorder. The error handlers accept either an AdMob error object,
 * whose code is converted by the same table AdMobDataTest checks, or a plain message. Each message
 * shown here comes out with code 2. The rewarded controller keeps the ad passed to onAdLoaded,
 * reports it through isLoaded, and showing it records shown, impression, reward and dismissed in
 * that order.
 */
package com.yandex.mobile.ads.mediation

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.Recorder
import com.yandex.mobile.ads.mediation.interstitial.AdMobInterstitialAdCallback
import com.yandex.mobile.ads.mediation.interstitial.AdMobInterstitialErrorHandler
import com.yandex.mobile.ads.mediation.rewarded.AdMobRewardedAdController
import com.yandex.mobile.ads.mediation.rewarded.AdMobRewardedErrorHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdMobFullScreenTest {

    /**
     * JUnit creates a fresh instance for each test, so each test starts with an empty recorder.
     */
    private val recorder = Recorder()

    /**
     * Created without driving its lifecycle. It is only passed to showRewardedAd.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun `interstitial events and errors reach the mediation listener`() {
        val errorHandler = AdMobInterstitialErrorHandler()
        val callback = AdMobInterstitialAdCallback(errorHandler, recorder)

        callback.onAdShowedFullScreenContent()
        callback.onAdImpression()
        callback.onAdDismissedFullScreenContent()
        // A show failure reaches the listener as a load failure, with AdMob code 2 converted to "3
        // Network error".
        callback.onAdFailedToShowFullScreenContent(AdError(2, "offline"))
        // LoadAdError code 1 becomes "2 Invalid request". The plain message on the next line keeps
        // its text under code 2.
        errorHandler.handleOnAdFailedToLoad(LoadAdError(1, "bad request"), recorder)
        errorHandler.handleOnAdFailedToLoad("Timed out", recorder)

        assertEquals(
            listOf("shown", "impression", "dismissed", "failed 3 Network error", "failed 2 Invalid request", "failed 2 Timed out"),
            recorder.calls
        )
    }

    @Test
    fun `an unknown code is an internal error and a missing message stays null`() {
        val errorHandler = AdMobInterstitialErrorHandler()

        // Code 17 is outside the known table, so it becomes "1 Internal error" and the text "new
        // code" is dropped.
        errorHandler.handleOnAdFailedToLoad(AdError(17, "new code"), recorder)
        // The cast selects the String overload. A null message still gives code 2 and prints as
        // "null".
        errorHandler.handleOnAdFailedToLoad(null as String?, recorder)

        assertEquals(listOf("failed 1 Internal error", "failed 2 null"), recorder.calls)
    }

    @Test
    fun `a loaded rewarded ad is kept and shown with its callbacks and reward`() {
        val controller = AdMobRewardedAdController(AdMobRewardedErrorHandler(), recorder)

        // Showing before any load records nothing, and isLoaded stays false.
        controller.showRewardedAd(activity)
        assertFalse(controller.isLoaded())
        // Loading records "loaded". The following show then plays the four show events, including
        // the 5 coins reward.
        controller.onAdLoaded(RewardedAd(RewardItem(5, "coins")))
        assertTrue(controller.isLoaded())
        controller.showRewardedAd(activity)

        assertEquals(listOf("loaded", "shown", "impression", "rewarded 5 coins", "dismissed"), recorder.calls)
    }

    @Test
    fun `rewarded errors are converted and a reward with no type reaches the listener as null`() {
        val errorHandler = AdMobRewardedErrorHandler()
        val controller = AdMobRewardedAdController(errorHandler, recorder)

        // The controller's own load-failure path converts code 0 to "1 Internal error".
        controller.onAdFailedToLoad(LoadAdError(0, "internal"))
        errorHandler.handleOnAdFailedToLoad(AdError(3, "no fill"), recorder)
        errorHandler.handleOnAdFailedToLoad("Ad is not loaded", recorder)
        // A reward item with a null type reaches the listener as a null reward, so both amount and
        // type print as null.
        controller.onAdLoaded(RewardedAd(RewardItem(5, null)))
        controller.showRewardedAd(activity)

        assertEquals(
            listOf(
                "failed 1 Internal error", "failed 4 No fill", "failed 2 Ad is not loaded",
                "loaded", "shown", "impression", "rewarded null null", "dismissed"
            ),
            recorder.calls
        )
    }
}

/*
 * Checks how AdMobAdSizeConfigurator picks a banner size from local and server extras on a fixed
 * screen. It also checks that AdMobAdViewListener forwards AdView events to a Recorder until
 * invalidate is called. The size helper turns the result into "WxH" text or null, so each case
 * reads as one assertion.
 */
package com.yandex.mobile.ads.mediation

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.Recorder
import com.yandex.mobile.ads.mediation.banner.AdMobAdSizeConfigurator
import com.yandex.mobile.ads.mediation.banner.AdMobAdViewListener
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AdMobBannerTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun size(local: Map<String, Any>, server: Map<String, String>) =
        AdMobAdSizeConfigurator().calculateAdSize(context, AdMobMediationDataParser(local, server))
            ?.let { "${it.width}x${it.height}" }

    @Test
    fun `a complete server size wins over the local one`() {
        // Both server values are present, so 300x250 wins even though the local pair is also
        // complete.
        assertEquals("300x250", size(mapOf("width" to 320, "height" to 50), mapOf("width" to "300", "height" to "250")))
    }

    @Test
    fun `an incomplete server size falls back to the local one, which must be complete and on screen`() {
        // The server map has a width but no height, so the complete local 320x50 is used.
        assertEquals("320x50", size(mapOf("width" to 320, "height" to 50), mapOf("width" to "300")))
        // 360x640 exactly fills the screen and is still accepted.
        assertEquals("360x640", size(mapOf("width" to 360, "height" to 640), emptyMap()))
        // A local width without a height gives null, and the lone server height does not fill the
        // gap.
        assertNull(size(mapOf("width" to 320), mapOf("height" to "50")))
        // Server width 361 is one past the 360dp screen, and with no local values the result is
        // null.
        assertNull(size(emptyMap(), mapOf("width" to "361", "height" to "50")))
        // Local height 641 exceeds the 640dp screen.
        assertNull(size(mapOf("width" to 320, "height" to 641), emptyMap()))
        // Local values given as strings are not accepted, so local extras must hold Ints.
        assertNull(size(mapOf("width" to "320", "height" to "50"), emptyMap()))
    }

    @Test
    fun `banner events reach the mediation listener until invalidate`() {
        val recorder = Recorder()
        val listener = AdMobAdViewListener(AdView(context), AdMobAdapterErrorConverter(), recorder)

        // Before invalidate, onAdOpened records "left application", onAdClosed records nothing,
        // and AdMob code 3 becomes "4 No fill".
        listener.onAdLoaded()
        listener.onAdImpression()
        listener.onAdClicked()
        listener.onAdOpened()
        listener.onAdClosed()
        listener.onAdFailedToLoad(LoadAdError(3, "no ad"))
        // The expected list ends at the first failure, so none of the three calls after invalidate
        // reach the recorder.
        listener.invalidate()
        listener.onAdLoaded()
        listener.onAdClicked()
        listener.onAdFailedToLoad(LoadAdError(2, "offline"))

        assertEquals(
            listOf("loaded AdView", "impression", "clicked", "left application", "failed 4 No fill"),
            recorder.calls
        )
    }
}

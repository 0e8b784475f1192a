/*
 * Covers the Mintegral adapter pieces. It checks banner size selection on a fixed screen and how
 * MintegralRequestParams reads ids, a slash-separated composite id, JSON bidding data and consent.
 * It also checks the shared MintegralSdkInitializer, the bidder token, adapter info, the error
 * factory and clickable views order. The initializer test relies on state inside
 * MintegralSdkInitializer that lasts across its calls: results wait for the main looper, each
 * queued listener hears once, a removed listener hears nothing, and a failed start is retried on
 * the next call.
 */
package com.yandex.mobile.ads.mediation

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.yandex.mobile.ads.Recorder
import com.yandex.mobile.ads.mediation.banner.MintegralAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralIdentifiers
import com.yandex.mobile.ads.mediation.base.MintegralRequestParams
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.MintegralClickableViewsProvider
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MintegralTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun size(local: Map<String, Any>, server: Map<String, String>) =
        MintegralAdSizeConfigurator().calculateAdSize(context, MintegralRequestParams(local, server))
            ?.let { "${it.width}x${it.height}" }

    @Test
    fun `banner size is the inline server size, else the local one, and only on screen`() {
        // A complete server size wins.
        assertEquals("300x250", size(mapOf("width" to 320, "height" to 50), mapOf("width" to "300", "height" to "250")))
        // A server height alone falls back to the complete local size.
        assertEquals("320x50", size(mapOf("width" to 320, "height" to 50), mapOf("height" to "250")))
        // Server width 361 is one past the 360dp screen, and with no local values the result is
        // null.
        assertNull(size(emptyMap(), mapOf("width" to "361", "height" to "50")))
        // A local height without a width gives null.
        assertNull(size(mapOf("height" to 50), emptyMap()))
    }

    @Test
    fun `request params give the ids, the bidding id and the consent`() {
        val params = MintegralRequestParams(
            mapOf("user_consent" to false),
            mapOf("app_id" to "app", "app_key" to "key", "placement_id" to "place", "unit_id" to "unit",
                "composite_id" to "a/b/c/d", "bidding_data" to """{"bid_id":"bid"}""")
        )
        // Without separate key, placement and unit ids, the composite id's slash parts supply all
        // four ids, the first replacing app_id. "a/b/c/d/e" yields a, b, c, d, and the fifth part
        // is ignored.
        val composite = MintegralRequestParams(emptyMap(), mapOf("app_id" to "app", "composite_id" to "a/b/c/d/e"))

        assertEquals(MintegralIdentifiers("app", "key", "place", "unit"), params.identifiers)
        // bid_id is read out of the bidding_data JSON.
        assertEquals("bid", params.biddingId)
        assertEquals(false, params.userConsent)
        assertEquals(MintegralIdentifiers("a", "b", "c", "d"), composite.identifiers)
        assertNull(composite.userConsent)
    }

    @Test
    fun `a blank or short composite id and bad bidding data give null`() {
        // A blank part, or fewer than four parts, gives null identifiers.
        val ids = listOf("a/ /c/d", "a/b/c").map {
            MintegralRequestParams(emptyMap(), mapOf("app_id" to "app", "composite_id" to it)).identifiers
        }
        // Non-JSON text, a missing bid_id, the literal text "null" as its value, and empty data
        // all give null.
        val biddingIds = listOf("not json", """{"id":"bid"}""", """{"bid_id":"null"}""", "").map {
            MintegralRequestParams(emptyMap(), mapOf("bidding_data" to it)).biddingId
        }

        assertEquals(listOf(null, null), ids)
        assertEquals(listOf(null, null, null, null), biddingIds)
    }

    @Test
    fun `the SDK starts once, tells each queued listener once and is retried after a failure`() {
        // Destructuring a List supports up to five components, one recorder per role.
        val (failed, removed, succeeded, waiting, late) = List(5) { Recorder() }
        val sdk = MBridgeSDKFactory.getMBridgeSDK()

        // The blank key " " fails with "Blank appKey". The repeated call with the same listener
        // still leaves one entry, so each listener is told at most once.
        MintegralSdkInitializer.initialize(context, "app", " ", true, failed)
        MintegralSdkInitializer.initialize(context, "app", " ", true, failed)
        MintegralSdkInitializer.initialize(context, "app", " ", true, removed)
        // Removed before the looper runs, so this listener hears nothing.
        MintegralSdkInitializer.removeListener(removed)
        // Runs pending main-looper tasks, which deliver the failure to the queued listeners.
        shadowOf(Looper.getMainLooper()).idle()
        // After the failure, a non-blank key starts init again, and consent true sets
        // consentStatus to 1.
        MintegralSdkInitializer.initialize(context, "app", "key", true, succeeded)
        assertEquals(1, sdk.consentStatus)
        // A call while init is pending queues its listener, and null consent sets consentStatus to
        // 0.
        MintegralSdkInitializer.initialize(context, "app", "key", null, waiting)
        assertEquals(0, sdk.consentStatus)
        // Nothing is delivered until the main looper runs.
        assertEquals(emptyList<String>(), succeeded.calls)
        shadowOf(Looper.getMainLooper()).idle()
        // After success, a later call gets success without the looper being idled again, even with
        // a blank key.
        MintegralSdkInitializer.initialize(context, "app", "", false, late)

        assertEquals(listOf("init failed: Blank appKey"), failed.calls)
        assertEquals(emptyList<String>(), removed.calls)
        assertEquals(listOf("init success"), succeeded.calls)
        assertEquals(listOf("init success"), waiting.calls)
        assertEquals(listOf("init success"), late.calls)
    }

    @Test
    fun `the bidder token is the SDK's buyer id`() {
        val recorder = Recorder()
        // The token recorded is BidManager's buyer uid for the context.
        MintegralBidderTokenLoader().loadBidderToken(context, recorder)
        assertEquals(listOf("token ${BidManager.getBuyerUid(context)}"), recorder.calls)
    }

    @Test
    fun `adapter info and errors`() {
        val info = MintegralAdapterInfoProvider().getAdapterInfo()
        // The adapter and SDK versions are fixed strings.
        assertEquals(listOf("16.3.11.0", "MAL_16.3.11", "mintegral"), listOf(info.adapterVersion, info.networkSdkVersion, info.networkName))
        val errors = MintegralErrorFactory()
        // Both errors use code 2. The init error has fixed text, and the invalid-request error
        // carries the text it is given.
        assertEquals("2 Failed to initialize Mintegral SDK", errors.createInitFailedError().run { "$code $description" })
        assertEquals("2 Bad unit", errors.createInvalidRequestError("Bad unit").run { "$code $description" })
    }

    @Test
    fun `clickable views are the binder's views that are set, root last`() {
        val title = TextView(context)
        val body = TextView(context)
        val mediaView = MediaView(context)
        val root = FrameLayout(context)
        val binder = NativeAdViewBinder(root, bodyView = body, mediaView = mediaView, titleView = title)
        // Only the binder's views that are set appear, in the order body, media, title, with the
        // root last.
        assertEquals(listOf<View>(body, mediaView, title, root), MintegralClickableViewsProvider().getClickableViews(binder))
    }
}

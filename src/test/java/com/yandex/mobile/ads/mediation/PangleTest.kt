/*
 * Checks the Pangle adapter's helpers under Robolectric: the SDK initialiser and bidder token
 * loader, request parameter parsing, adapter info and error mapping. Token loading goes through
 * the shared initializer. TTAdSdk reports start-up by posting to the main looper, so init results
 * reach recorder.calls only after idle() runs the posted tasks. JUnit builds a new test instance
 * for each test, so initializer and recorder start empty, while the TTAdSdk object keeps its
 * config from one test to the next.
 */
package com.yandex.mobile.ads.mediation

import android.os.Looper
import android.util.Base64
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.yandex.mobile.ads.Recorder
import com.yandex.mobile.ads.mediation.base.PangleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.PangleBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.PangleConfigProvider
import com.yandex.mobile.ads.mediation.base.PangleErrorFactory
import com.yandex.mobile.ads.mediation.base.PangleIdentifiers
import com.yandex.mobile.ads.mediation.base.PangleRequestParams
import com.yandex.mobile.ads.mediation.base.PangleSdkInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Pangle SDK stays initialised once it has been, so the tests that need it not yet started
 * come first by name.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PangleTest {

    private val context = RuntimeEnvironment.getApplication()
    private val initializer = PangleSdkInitializer(PangleConfigProvider())
    /**
     * Keeps each callback as a string in call order, and the assertions compare the whole list.
     */
    private val recorder = Recorder()

    private fun loadToken(extras: Map<String, String>) =
        PangleBidderTokenLoader().loadBidderToken(context, extras, recorder, initializer)

    /**
     * Runs the tasks posted to the main looper, where TTAdSdk.init reports success or failure;
     * until then no init callback fires.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `1 an init error or bad params give no bidder token`() {
        // The blank app id reaches the SDK, which fails start-up, so the loader reports the
        // initialisation error rather than a parameter error.
        loadToken(mapOf("app_id" to " ", "placement_id" to "place"))
        // Delivers the first failure before the second call, giving the order that the assertion
        // expects.
        idle()
        // With no placement_id and no composite_id the parameters are rejected, and no idle runs
        // before the assertion, so this failure is reported at once.
        loadToken(mapOf("app_id" to "app"))

        assertEquals(
            listOf("no token: Pangle initialisation error. Blank app id", "no token: Invalid token request parameters."),
            recorder.calls
        )
    }

    @Test
    fun `2 the SDK starts once for all queued callbacks, with GDPR from the consent`() {
        val other = Recorder()

        // Both calls come before the SDK has answered, so both callbacks wait for the one posted
        // start-up.
        initializer.initialize("app", true, context, recorder)
        initializer.initialize("app", true, context, other)
        assertEquals(emptyList<String>(), recorder.calls)
        idle()

        assertEquals(listOf("init success"), recorder.calls)
        assertEquals(listOf("init success"), other.calls)
        // The token encodes the app id and GDPR value given to the SDK, so consent true shows up
        // as GDPR 0.
        assertEquals("app:0", String(Base64.decode(TTAdSdk.getAdManager().biddingToken, Base64.NO_WRAP)))
    }

    @Test
    fun `3 once started the SDK answers at once and gives the bidder token`() {
        initializer.initialize("app", null, context, Recorder())
        idle()

        // The SDK has already started, so this callback gets its result with no idle() before the
        // assertion.
        initializer.initialize("app", null, context, recorder)
        // composite_id "app/place" alone supplies both identifiers.
        loadToken(mapOf("composite_id" to "app/place"))

        assertEquals(listOf("init success", "token ${TTAdSdk.getAdManager().biddingToken}"), recorder.calls)
    }

    @Test
    fun `request params give the ids, the bidding id, the age restriction and the consent`() {
        val params = PangleRequestParams(
            mapOf("age_restricted_user" to true, "user_consent" to false),
            mapOf("app_id" to "app", "placement_id" to "place", "composite_id" to "a/b", "bidding_data" to """{"bid_id":"bid"}""")
        )
        // This has app_id but no placement_id, so the composite id is used whole: "a/b/c" gives
        // ("a", "b"), which drops the third part and ignores app_id.
        val composite = PangleRequestParams(emptyMap(), mapOf("app_id" to "app", "composite_id" to "a/b/c"))

        // With both plain ids present, they win over composite_id "a/b".
        assertEquals(PangleIdentifiers("app", "place"), params.identifiers)
        assertEquals("bid", params.biddingId)
        assertEquals(true, params.ageRestricted)
        assertEquals(false, params.userConsent)
        assertEquals(PangleIdentifiers("a", "b"), composite.identifiers)
        // Without a consent entry the result is null, not false.
        assertNull(composite.userConsent)
    }

    @Test
    fun `a blank composite part and bad bidding data give null`() {
        // A blank first part gives null instead of falling back to app_id.
        assertNull(PangleRequestParams(emptyMap(), mapOf("app_id" to "app", "composite_id" to " /b")).identifiers)
        assertEquals(
            listOf(null, null, null),
            listOf("{", """{"id":"bid"}""", """{"bid_id":"null"}""").map {
                // Malformed JSON, a missing bid_id and the literal string "null" each give no
                // bidding id.
                PangleRequestParams(emptyMap(), mapOf("bidding_data" to it)).biddingId
            }
        )
    }

    @Test
    fun `adapter info carries the SDK version and Pangle codes map to request errors`() {
        val info = PangleAdapterInfoProvider().getAdapterInfo()
        // The adapter version is a fixed string, while the SDK version is read from the ad
        // manager.
        assertEquals(
            listOf("4.8.1.0.0", TTAdSdk.getAdManager().sdkVersion, "pangle"),
            listOf(info.adapterVersion, info.networkSdkVersion, info.networkName)
        )

        val errors = PangleErrorFactory()
        // Pangle codes 20001, -2, 40005 and 105 map to 4, 3, 2 and 1, and 777 maps to 0.
        assertEquals(listOf(4, 3, 2, 1, 0), listOf(20001, -2, 40005, 105, 777).map { errors.createError(it, "m").code })
        // The description puts the Pangle code in front of the message.
        assertEquals("Pangle error code: 105. timeout", errors.createError(105, "timeout").description)
        assertEquals("2 Failed to load ad", errors.createLoadFailedError().run { "$code $description" })
    }
}

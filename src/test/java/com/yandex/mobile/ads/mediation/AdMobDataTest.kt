/*
 * Checks three AdMob helpers: AdMobAdapterErrorConverter's code table, AdMobMediationDataParser's
 * reading of local and server extras, and AdMobVersionProvider against MobileAds.getVersion(). The
 * second test pins what each reader returns for a missing code, a value of the wrong type or an
 * unknown keyword.
 */
package com.yandex.mobile.ads.mediation

import android.view.Gravity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobVersionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdMobDataTest {

    @Test
    fun `error codes, extras and the SDK version are read as the adapters need them`() {
        val converter = AdMobAdapterErrorConverter()
        assertEquals(
            listOf("1 Internal error", "2 Invalid request", "3 Network error", "4 No fill"),
            (0..3).map { converter.convertAdMobErrorCode(it).run { "$code $description" } }
        )

        val parser = AdMobMediationDataParser(
            mapOf("age" to 25, "user_consent" to true, "context_tags" to listOf("news"), "admob_content_url" to "https://example.com"),
            mapOf("ad_unit_id" to "unit", "ad_choices" to "bottom_left", "media_aspect_ratio" to "square")
        )
        // Age is given as the Int 25 but read back as the string "25".
        assertEquals("25", parser.parseAge())
        assertEquals(true, parser.parseUserConsent())
        // Keywords come from the local "context_tags" list, and the content url from
        // "admob_content_url".
        assertEquals(listOf("news"), parser.parseKeywords())
        assertEquals("https://example.com", parser.parseContentUrl())
        assertEquals("unit", parser.parseAdUnitId())
        // One "bottom_left" server value yields both a view gravity and an AdMob AdChoices
        // placement constant.
        assertEquals(Gravity.BOTTOM or Gravity.LEFT, parser.parseAdChoicesGravity())
        assertEquals(NativeAdOptions.ADCHOICES_BOTTOM_LEFT, parser.parseAdChoicesPlacement())
        assertEquals(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE, parser.parseMediaAspectRatio())

        assertEquals(MobileAds.getVersion(), AdMobVersionProvider().getVersion())
    }

    @Test
    fun `a missing code, wrong types and unknown values fall back to their defaults`() {
        // A null code maps to 1, the same as internal error code 0.
        assertEquals(1, AdMobAdapterErrorConverter().convertAdMobErrorCode(null).code)

        val parser = AdMobMediationDataParser(
            mapOf("user_consent" to "yes", "width" to 320L),
            mapOf("width" to "wide", "ad_choices" to "middle", "media_aspect_ratio" to "round")
        )
        // "yes" is not a Boolean, so consent is null. Age is absent here, so it is null too.
        assertNull(parser.parseUserConsent())
        assertNull(parser.parseAge())
        // A Long 320 is not accepted as the local width, and "wide" does not parse as the server
        // width.
        assertNull(parser.parseLocalAdWidth())
        assertNull(parser.parseServerAdWidth())
        // The unknown "middle" falls back to top right for both gravity and placement, and "round"
        // falls back to the unknown aspect ratio.
        assertEquals(Gravity.TOP or Gravity.RIGHT, parser.parseAdChoicesGravity())
        assertEquals(NativeAdOptions.ADCHOICES_TOP_RIGHT, parser.parseAdChoicesPlacement())
        assertEquals(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN, parser.parseMediaAspectRatio())
    }
}

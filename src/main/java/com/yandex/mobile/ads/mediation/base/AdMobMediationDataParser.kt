/*
 * Reads AdMob mediation settings from two maps. Local extras hold typed values and are read with
 * safe casts, while server extras hold strings that are parsed or looked up in fixed tables. Each
 * method reads independently, so they can be called in any order, and none changes the maps. A
 * missing or wrongly typed value gives null, except for the ad choices and media aspect ratio
 * lookups, which fall back to defaults.
 */
package com.yandex.mobile.ads.mediation.base

import android.location.Location
import android.view.Gravity
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    companion object {

        private const val AGE = "age"
        private const val LOCATION = "location"
        private const val USER_CONSENT = "user_consent"
        private const val AGE_RESTRICTED_USER = "age_restricted_user"
        private const val CONTENT_URL = "admob_content_url"
        private const val CONTEXT_TAGS = "context_tags"
        private const val AD_CHOICES = "ad_choices"
        private const val MEDIA_ASPECT_RATIO = "media_aspect_ratio"
        private const val AD_UNIT_ID = "ad_unit_id"
        private const val AD_HEIGHT = "height"
        private const val AD_WIDTH = "width"

        private const val TOP_LEFT = "top_left"
        private const val TOP_RIGHT = "top_right"
        private const val BOTTOM_LEFT = "bottom_left"
        private const val BOTTOM_RIGHT = "bottom_right"

        private const val SQUARE = "square"
        private const val LANDSCAPE = "landscape"
        private const val PORTRAIT = "portrait"
        private const val ANY = "any"

        private const val DEFAULT_MEDIA_ASPECT_RATIO = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN

        /**
         * The same four position keys map both to a view Gravity and to AdMob's ad choices
         * constant, so the gravity and placement results agree for any given server value. Both
         * default to top right.
         */
        private val AD_CHOICES_GRAVITIES = mapOf(
            TOP_LEFT to (Gravity.TOP or Gravity.LEFT),
            TOP_RIGHT to (Gravity.TOP or Gravity.RIGHT),
            BOTTOM_LEFT to (Gravity.BOTTOM or Gravity.LEFT),
            BOTTOM_RIGHT to (Gravity.BOTTOM or Gravity.RIGHT)
        )
        private const val DEFAULT_AD_CHOICES_GRAVITY = Gravity.TOP or Gravity.RIGHT

        private val AD_CHOICES_POSITIONS = mapOf(
            TOP_LEFT to NativeAdOptions.ADCHOICES_TOP_LEFT,
            TOP_RIGHT to NativeAdOptions.ADCHOICES_TOP_RIGHT,
            BOTTOM_LEFT to NativeAdOptions.ADCHOICES_BOTTOM_LEFT,
            BOTTOM_RIGHT to NativeAdOptions.ADCHOICES_BOTTOM_RIGHT
        )
        private const val DEFAULT_AD_CHOICES_POSITION = NativeAdOptions.ADCHOICES_TOP_RIGHT

        private val MEDIA_ASPECT_RATIO_VALUES = mapOf(
            SQUARE to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE,
            LANDSCAPE to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE,
            PORTRAIT to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT,
            ANY to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
        )
    }

    /**
     * The safe cast gives null both when the key is absent and when the stored value is not a
     * Boolean, for example the string "true".
     */
    fun parseUserConsent() = localExtras[USER_CONSENT] as? Boolean

    /**
     * Accepts any stored type and turns it into text, so an Int 25 becomes "25".
     */
    fun parseAge() = localExtras[AGE]?.toString()

    fun parseLocation() = localExtras[LOCATION] as? Location

    fun parseAgeRestrictedUser() = localExtras[AGE_RESTRICTED_USER] as? Boolean

    /**
     * Only an Int passes the cast; a Long or Double stored under this key gives null.
     */
    fun parseLocalAdWidth() = localExtras[AD_WIDTH] as? Int

    fun parseLocalAdHeight(): Int? = localExtras[AD_HEIGHT] as? Int

    /**
     * Text that is not a number, such as "auto", makes toInt throw NumberFormatException, which is
     * caught to give null; a missing key also gives null.
     */
    fun parseServerAdWidth() = try {
        serverExtras[AD_WIDTH]?.toInt()
    } catch (exception: Exception) {
        null
    }

    fun parseServerAdHeight() = try {
        serverExtras[AD_HEIGHT]?.toInt()
    } catch (exception: Exception) {
        null
    }

    fun parseContentUrl() = localExtras[CONTENT_URL] as? String

    /**
     * The cast only checks that the value is a List, because element types are not verified at
     * runtime, so a list holding non-strings still passes here.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseKeywords() = localExtras[CONTEXT_TAGS] as? List<String>

    /**
     * An unknown value such as "wide" finds no table entry and gives the unknown ratio, the same
     * result as a missing key.
     */
    fun parseMediaAspectRatio() =
        serverExtras[MEDIA_ASPECT_RATIO]?.let { MEDIA_ASPECT_RATIO_VALUES[it] } ?: DEFAULT_MEDIA_ASPECT_RATIO

    fun parseAdUnitId() = serverExtras[AD_UNIT_ID]

    /**
     * An unrecognised position string falls back to top right, just like an absent one.
     */
    fun parseAdChoicesGravity() =
        serverExtras[AD_CHOICES]?.let { AD_CHOICES_GRAVITIES[it] } ?: DEFAULT_AD_CHOICES_GRAVITY

    fun parseAdChoicesPlacement() =
        serverExtras[AD_CHOICES]?.let { AD_CHOICES_POSITIONS[it] } ?: DEFAULT_AD_CHOICES_POSITION
}

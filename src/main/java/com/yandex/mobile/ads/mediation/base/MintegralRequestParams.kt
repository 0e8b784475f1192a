/*
 * Reads Mintegral request settings from two maps: typed local extras for consent and size, and
 * string server extras for ids, size and bidding data. Each property is recomputed on every
 * access, and a missing or wrongly typed value yields null rather than an exception.
 */
package com.yandex.mobile.ads.mediation.base

import org.json.JSONObject

/**
 * Provider of the Mintegral request parameters
 */
class MintegralRequestParams(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    companion object {
        private const val KEY_APP_ID = "app_id"
        private const val KEY_APP_KEY = "app_key"
        private const val KEY_PLACEMENT_ID = "placement_id"
        private const val KEY_AD_UNIT_ID = "unit_id"
        private const val KEY_HEIGHT = "height"
        private const val KEY_WIDTH = "width"
        private const val KEY_USER_CONSENT = "user_consent"
        private const val KEY_BIDDING_DATA = "bidding_data"
    }
    
    val userConsent: Boolean?
        get() = localExtras[KEY_USER_CONSENT] as? Boolean

    /**
     * Returns all four ids or null. The single keys are read first, with blank treated as absent.
     * If any of them is missing, a composite_id such as "a/k/p/u" replaces all four with its first
     * four slash parts, and extra parts are ignored. A composite with a blank part, such as
     * "a//p/u", or with fewer than four parts leaves at least one id null, so the result is null.
     */
    val identifiers: MintegralIdentifiers?
        get() {
            var appId = serverExtras[KEY_APP_ID].nullIfBlank()
            var appKey = serverExtras[KEY_APP_KEY].nullIfBlank()
            var placementId = serverExtras[KEY_PLACEMENT_ID].nullIfBlank()
            var adUnitId = serverExtras[KEY_AD_UNIT_ID].nullIfBlank()

            // Falls back to the slash-separated composite id when any single id is missing
            if (
                appId.isNullOrBlank() ||
                appKey.isNullOrBlank() ||
                placementId.isNullOrBlank() ||
                adUnitId.isNullOrBlank()
            ) {
                val compositeId = serverExtras["composite_id"]
                if (compositeId != null) {
                    val parts = compositeId.split("/")
                    if (parts.size >= 4) {
                        appId = parts[0].nullIfBlank()
                        appKey = parts[1].nullIfBlank()
                        placementId = parts[2].nullIfBlank()
                        adUnitId = parts[3].nullIfBlank()
                    }
                }
            }

            return if (
                appId != null &&
                appKey != null &&
                placementId != null &&
                adUnitId != null
            ) {
                MintegralIdentifiers(
                    appId = appId,
                    appKey = appKey,
                    placementId = placementId,
                    adUnitId = adUnitId,
                )
            } else {
                null
            }
        }

    /**
     * Parses bidding_data as JSON and takes bid_id. Absent or empty data, malformed JSON, a
     * missing bid_id (caught below), an empty id or the literal text "null" all give null.
     */
    val biddingId: String?
        get() {
            return try {
                serverExtras[KEY_BIDDING_DATA].orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?.let { JSONObject(it).getString("bid_id") }
                    ?.takeIf { id -> id.isNotEmpty() && id != "null" }
            } catch (e: Exception) {
                null
            }
        }

    val localHeight: Int?
        get() = localExtras[KEY_HEIGHT] as? Int

    val localWidth: Int?
        get() = localExtras[KEY_WIDTH] as? Int

    /**
     * Non-numeric text gives null.
     */
    val serverHeight: Int?
        get() = serverExtras[KEY_HEIGHT]?.toIntOrNull()

    val serverWidth: Int?
        get() = serverExtras[KEY_WIDTH]?.toIntOrNull()

    private fun String?.nullIfBlank(): String? {
        return if (isNullOrBlank()) null else this
    }
}

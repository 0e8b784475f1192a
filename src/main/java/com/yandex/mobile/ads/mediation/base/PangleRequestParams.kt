/*
 * Reads Pangle request settings from typed local extras for age restriction and consent, and from
 * string server extras for ids and bidding data. Each property is recomputed on access and returns
 * null for missing or wrongly typed values.
 */
package com.yandex.mobile.ads.mediation.base

import android.text.TextUtils
import org.json.JSONObject

/**
 * Provider of the Pangle request parameters
 */
class PangleRequestParams(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    companion object {
        private const val KEY_APP_ID = "app_id"
        private const val KEY_PLACEMENT_ID = "placement_id"
        private const val KEY_AGE_RESTRICTED_USER = "age_restricted_user"
        private const val KEY_USER_CONSENT = "user_consent"
        private const val KEY_BIDDING_DATA = "bidding_data"
    }

    val ageRestricted: Boolean?
        get() = localExtras[KEY_AGE_RESTRICTED_USER] as? Boolean

    /**
     * Absent data gives null. Empty or malformed JSON, or a missing bid_id, throws inside and is
     * caught as null, and so are an empty id and the literal text "null".
     */
    val biddingId: String?
        get() = try {
            serverExtras[KEY_BIDDING_DATA]
                ?.let { JSONObject(it).getString("bid_id") }
                ?.takeIf { id -> !TextUtils.isEmpty(id) && "null" != id }
        } catch (e: Exception) {
            null
        }

    val identifiers: PangleIdentifiers?
        get() {
            var appId = serverExtras[KEY_APP_ID]
            var placementId = serverExtras[KEY_PLACEMENT_ID]
            // Falls back to the slash-separated composite id when no placement id is given
            if (placementId == null) {
                val compositeId = serverExtras["composite_id"]
                if (compositeId != null) {
                    val parts = compositeId.split("/")
                    if (parts.size >= 2) {
                        appId = parts[0].nullIfBlank()
                        placementId = parts[1].nullIfBlank()
                    }
                }
            }

            return if (placementId != null && appId != null) {
                PangleIdentifiers(
                    appId = appId,
                    placementId = placementId,
                )
            } else {
                null
            }
        }
    val userConsent: Boolean?
        get() = localExtras[KEY_USER_CONSENT] as? Boolean

    private fun String?.nullIfBlank(): String? {
        return if (isNullOrBlank()) null else this
    }
}

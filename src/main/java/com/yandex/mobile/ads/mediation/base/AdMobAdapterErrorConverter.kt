/*
 * Turns AdMob error codes and free-form messages into Yandex AdRequestError objects. Known codes
 * go through a fixed table, and the helpers build internal errors (code 1) or request errors (code
 * 2).
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

class AdMobAdapterErrorConverter {

    companion object {

        private const val MESSAGE_INTERNAL_ERROR = "Internal error"
        private const val MESSAGE_INVALID_REQUEST = "Invalid request"
        private const val MESSAGE_NETWORK_ERROR = "Network error"
        private const val MESSAGE_NO_FILL = "No fill"

        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"
        const val MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad"

        // AdMob error code to Yandex error code
        private val ERRORS = mapOf(
            0 to AdRequestError(1, MESSAGE_INTERNAL_ERROR),
            1 to AdRequestError(2, MESSAGE_INVALID_REQUEST),
            2 to AdRequestError(3, MESSAGE_NETWORK_ERROR),
            3 to AdRequestError(4, MESSAGE_NO_FILL)
        )
    }

    /**
     * Codes 0 to 3 map to Yandex codes 1 to 4. A null code or any other value, such as 7, falls
     * back to internal error 1 with the "Internal error" message.
     */
    fun convertAdMobErrorCode(adMobErrorCode: Int?) = ERRORS[adMobErrorCode] ?: convertToInternalError(MESSAGE_INTERNAL_ERROR)

    fun convertToInternalError(errorMessage: String) = AdRequestError(
        1,
        errorMessage
    )

    /**
     * Unlike convertToInternalError, this accepts a null message and passes it through unchanged.
     */
    fun convertToRequestError(errorMessage: String?) = AdRequestError(
        2,
        errorMessage
    )
}

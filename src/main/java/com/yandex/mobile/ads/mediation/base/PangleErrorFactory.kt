/*
 * Turns Pangle failures into AdRequestError values. The two fixed helpers always use code 2, while
 * createError maps Pangle codes onto the adapter's codes.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

/**
 * Factory for creating mediation adapter errors
 */
class PangleErrorFactory {

    private val networkErrorCodes = 101..109
    private val invalidRequestCodes = 40001..40029

    
    /**
     * Creates an error for ad load failure
     */
    fun createLoadFailedError(
        errorMessage: String = "Failed to load ad",
    ): AdRequestError {
        return AdRequestError(2, errorMessage)
    }
    
    /**
     * Creates an error for invalid request parameters
     */
    fun createInvalidRequestError(
        errorMessage: String = "Invalid ad request parameters",
    ): AdRequestError {
        return AdRequestError(2, errorMessage)
    }

    fun createError(code: Int, pangleErrorMessage: String): AdRequestError {
        // Exact codes are checked before the ranges. For example, 40005 falls in 40001..40029 and
        // gives 2, 105 gives 1, and an unlisted code such as 30000 gives 0.
        val adRequestErrorCode = when (code) {
            20001 -> 4
            50001, -2 -> 3
            -1 -> 1
            in invalidRequestCodes -> 2
            in networkErrorCodes -> 1
            else -> 0
        }
        val adRequestErrorDescription = "Pangle error code: $code. $pangleErrorMessage"
        return AdRequestError(adRequestErrorCode, adRequestErrorDescription)
    }
}

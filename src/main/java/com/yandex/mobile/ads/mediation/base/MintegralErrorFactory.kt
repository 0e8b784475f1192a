package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

/**
 * Factory for creating mediation adapter errors
 */
class MintegralErrorFactory {
    
    /**
     * Creates an error for SDK initialization failure
     */
    fun createInitFailedError(
        errorMessage: String = "Failed to initialize Mintegral SDK",
    ): AdRequestError {
        // Both factory methods return code 2, so only the message tells the two errors apart.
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
}

package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.VungleApiClient

internal class VungleVersionProvider {

    private companion object {
        private const val DEFAULT_VALUE = "null"

        private const val WRAPPER_DELIMITER = ";"
        private const val PRODUCT_NAME_DELIMITER = "/"
    }

    fun getVersion(): String {
        var version: String? = null

        try {
            // The version follows the product name in the first segment of the header user agent
            version = VungleApiClient.getHeaderUa()
                .split(WRAPPER_DELIMITER)
                .firstOrNull()
                ?.split(PRODUCT_NAME_DELIMITER)
                ?.getOrNull(1)
        } catch (e: Throwable) {}

        // A missing or blank version, including any failure swallowed above, is returned as the
        // literal text "null", never as a null reference.
        return if (version.isNullOrBlank()) DEFAULT_VALUE else version
    }
}

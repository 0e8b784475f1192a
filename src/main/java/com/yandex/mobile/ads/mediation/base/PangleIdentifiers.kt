package com.yandex.mobile.ads.mediation.base

/**
 * Identifiers for Pangle ad requests
 */
data class PangleIdentifiers(
    val appId: String,
    val placementId: String,
)

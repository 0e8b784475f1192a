package com.yandex.mobile.ads.mediation.base

/**
 * Identifiers for Mintegral ad requests
 */
data class MintegralIdentifiers(
    val appId: String,
    val appKey: String,
    val placementId: String,
    val adUnitId: String,
)

package com.yandex.mobile.ads.mediation.base

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Reads the Pangle SDK version
 */
class PangleVersionHelper {

    /**
     * Returns null when the SDK cannot report its version.
     */
    fun getVersionName(): String? = try {
        // Any Throwable, errors included, becomes null, so the caller never sees it.
        TTAdSdk.getAdManager().sdkVersion
    } catch (throwable: Throwable) {
        null
    }
}

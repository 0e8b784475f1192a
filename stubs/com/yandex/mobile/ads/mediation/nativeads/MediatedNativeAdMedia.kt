// Stand-in for the mediation host's MediatedNativeAdMedia: a native ad's video media, by its aspect ratio.
package com.yandex.mobile.ads.mediation.nativeads

class MediatedNativeAdMedia private constructor(val aspectRatio: Float) {

    class Builder(private val aspectRatio: Float) {
        fun build() = MediatedNativeAdMedia(aspectRatio)
    }
}

// Stand-in for Google Mobile Ads' MediaContent: whether an ad has video, and its aspect ratio.
package com.google.android.gms.ads

class MediaContent(val aspectRatio: Float, private val hasVideo: Boolean) {
    fun hasVideoContent() = hasVideo
}

/*
 * Maps an AdMob NativeAd onto MediatedNativeAdAssets. Each asset is derived by a small helper that
 * returns null when AdMob lacks usable data, and the builder collects all of them.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd

internal class AdMobMediatedAdAssetsCreator {

    companion object {
        /**
         * A star rating equal to 0.0 is treated as having no rating.
         */
        private const val INVALID_RATING = 0.0
    }

    /**
     * An image is built only when there is both a drawable and a non-empty URI; if either is
     * missing, the result is null. Its width and height come from the drawable's intrinsic size.
     */
    private fun getNativeAdImage(image: NativeAd.Image): MediatedNativeAdImage? =
        image.drawable?.run {
            image.uri?.toString()?.takeIf(String::isNotEmpty)?.let { imageUrl ->
                MediatedNativeAdImage.Builder(imageUrl)
                    .setWidth(intrinsicWidth)
                    .setHeight(intrinsicHeight)
                    .setDrawable(this)
                    .build()
            }
        }

    /**
     * The store name wins over the advertiser, for example store "Google Play" with advertiser
     * "Acme" gives "Google Play".
     */
    private fun getDomain(nativeAd: NativeAd): String? = nativeAd.store ?: nativeAd.advertiser

    /**
     * Null or 0.0 gives null; 3.5 gives "3.5".
     */
    private fun getStarRating(nativeAd: NativeAd): String? =
        nativeAd.starRating.takeIf { INVALID_RATING != it }?.toString()

    private fun getIcon(icon: NativeAd.Image?): MediatedNativeAdImage? =
        icon?.let { getNativeAdImage(it) }

    /**
     * Only the first image is used; a null or empty list gives no image.
     */
    private fun getImage(images: List<NativeAd.Image>?): MediatedNativeAdImage? =
        images?.firstOrNull()?.let { getNativeAdImage(it) }

    /**
     * Media is set only when the content has video. It carries just the aspect ratio, for example
     * 16:9 content gives about 1.78.
     */
    private fun getMedia(nativeAd: NativeAd): MediatedNativeAdMedia? =
        nativeAd.mediaContent?.takeIf(MediaContent::hasVideoContent)?.let {
            MediatedNativeAdMedia.Builder(it.aspectRatio).build()
        }

    fun createMediatedNativeAdAssets(nativeAd: NativeAd): MediatedNativeAdAssets =
        MediatedNativeAdAssets.Builder().apply {
            // A missing body, call to action, domain, price or headline stays null.
            setBody(nativeAd.body)
            setCallToAction(nativeAd.callToAction)
            setDomain(getDomain(nativeAd))
            setIcon(getIcon(nativeAd.icon))
            setImage(getImage(nativeAd.images))
            setMedia(getMedia(nativeAd))
            setPrice(nativeAd.price)
            setRating(getStarRating(nativeAd))
            setTitle(nativeAd.headline)
        }.build()
}

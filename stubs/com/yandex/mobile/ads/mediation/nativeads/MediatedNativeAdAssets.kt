// Stand-in for the mediation host's MediatedNativeAdAssets: the texts and images of a native ad.
package com.yandex.mobile.ads.mediation.nativeads

class MediatedNativeAdAssets private constructor(builder: Builder) {

    val body = builder.body
    val callToAction = builder.callToAction
    val domain = builder.domain
    val icon = builder.icon
    val image = builder.image
    val media = builder.media
    val price = builder.price
    val rating = builder.rating
    val title = builder.title

    class Builder {
        internal var body: String? = null
        internal var callToAction: String? = null
        internal var domain: String? = null
        internal var icon: MediatedNativeAdImage? = null
        internal var image: MediatedNativeAdImage? = null
        internal var media: MediatedNativeAdMedia? = null
        internal var price: String? = null
        internal var rating: String? = null
        internal var title: String? = null

        fun setBody(body: String?) = apply { this.body = body }
        fun setCallToAction(callToAction: String?) = apply { this.callToAction = callToAction }
        fun setDomain(domain: String?) = apply { this.domain = domain }
        fun setIcon(icon: MediatedNativeAdImage?) = apply { this.icon = icon }
        fun setImage(image: MediatedNativeAdImage?) = apply { this.image = image }
        fun setMedia(media: MediatedNativeAdMedia?) = apply { this.media = media }
        fun setPrice(price: String?) = apply { this.price = price }
        fun setRating(rating: String?) = apply { this.rating = rating }
        fun setTitle(title: String?) = apply { this.title = title }

        fun build() = MediatedNativeAdAssets(this)
    }
}

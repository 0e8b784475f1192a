/*
 * Runs a demo under Robolectric that prints its results instead of asserting them. One
 * AdMobMediationDataParser built from local and server extras first sizes a banner, then goes with
 * a hand-built AdMob NativeAd through AdMobAdLoadedListener. The anonymous host listener keeps the
 * ad it is handed and prints its assets. run() then binds that ad to a small view tree, prints the
 * tree, unbinds it, prints the tree again and destroys the ad. The bind step depends on the load
 * having stored the ad first.
 */
package com.yandex.mobile.ads.example

import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.banner.AdMobAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.AdMobAdLoadedListener
import com.yandex.mobile.ads.mediation.nativeads.AdMobMediatedAdAssetsCreator
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAd
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Plays the mediation host under Robolectric: sizes an AdMob banner from extras, then loads, binds and
 * unbinds an AdMob native ad. Run it with `mvn -B -q test -Dtest=MediationExample`.
 */
@RunWith(RobolectricTestRunner::class)
class MediationExample {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Stands in for the host. It keeps the loaded ad in nativeAd so run() can bind it after the
     * load call returns.
     */
    private val hostListener = object : MediatedNativeAdapterListener {
        var nativeAd: MediatedNativeAd? = null

        override fun onAdClicked() = println("  host heard: clicked")
        override fun onAdFailedToLoad(adRequestError: AdRequestError) = println("  host heard: failed, ${adRequestError.description}")
        override fun onAdImpression() = println("  host heard: impression")
        override fun onAdLeftApplication() = println("  host heard: left application")
        override fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd) = loaded("app install ad", mediatedNativeAd)
        override fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd) = loaded("content ad", mediatedNativeAd)

        // Both loaded callbacks route here, so the printed line differs only in kind. The image
        // url prints as null when the assets carry no image.
        private fun loaded(kind: String, mediatedNativeAd: MediatedNativeAd) {
            nativeAd = mediatedNativeAd
            val assets = mediatedNativeAd.mediatedNativeAdAssets
            println("  host heard: $kind loaded, title \"${assets.title}\", body \"${assets.body}\", image ${assets.image?.url}")
        }
    }

    /**
     * Prints each view's class name, its id when one is set, and its text for TextViews. It
     * recurses into ViewGroups, indenting two more spaces per level, so the bound and unbound
     * trees can be compared by eye.
     */
    private fun printTree(view: View, indent: String = "  ") {
        // Views without an id (View.NO_ID) print without the # part.
        val id = if (view.id == View.NO_ID) "" else " #${view.id}"
        val text = (view as? TextView)?.let { " \"${it.text}\"" } ?: ""
        println("$indent${view.javaClass.name}$id$text")
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { printTree(group.getChildAt(it), "$indent  ") } }
    }

    @Test
    fun run() {
        val localExtras = mapOf<String, Any>("width" to 320, "height" to 50)
        // The server map has both width and height, and AdMobBannerTest expects a complete server
        // size to win over the local one. ad_choices plays no part in sizing; the same parser is
        // reused for the native load, where AdMobNativeTest shows this extra setting the AdMob
        // view's gravity.
        val serverExtras = mapOf("width" to "300", "height" to "250", "ad_choices" to "bottom_right")
        val parser = AdMobMediationDataParser(localExtras, serverExtras)
        val adSize = AdMobAdSizeConfigurator().calculateAdSize(context, parser)
        println("AdMob banner size for local $localExtras and server $serverExtras: ${adSize?.width}x${adSize?.height}")

        // The drawable's intrinsic size is what the assets report as image width and height
        // (1200x628 here), and the Uri is what they report as the url.
        val image = NativeAd.Image(
            ShapeDrawable().apply { intrinsicWidth = 1200; intrinsicHeight = 628 },
            Uri.parse("https://example.com/image.png")
        )
        val adMobNativeAd = NativeAd(headline = "Sea Puzzle", body = "Calm levels by the sea", images = listOf(image))
        println("Loading an AdMob native ad:")
        // Calling onNativeAdLoaded directly plays the AdMob SDK's load callback. The !! below
        // relies on the host listener having run by the time this returns.
        AdMobAdLoadedListener(AdMobMediatedAdAssetsCreator(), parser, hostListener).onNativeAdLoaded(adMobNativeAd)

        val title = TextView(context).apply { text = "Sea Puzzle" }
        val body = TextView(context).apply { text = "Calm levels by the sea" }
        val mediaView = MediaView(context)
        val root = FrameLayout(context).apply { addView(title); addView(body); addView(mediaView) }
        // The root already holds all three asset views the binder names.
        val binder = NativeAdViewBinder(root, bodyView = body, mediaView = mediaView, titleView = title)
        val nativeAd = hostListener.nativeAd!!

        // AdMobNativeTest shows that binding to a frame root adds the AdMob view to it, and that
        // unbind restores the original children. The two printed trees let you see that
        // difference.
        nativeAd.bindNativeAd(binder)
        println("Bound view tree:")
        printTree(root)
        nativeAd.unbindNativeAd(binder)
        println("Unbound view tree:")
        printTree(root)
        // Comes after unbind. AdMobNativeTest shows that only destroy marks the AdMob ad
        // destroyed; unbind alone does not.
        nativeAd.destroy()
    }
}

/*
 * Drives AdMob native ads from load to destroy. load() passes a hand-built NativeAd through
 * AdMobAdLoadedListener and returns the MediatedNativeAd the Recorder caught; the first tests
 * check its assets and whether it counts as an app install or a content ad. The bind tests show
 * how AdMob's NativeAdView enters the host's tree. A FrameLayout root receives it directly. Any
 * other root is wrapped in a new frame that takes the root's slot and layout params in its parent.
 * Unbind puts the original tree back. The last test shows how the media container sizes the open
 * side from the exact one and an aspect ratio.
 */
package com.yandex.mobile.ads.mediation

import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.Recorder
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.AdMobAdListener
import com.yandex.mobile.ads.mediation.nativeads.AdMobAdLoadedListener
import com.yandex.mobile.ads.mediation.nativeads.AdMobMediatedAdAssetsCreator
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAd
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaViewContainer
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdMobNativeTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every load() in a test, so calls accumulate across loads.
     */
    private val recorder = Recorder()

    /**
     * The intrinsic size is what the assets report as width and height. A null uri gives an image
     * with no url.
     */
    private fun image(width: Int, height: Int, uri: String?) = NativeAd.Image(
        ShapeDrawable().apply { intrinsicWidth = width; intrinsicHeight = height },
        uri?.let(Uri::parse)
    )

    /**
     * Has store, price and icon, the fields the first test expects of an app install ad. It is
     * shared across tests, so only the bind test destroys it, at its end.
     */
    private val appInstallAd = NativeAd(
        headline = "Puzzle", callToAction = "Install", store = "Store", advertiser = "Studio", price = "Free",
        starRating = 4.5, icon = image(20, 20, "https://example.com/icon.png"),
        images = listOf(image(200, 100, "https://example.com/image.png")),
    )

    /**
     * Uses empty local extras and returns the ad the recorder stored. Each call overwrites the
     * previous result there.
     */
    private fun load(nativeAd: NativeAd, serverExtras: Map<String, String> = emptyMap()): MediatedNativeAd {
        AdMobAdLoadedListener(AdMobMediatedAdAssetsCreator(), AdMobMediationDataParser(emptyMap(), serverExtras), recorder)
            .onNativeAdLoaded(nativeAd)
        return recorder.nativeAd!!
    }

    @Test
    fun `a loaded ad gets its assets and is told apart as app install or content ad`() {
        // Store becomes domain, and the 4.5 rating becomes the text "4.5".
        val appInstall = load(appInstallAd).mediatedNativeAdAssets
        // This ad has no store, price or icon, but has an advertiser and media content, and the
        // test expects it reported as a content ad.
        val content = load(
            NativeAd(
                headline = "News", body = "Today", advertiser = "Paper", starRating = 0.0,
                images = listOf(image(200, 100, null)), mediaContent = MediaContent(1.5f, true)
            )
        ).mediatedNativeAdAssets

        assertEquals(listOf("app install ad", "content ad"), recorder.calls)
        assertEquals(listOf("Puzzle", "Install", "Store", "Free", "4.5"),
            listOf(appInstall.title, appInstall.callToAction, appInstall.domain, appInstall.price, appInstall.rating))
        assertEquals("https://example.com/icon.png 20x20", appInstall.icon?.run { "$url ${width}x$height" })
        assertEquals("https://example.com/image.png", appInstall.image?.url)
        assertNull(appInstall.media)
        // Here the advertiser becomes domain, and a 0.0 rating becomes null.
        assertEquals(listOf("News", "Today", "Paper", null), listOf(content.title, content.body, content.domain, content.rating))
        // With media content present, the image asset stays null even though the ad has an image,
        // and media carries ratio 1.5. The app install ad has no media content, so it gets the
        // image and null media.
        assertNull(content.image)
        assertEquals(1.5f, content.media!!.aspectRatio)
    }

    @Test
    fun `missing texts stay null in the native assets`() {
        val assets = load(NativeAd()).mediatedNativeAdAssets

        assertEquals(
            listOf(null, null, null, null, null, null),
            listOf(assets.title, assets.body, assets.callToAction, assets.domain, assets.price, assets.icon)
        )
    }

    @Test
    fun `native ad events reach the mediation listener`() {
        val listener = AdMobAdListener(AdMobAdapterErrorConverter(), recorder)

        // As with the banner, onAdOpened records "left application", onAdClosed records nothing,
        // and code 3 becomes "4 No fill".
        listener.onAdImpression()
        listener.onAdClicked()
        listener.onAdOpened()
        listener.onAdClosed()
        listener.onAdFailedToLoad(LoadAdError(3, "no ad"))

        assertEquals(listOf("impression", "clicked", "left application", "failed 4 No fill"), recorder.calls)
    }

    @Test
    fun `a frame root holds the bound ad view and the media container until unbind, then destroy`() {
        val title = TextView(context)
        val mediaView = MediaView(context)
        val root = FrameLayout(context).apply { addView(title); addView(mediaView) }
        // The title view also serves as the domain view, so the AdMob view gets it as both its
        // headline and its store view.
        val binder = NativeAdViewBinder(root, titleView = title, domainView = title, mediaView = mediaView)
        // The bottom_left server extra becomes the AdMob view's layout gravity inside the frame
        // root.
        val nativeAd = load(appInstallAd, mapOf("ad_choices" to "bottom_left"))

        nativeAd.bindNativeAd(binder)
        // Found in the root by its fixed id, which shows that bind placed the AdMob view directly
        // in the FrameLayout root.
        val adMobView = root.findViewById<NativeAdView>(AdMobViewWrapper.ADMOB_VIEW_ID)!!
        assertSame(appInstallAd, adMobView.nativeAd)
        assertSame(title, adMobView.headlineView)
        assertSame(title, adMobView.storeView)
        assertFalse(adMobView.isClickable)
        assertEquals(Gravity.BOTTOM or Gravity.LEFT, (adMobView.layoutParams as FrameLayout.LayoutParams).gravity)
        // Bind puts a container with a fixed id inside the host MediaView, with the AdMob media
        // view as its first child.
        val container = mediaView.findViewById<View>(AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID)
        assertSame(adMobView.mediaView, (container as FrameLayout).getChildAt(0))
        // An exact width of 320 with an open height, and the 200x100 image giving ratio 2, yields
        // a container height of 320 / 2 = 160.
        mediaView.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        assertEquals(160, container.measuredHeight)

        // Unbind removes the AdMob view and the container and clears the AdMob view's ad, but
        // leaves the AdMob ad itself undestroyed.
        nativeAd.unbindNativeAd(binder)
        assertEquals(listOf<View>(title, mediaView), (0 until root.childCount).map(root::getChildAt))
        assertEquals(0, mediaView.childCount)
        assertNull(adMobView.nativeAd)
        assertFalse(appInstallAd.isDestroyed)
        nativeAd.destroy()
        assertTrue(appInstallAd.isDestroyed)
    }

    @Test
    fun `another root is wrapped in its parent's slot and put back in order on unbind`() {
        // This root is not a FrameLayout, so bind has to wrap it instead of adding the AdMob view
        // to it.
        val root = LinearLayout(context)
        val siblings = listOf(View(context), View(context))
        val parent = LinearLayout(context).apply {
            addView(siblings[0])
            // These 300x250 params are what bind should carry over to the wrapping frame.
            addView(root, LinearLayout.LayoutParams(300, 250))
            addView(siblings[1])
        }
        val binder = NativeAdViewBinder(root)
        val nativeAd = load(NativeAd(headline = "Puzzle", advertiser = "Studio"))

        nativeAd.bindNativeAd(binder)
        // The wrapping frame takes the root's index 1 and its 300 width, and the root ends up
        // inside the frame's first child.
        val wrappingFrame = parent.getChildAt(1) as FrameLayout
        assertEquals(AdMobViewWrapper.WRAPPING_FRAME_ID, wrappingFrame.id)
        assertEquals(300, wrappingFrame.layoutParams.width)
        assertSame(wrappingFrame.getChildAt(0), root.parent)

        // Unbind puts the root back at index 1 between its siblings, with its 300 width restored.
        nativeAd.unbindNativeAd(binder)
        assertEquals(listOf(siblings[0], root, siblings[1]), (0 until parent.childCount).map(parent::getChildAt))
        assertEquals(300, root.layoutParams.width)
    }

    @Test
    fun `the media container sizes the open side from the exact one, within its bound`() {
        // Ratio 2 means the width is twice the height.
        val container = AdMobMediaViewContainer(context, 2f)
        fun measure(width: Int, height: Int): String {
            container.measure(width, height)
            return "${container.measuredWidth}x${container.measuredHeight}"
        }
        val exactly = { size: Int -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) }
        val atMost = { size: Int -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST) }

        // An exact width of 400 gives a height of 200, which stays within the 500 bound.
        assertEquals("400x200", measure(exactly(400), atMost(500)))
        // The 150 bound caps the height, and the exact width stays 400.
        assertEquals("400x150", measure(exactly(400), atMost(150)))
        // An exact height of 100 gives a width of 200.
        assertEquals("200x100", measure(atMost(500), exactly(100)))
        // When both sides are exact they are kept as given, and the ratio is ignored.
        assertEquals("300x300", measure(exactly(300), exactly(300)))
    }
}

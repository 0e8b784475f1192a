/*
 * Collects smaller checks for Vungle, AppLovin and StartApp. They cover reading the Vungle version
 * out of a global header user agent, picking the largest AppLovin banner size that fits a
 * container, and registering and releasing StartApp native ad views for clicks through a Recorder.
 */
package com.yandex.mobile.ads.mediation

import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.sdk.AppLovinAdSize
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.vungle.warren.VungleApiClient
import com.yandex.mobile.ads.Recorder
import com.yandex.mobile.ads.mediation.banner.size.AppLovinAdSizeConverter
import com.yandex.mobile.ads.mediation.base.VungleVersionProvider
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.StartAppNativeAdDetailsRegister
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OtherNetworksTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `the Vungle version is read from the header user agent, else the text null`() {
        // The user agent is global state. The version is the text after "VungleDroid/" up to the
        // ";", here "6.12.1".
        VungleApiClient.setHeaderUa("VungleDroid/6.12.1;VunglePlugin/2.0")
        val version = VungleVersionProvider().getVersion()
        // A user agent without a version gives the text "null", not a null reference. The test
        // leaves this value set afterwards.
        VungleApiClient.setHeaderUa("VungleDroid;VunglePlugin/2.0")

        assertEquals("6.12.1", version)
        assertEquals("null", VungleVersionProvider().getVersion())
    }

    @Test
    fun `the largest AppLovin size that fits the container is picked`() {
        val converter = AppLovinAdSizeConverter()

        // 728x90 fits LEADER exactly. A width of 727 is one short, so MREC (300x250) is picked. A
        // height of 249 rules out MREC, leaving BANNER (320x50).
        assertSame(AppLovinAdSize.LEADER, converter.convertToAppLovinAdSize(728, 90))
        assertSame(AppLovinAdSize.MREC, converter.convertToAppLovinAdSize(727, 250))
        assertSame(AppLovinAdSize.BANNER, converter.convertToAppLovinAdSize(320, 249))
    }

    @Test
    fun `containers too small for any AppLovin size give null`() {
        val converter = AppLovinAdSizeConverter()

        // 299 is too narrow for MREC and for BANNER's 320 width, and a height of 49 is too short
        // for BANNER's 50.
        assertNull(converter.convertToAppLovinAdSize(299, 250))
        assertNull(converter.convertToAppLovinAdSize(728, 49))
    }

    @Test
    fun `StartApp native ad views are registered for clicks and released on unregister`() {
        val recorder = Recorder()
        val title = TextView(context)
        val root = FrameLayout(context).apply { addView(title) }
        val binder = NativeAdViewBinder(root, titleView = title)
        val details = NativeAdDetails()
        val register = StartAppNativeAdDetailsRegister(recorder)

        // Registers the root as the ad's view and puts click listeners on the binder's views; each
        // click below records one "clicked".
        register.register(binder, details)
        assertSame(root, details.registeredView)
        title.performClick()
        root.performClick()
        // Clears the registered view and removes the click listeners from both title and root.
        register.unregister(binder, details)

        assertEquals(listOf("clicked", "clicked"), recorder.calls)
        assertNull(details.registeredView)
        assertFalse(title.hasOnClickListeners() || root.hasOnClickListeners())
    }
}

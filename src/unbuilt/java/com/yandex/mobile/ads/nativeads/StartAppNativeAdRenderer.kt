/*
 * Renders a StartApp native ad into bound views and tears it down again. render first puts the
 * provider's bitmap into the media view, then registers the ad for interaction. clean reverses
 * both steps: it unwraps the media view if one exists, then unregisters. The display listener
 * given to the constructor goes only to the register helper.
 */
package com.yandex.mobile.ads.nativeads

import android.graphics.Bitmap

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener
import com.yandex.mobile.ads.mediation.nativeads.StartAppImageProvider
import com.yandex.mobile.ads.mediation.nativeads.StartAppMediaViewWrapper

class StartAppNativeAdRenderer(nativeAdDisplayListener: NativeAdDisplayListener) {

    private val startAppMediaViewWrapper: StartAppMediaViewWrapper = StartAppMediaViewWrapper()
    private val startAppNativeAdDetailsRegister: StartAppNativeAdDetailsRegister =
        StartAppNativeAdDetailsRegister(nativeAdDisplayListener)

    fun render(
        viewBinder: NativeAdViewBinder,
        nativeAdDetails: NativeAdDetails,
        startAppImageProvider: StartAppImageProvider,
    ) {
        val mediaView = viewBinder.mediaView
        val imageBitmap: Bitmap? = startAppImageProvider.getImageBitmap()

        // With no media view or no bitmap, the image step is skipped, but registration below still
        // runs.
        if (mediaView != null && imageBitmap != null) {
            startAppMediaViewWrapper.wrapStartAppImageIntoMediaView(mediaView, imageBitmap)
        }

        startAppNativeAdDetailsRegister.register(viewBinder, nativeAdDetails)
    }

    fun clean(viewBinder: NativeAdViewBinder, nativeAdDetails: NativeAdDetails) {
        viewBinder.mediaView?.also(startAppMediaViewWrapper::unwrapStartAppImageFromMediaView)
        startAppNativeAdDetailsRegister.unregister(viewBinder, nativeAdDetails)
    }
}

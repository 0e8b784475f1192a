// Stand-in for StartApp's NativeAdDisplayListener: told of a native ad's clicks and display.
package com.startapp.sdk.ads.nativead

interface NativeAdDisplayListener {
    fun adClicked(nativeAdInterface: NativeAdInterface)
    fun adHidden(nativeAdInterface: NativeAdInterface)
    fun adDisplayed(nativeAdInterface: NativeAdInterface)
    fun adNotDisplayed(nativeAdInterface: NativeAdInterface)
}

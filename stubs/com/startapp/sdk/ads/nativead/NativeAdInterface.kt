// Stand-in for StartApp's NativeAdInterface: the ad that display callbacks name.
package com.startapp.sdk.ads.nativead

interface NativeAdInterface

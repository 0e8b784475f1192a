/*
 * Outer frame that AdMobCustomViewWrapper builds. After a layout pass in which its bounds changed,
 * it copies the visibility of the original ad view onto the NativeAdView holding it. It expects
 * its first child to be that NativeAdView and that view's first child to be the ad view.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

internal class AdMobWrapperView(context: Context) : FrameLayout(context) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val nativeAdContainer = getChildAt(0)
            if (nativeAdContainer is ViewGroup) {
                val adMobContainer = nativeAdContainer.getChildAt(0)
                if (adMobContainer != null) {
                    val visibility = adMobContainer.visibility
                    // INVISIBLE maps to VISIBLE, so the holder is hidden only when the ad view is
                    // GONE: a GONE ad view gives a GONE holder, and an INVISIBLE one gives a
                    // VISIBLE holder.
                    if (visibility == View.INVISIBLE) {
                        nativeAdContainer.visibility = View.VISIBLE
                    } else {
                        nativeAdContainer.visibility = visibility
                    }
                }
            }
        }
    }

}

/*
 * FrameLayout that holds a given aspect ratio. Before measuring its children, it rewrites the
 * incoming measure specs through AdMobProportionalMeasureSpecProvider and passes the result to the
 * normal FrameLayout measurement.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.content.Context
import android.widget.FrameLayout

internal class AdMobMediaViewContainer(
    context: Context,
    aspectRatio: Float
) : FrameLayout(context) {

    private val proportionalMeasureSpecProvider = AdMobProportionalMeasureSpecProvider(aspectRatio)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The provider returns one shared holder that it overwrites on each call, so both values
        // are consumed here before any other call.
        val proportionalMeasureSpec = proportionalMeasureSpecProvider
            .provideMeasureSpec(widthMeasureSpec, heightMeasureSpec)

        super.onMeasure(
            proportionalMeasureSpec.widthMeasureSpec,
            proportionalMeasureSpec.heightMeasureSpec
        )
    }

}

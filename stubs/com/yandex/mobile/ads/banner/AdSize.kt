// Stand-in for the mediation host's banner AdSize: a width and height in dips.
package com.yandex.mobile.ads.banner

class AdSize private constructor(val width: Int, val height: Int) {

    companion object {
        @JvmStatic
        fun inlineSize(width: Int, height: Int) = AdSize(width, height)
    }
}

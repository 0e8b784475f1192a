// Stand-in for Vungle's VungleApiClient: the header user agent, "product/version" with any wrapper after ";".
package com.vungle.warren

object VungleApiClient {
    private var headerUa = "VungleDroid/0.0.0"

    @JvmStatic
    fun getHeaderUa() = headerUa

    @JvmStatic
    fun setHeaderUa(headerUa: String) {
        this.headerUa = headerUa
    }
}

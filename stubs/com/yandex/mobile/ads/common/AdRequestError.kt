// Stand-in for the mediation host's AdRequestError: the error code and text an adapter reports.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String?)

// Stand-in for Google Mobile Ads' LoadAdError: an AdError raised while loading.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String) : AdError(code, message)

// Stand-in for Google Mobile Ads' AdError: a numeric code and its message.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

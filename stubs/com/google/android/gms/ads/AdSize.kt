// Stand-in for Google Mobile Ads' AdSize: a banner width and height in dips.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int)

// Stand-in for Mintegral's BidManager: a buyer id for bidding, derived from the app's package.
package com.mbridge.msdk.mbbid.out

import android.content.Context
import android.util.Base64

object BidManager {
    @JvmStatic
    fun getBuyerUid(context: Context): String =
        Base64.encodeToString(context.packageName.toByteArray(), Base64.NO_WRAP)
}

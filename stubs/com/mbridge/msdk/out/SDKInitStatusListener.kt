// Stand-in for Mintegral's SDKInitStatusListener: told how SDK initialisation ended.
package com.mbridge.msdk.out

interface SDKInitStatusListener {
    fun onInitFail(errorMessage: String)
    fun onInitSuccess()
}

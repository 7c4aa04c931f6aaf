/*
 * Thin wrappers over android.util.Log; the one-argument forms use the fixed tag "wepay".
 */
package com.fenretix.sdk.wepay.utlis

import android.util.Log

object LogUtil {
    private const val TAG = "wepay"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}

/*
 * apply writes the value asynchronously and reports no failure; a value already under the same key
 * is replaced.
 */
package com.fenretix.sdk.wepay.utlis

import android.content.Context

object SharedPreferencesUtil {
    @JvmStatic
    fun savePreference(context: Context, fileName: String, key: String, value: String) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}

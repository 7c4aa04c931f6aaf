package com.fenretix.sdk.wepay.ui.view.keyboard

import android.view.View

/**
 * A key of the pay keyboard: decKey is what the field shows, key what is sent; an empty key is the delete key.
 */
interface KeyChangeListener {
    fun onKeyChange(view: View?, decKey: String?, key: String?)
}

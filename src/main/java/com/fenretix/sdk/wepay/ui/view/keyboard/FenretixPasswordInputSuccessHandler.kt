package com.fenretix.sdk.wepay.ui.view.keyboard

import android.view.View

/**
 * Hears a complete six-key password ("k1;k2;...;k6").
 */
interface FenretixPasswordInputSuccessHandler {
    fun onSuccess(view: View, password: String)
}

package com.fenretix.sdk.wepay.ui.view.keyboard

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet

import android.widget.EditText

/**
 * The pay password field: dots, filled only by the SDK's keyboard (no system keyboard).
 */
class PasswordEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    init {
        transformationMethod = PasswordTransformationMethod.getInstance()
        showSoftInputOnFocus = false
        isCursorVisible = false
        isLongClickable = false
    }
}

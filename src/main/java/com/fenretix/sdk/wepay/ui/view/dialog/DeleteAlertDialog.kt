/*
 * The cancel button only closes the dialog. The 删除 button hands this wrapper to the confirm
 * listener, which can also call dismiss on it.
 */
package com.fenretix.sdk.wepay.ui.view.dialog

import android.app.Activity

import androidx.appcompat.app.AlertDialog

/**
 * Asks before something is deleted: a title, a message, the cancel button and the confirm button.
 */
class DeleteAlertDialog {
    interface OnConfirmListener {
        fun confirm(dialog: DeleteAlertDialog)
    }

    private var dialog: AlertDialog? = null
    private var listener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    fun showMessage(activity: Activity, title: String, message: String, cancelText: String) {
        dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setNegativeButton(cancelText, null)
            .setPositiveButton("删除") { _, _ -> listener?.confirm(this) }
            .show()
    }

    fun dismiss() {
        // A no-op until showMessage has run once.
        dialog?.dismiss()
    }
}

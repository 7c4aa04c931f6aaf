/*
 * Callers set the listeners first, then call showMessage. Each button's listener receives that
 * button's own text. The last dialog shown is kept so that dismiss can close it.
 */
package com.fenretix.sdk.wepay.ui.view.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

/**
 * A message with one or two buttons: the right one confirms, the left one (none when its text is empty) cancels.
 */
class Alert2ChooseDialog {
    fun interface OnConfirmClickListener {
        fun confirm(s: String?)
    }

    fun interface OnCancleClickListener {
        fun cancel(s: String?)
    }

    interface EditContentOnClickListener {
        fun onEditContentClick(view: View)
    }

    private var dialog: AlertDialog? = null
    private var onConfirm: OnConfirmClickListener? = null
    private var onCancel: OnCancleClickListener? = null
    private var onContent: EditContentOnClickListener? = null

    fun setOnConfirmClickListener(listener: OnConfirmClickListener) {
        onConfirm = listener
    }

    fun setOnCancleClickListener(listener: OnCancleClickListener) {
        onCancel = listener
    }

    fun setEditContentOnClickListener(listener: EditContentOnClickListener) {
        onContent = listener
    }

    fun showMessage(activity: Activity, message: String?, leftText: String, rightText: String) {
        // Not cancelable, so back and outside taps leave it open; only a button closes it.
        val builder = AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
            .setPositiveButton(rightText) { _, _ -> onConfirm?.confirm(rightText) }
        if (leftText.isNotEmpty()) builder.setNegativeButton(leftText) { _, _ -> onCancel?.cancel(leftText) }
        dialog = builder.show()
        // Taps on the message text go to the edit-content listener, if one is set.
        dialog!!.findViewById<TextView>(android.R.id.message)?.setOnClickListener { onContent?.onEditContentClick(it) }
    }

    /** A status with its icon and no button; listener hears when it goes. */
    fun showStatus(activity: Activity, icon: Int, message: String, listener: DialogInterface.OnDismissListener) {
        dialog = AlertDialog.Builder(activity).setIcon(icon).setMessage(message).setOnDismissListener(listener).show()
    }

    fun dismiss() {
        val shown = dialog ?: return
        // The dismissal is posted to the dialog's window, so it runs on that view's thread. It
        // does nothing if the dialog has already gone, and nothing if no dialog was ever shown.
        shown.window?.decorView?.post { if (shown.isShowing) shown.dismiss() }
    }
}

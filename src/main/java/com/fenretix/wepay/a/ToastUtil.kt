/*
 * Shows one short toast at a time: any toast still held is cancelled before the new one is created
 * and kept.
 */
package com.fenretix.wepay.a

import android.content.Context
import android.widget.Toast

object ToastUtil {
    private var currentToast : Toast? = null
    @JvmStatic
    fun showToast(context: Context,text:String) {
        if (currentToast != null){
            currentToast!!.cancel()
            currentToast = null
        }
        val toastView = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        currentToast = toastView
        toastView.show()
    }
}

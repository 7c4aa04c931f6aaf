/*
 * first holds the accepted first entry between the two rounds. Example: entering 1;3;5;7;9;2
 * stores it and shows the second prompt. A different second entry clears first and starts again,
 * while the same entry goes to the server, and on success SetPwdActivity.onPasswordSet runs.
 */
package com.fenretix.sdk.wepay.ui.viewModel

import android.view.View

import androidx.databinding.ObservableField

import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.ui.activity.SetPwdActivity
import com.fenretix.sdk.wepay.utlis.isEasyPassword
import com.fenretix.sdk.wepay.utlis.sendApiRequest

/**
 * A new pay password, typed twice: a too simple one or two that differ start over; the same one twice is set.
 */
class SetPwdViewModel(private val mActivity: SetPwdActivity) {
    val message = ObservableField(FIRST)
    val password = ObservableField("")
    val errorMsg = ObservableField("")
    private var first: String? = null

    fun onPasswordComplete(view: View, password: String) {
        val entered = first
        when {
            // The simplicity check sees the digits with the ";" separators removed, and runs only
            // on the first entry.
            entered == null && isEasyPassword(password.replace(";", "")) -> errorMsg.set("密码过于简单，请重新输入")
            entered == null -> {
                first = password
                message.set("请再次输入支付密码")
                errorMsg.set("")
            }
            entered != password -> {
                first = null
                message.set(FIRST)
                errorMsg.set("两次输入的密码不一致，请重新设置")
            }
            else -> sendApiRequest(mActivity, { it.setTradePassword(RequestBean.SetTradePasswordRequest(password)) }, {
                mActivity.onPasswordSet()
            })
        }
    }

    companion object {
        const val FIRST = "请设置6位数字支付密码"
    }
}

/*
 * onPasswordComplete gets the finished keyboard entry, clears the old error and has sendApiRequest
 * check it with the server. On success it opens AddBankCardActivity with this screen's
 * businessCode and isBankCardActivity flag.
 */
package com.fenretix.sdk.wepay.ui.viewModel

import android.content.Intent
import android.view.View

import androidx.databinding.ObservableField

import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.ui.activity.AddBankCardActivity
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity
import com.fenretix.sdk.wepay.utlis.sendApiRequest

/**
 * Checks the pay password before a card is added; a right one opens the add-card screen.
 */
class CheckPwdViewModel(private val mActivity: CheckPwdActivity) {
    val title = ObservableField("请输入支付密码")
    val message = ObservableField("验证支付密码后添加银行卡")
    val errorMsg = ObservableField("")
    val password = ObservableField("")

    fun onPasswordComplete(view: View, password: String) {
        errorMsg.set("")
        sendApiRequest(mActivity, { it.checkTradePassword(RequestBean.CheckTradePasswordRequest(password)) }, {
            mActivity.startActivity(
                Intent(mActivity.applicationContext, AddBankCardActivity::class.java)
                    .putExtra("toolBarTitle", "添加银行卡")
                    .putExtra("businessCode", mActivity.intent.getStringExtra("businessCode"))
                    .putExtra("isBankCardActivity", mActivity.intent.getBooleanExtra("isBankCardActivity", false))
            )
            // Finishing here removes the password screen, so going back from the add-card screen
            // does not return to it.
            mActivity.finish()
        })
    }
}

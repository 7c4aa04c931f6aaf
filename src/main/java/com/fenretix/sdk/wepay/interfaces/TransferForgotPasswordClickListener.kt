/*
 * On confirm, starts FindPasswordActivity from the consumer's activity, building the intent on the
 * application context and passing TRANSFER as the businessCode extra. The click's string argument
 * is ignored.
 */
package com.fenretix.sdk.wepay.interfaces

import android.content.Intent
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.ui.activity.FindPasswordActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

//忘记密码：找回支付密码
internal class TransferForgotPasswordClickListener(private val consumer: TransferResultConsumer) : Alert2ChooseDialog.OnConfirmClickListener {
	override fun confirm(s: String?) {
		consumer.activity.startActivity(Intent(consumer.activity.applicationContext, FindPasswordActivity::class.java).putExtra("businessCode", AuthType.TRANSFER.name))
	}
}

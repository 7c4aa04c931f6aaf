/*
 * On confirm, opens CheckPwdActivity for a result under request code 100, with extras sourceType 1
 * and businessCode REDPACKET. The consumer's activity gets the outcome back under that request
 * code.
 */
package com.fenretix.sdk.wepay.interfaces

import android.content.Intent
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

//绑卡：验证支付密码后添加银行卡
internal class RedEnvelopeBindCardClickListener(private val consumer: RedEnvelopeResultConsumer) : Alert2ChooseDialog.OnConfirmClickListener {
	override fun confirm(s: String?) {
		consumer.activity.startActivityForResult(
				Intent(consumer.activity.applicationContext, CheckPwdActivity::class.java).putExtra("sourceType", 1).putExtra("businessCode", AuthType.REDPACKET.name),
				100
		)
	}
}

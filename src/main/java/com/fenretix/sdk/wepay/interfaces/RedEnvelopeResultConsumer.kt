/*
 * Maps a red-envelope query result to one REDPACKET call on the wallet callback, or to a dialog,
 * after hiding the loading dialog. For a successful request, order status FAIL gives FAIL, PROCESS
 * gives PROCESS, SEND gives SUCCESS and anything else gives FAIL. For a failed request, codes
 * EJ0000302, EJ0000120 and EJ0000121 each open a dialog whose listeners receive this consumer, and
 * other codes are reported as FAIL.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.RedEnvelopeStatus
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import io.reactivex.functions.Consumer

/**
 * 红包回调查询
 */
internal class RedEnvelopeResultConsumer(
    val walletPay: WalletPay,
    val activity: Activity
) : Consumer<Beans.RedEnvelopeResult> {
	override fun accept(result: Beans.RedEnvelopeResult) {
		//隐藏Loading
		walletPay.hideLoadingDialog()
		val dialog: Alert2ChooseDialog = Alert2ChooseDialog()
		if (Status.SUCCESS.name == result.status) {
			if (result.orderStatus == RedEnvelopeStatus.FAIL.name) {
				//查询失败
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				// Message precedence is errorMessage, then cause, then the fixed fallback text.
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.REDPACKET.name,
						Status.FAIL.name, errorMsg
				)
			} else if (result.orderStatus == RedEnvelopeStatus.PROCESS.name) {
				//处理中
				walletPay.walletPayCallback.callback(
						AuthType.REDPACKET.name,
						Status.PROCESS.name, ""
				)
			} else if (result.orderStatus == RedEnvelopeStatus.SEND.name) {
				//查询结果成功
				walletPay.walletPayCallback.callback(
						AuthType.REDPACKET.name,
						Status.SUCCESS.name, ""
				)
			} else {//其他一律失败
				//查询失败
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.REDPACKET.name,
						Status.FAIL.name, errorMsg
				)
			}
		} else {//请求不成功
			if (ErrorCode.EJ0000302.name == result.code) {
				dialog.showMessage(
						activity,
						result.cause,
						"重试",
						"忘记密码"
				)
				// The retry and forgot-password listeners stand in for a direct callback, so this
				// branch reports nothing by itself.
				dialog.setOnCancleClickListener(RedEnvelopeRetryClickListener(this))
				dialog.setOnConfirmClickListener(
					RedEnvelopeForgotPasswordClickListener(
						this
					)
				)
			} else if (ErrorCode.EJ0000120.name == result.code) {
				// The cancel label is empty and only a confirm listener is attached, unlike the
				// other two dialog branches.
				dialog.showMessage(activity, result.cause, "", "确定")
				dialog.setOnConfirmClickListener(
					RedEnvelopeCloseConfirmClickListener(
						this
					)
				)
			} else if (ErrorCode.EJ0000121.name == result.code) {
				// Both a cancel and a confirm listener are attached here, each given this
				// consumer.
				dialog.showMessage(activity, result.cause, "确定", "绑卡")
				dialog.setOnCancleClickListener(
					RedEnvelopeCloseCancelClickListener(
						this
					)
				)
				dialog.setOnConfirmClickListener(
					RedEnvelopeBindCardClickListener(
						this
					)
				)
			} else {//其他异常
				// Any other error code also ends in FAIL with the same message precedence.
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.REDPACKET.name,
						Status.FAIL.name, errorMsg
				)
			}
		}
	}
}

/*
 * Maps a transfer query result to one TRANSFER call on the wallet callback, or to a dialog, after
 * hiding the loading dialog. On a successful request, transferStatus FAIL gives FAIL, PROCESS
 * gives PROCESS, SEND gives SUCCESS, and any other value, null included, gives FAIL. On a failed
 * request, the three error codes EJ0000302, EJ0000120 and EJ0000121 open dialogs with listeners
 * that receive this consumer, and any other code is reported as FAIL.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.bean.TransferStatus
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import io.reactivex.functions.Consumer

internal class TransferResultConsumer(
    val walletPay: WalletPay,
    val activity: Activity
) : Consumer<Beans.TransferResult> {
	override fun accept(result: Beans.TransferResult) {
		//隐藏Loading
		walletPay.hideLoadingDialog()
		// Created on every call, though only the three error-code branches show it.
		val dialog: Alert2ChooseDialog = Alert2ChooseDialog()
		if (Status.SUCCESS.name == result.status) {
			if (result.transferStatus == TransferStatus.FAIL.name) {
				//查询失败
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				// errorMessage is preferred, then cause, then the fallback text; if both are
				// empty, the fallback is sent.
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.TRANSFER.name,
						Status.FAIL.name, errorMsg
				)
			} else if (result.transferStatus == TransferStatus.PROCESS.name) {
				//处理中
				walletPay.walletPayCallback.callback(
						AuthType.TRANSFER.name,
						Status.PROCESS.name, ""
				)
			} else if (result.transferStatus == TransferStatus.SEND.name) {
				//查询结果成功
				walletPay.walletPayCallback.callback(
						AuthType.TRANSFER.name,
						Status.SUCCESS.name, ""
				)
			} else {//其他一律失败
				//查询失败
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.TRANSFER.name,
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
				// No callback is sent from this branch; the retry and forgot-password listeners
				// take over with this consumer.
				dialog.setOnCancleClickListener(TransferRetryClickListener(this))
				dialog.setOnConfirmClickListener(TransferForgotPasswordClickListener(this))
			} else if (ErrorCode.EJ0000120.name == result.code) {
				// Only a confirm listener is set, and the cancel label is empty.
				dialog.showMessage(activity, result.cause, "", "确定")
				dialog.setOnConfirmClickListener(
					TransferCloseConfirmClickListener(
						this
					)
				)
			} else if (ErrorCode.EJ0000121.name == result.code) {
				dialog.showMessage(activity, result.cause, "确定", "绑卡")
				dialog.setOnCancleClickListener(
					TransferCloseCancelClickListener(
						this
					)
				)
				dialog.setOnConfirmClickListener(
					TransferBindCardClickListener(
						this
					)
				)
			} else {//其他异常
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.TRANSFER.name,
						Status.FAIL.name, errorMsg
				)
			}
		}
	}
}

/*
 * Turns a deposit query result into one RECHARGE call on the wallet callback, or into a dialog,
 * after hiding the loading dialog. When the request itself succeeded, the order status decides the
 * reported status: FAIL, PROCESS, CANCEL and SUCCESS map to the same names, and anything else
 * counts as CANCEL. When the request failed, code EJ0000302 opens a two-choice dialog whose
 * listeners receive this consumer, and every other code is reported as CANCEL.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.DepositStatus
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import io.reactivex.functions.Consumer

//充值回调
internal class DepositResultConsumer(val walletPay: WalletPay, val activity: Activity) :
		Consumer<Beans.DepositResult> {
	override fun accept(result: Beans.DepositResult) {
		//隐藏Loading
		walletPay.hideLoadingDialog()
		// Built on every call but only shown in the EJ0000302 branch.
		val dialog: Alert2ChooseDialog = Alert2ChooseDialog()
		if (Status.SUCCESS.name == result.status) {
			if (result.orderStatus == DepositStatus.FAIL.name) {
				//查询失败
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				// errorMessage wins over cause, which wins over the fixed fallback; for example,
				// an empty errorMessage with cause "x" reports "x".
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.RECHARGE.name,
						Status.FAIL.name, errorMsg
				)
			} else if (result.orderStatus == DepositStatus.PROCESS.name) {
				//处理中
				walletPay.walletPayCallback.callback(
						AuthType.RECHARGE.name,
						Status.PROCESS.name, ""
				)
			} else if (result.orderStatus == DepositStatus.CANCEL.name) {
				//取消支付
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.RECHARGE.name,
						Status.CANCEL.name, errorMsg
				)
			} else if (result.orderStatus == DepositStatus.SUCCESS.name) {
				//查询结果成功
				walletPay.walletPayCallback.callback(
						AuthType.RECHARGE.name,
						Status.SUCCESS.name, ""
				)
			} else {//其他一律按取消处理
				// An unknown or null order status lands here and is reported as CANCEL with the
				// same message rule.
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.RECHARGE.name,
						Status.CANCEL.name, errorMsg
				)
			}
		} else {//请求不成功
			if (ErrorCode.EJ0000302.name == result.code) {
				dialog.showMessage(activity, result.cause, "重试", "忘记密码")
				// This branch sends no callback itself; both listeners get this consumer so they
				// can reach walletPay and activity.
				dialog.setOnCancleClickListener(DepositCancelClickListener(this))
				dialog.setOnConfirmClickListener(DepositConfirmClickListener(this))
			} else {//其他异常
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.RECHARGE.name,
						Status.CANCEL.name, errorMsg
				)
			}
		}
	}
}

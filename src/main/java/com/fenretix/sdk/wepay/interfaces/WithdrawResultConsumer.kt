/*
 * Maps a withholding query result to one WITHHOLDING call on the wallet callback, or to a dialog,
 * after hiding the loading dialog. On a successful request, withholdingStatus FAIL, PROCESS,
 * CANCEL and SUCCESS pass through, and any other value is reported as FAIL. On a failed request,
 * code EJ0000302 opens a two-choice dialog whose listeners receive this consumer, and other codes
 * are reported as FAIL.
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

internal class WithdrawResultConsumer(
    val walletPay: WalletPay,
    val activity: Activity
) : Consumer<Beans.WithdrawResult> {
	override fun accept(result: Beans.WithdrawResult) {
		//隐藏Loading
		walletPay.hideLoadingDialog()
		val dialog: Alert2ChooseDialog = Alert2ChooseDialog()
		if (Status.SUCCESS.name == result.status) {
			// withholdingStatus is matched against DepositStatus names, the same set the deposit
			// consumer uses for orderStatus.
			if (result.withholdingStatus == DepositStatus.FAIL.name) {
				//查询失败
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				// Precedence is errorMessage, then cause, then the fallback text.
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.WITHHOLDING.name,
						Status.FAIL.name, errorMsg
				)
			} else if (result.withholdingStatus == DepositStatus.PROCESS.name) {
				//处理中
				walletPay.walletPayCallback.callback(AuthType.WITHHOLDING.name, Status.PROCESS.name, "")
			} else if (result.withholdingStatus == DepositStatus.CANCEL.name) {
				//取消支付
				walletPay.walletPayCallback.callback(AuthType.WITHHOLDING.name, Status.CANCEL.name, "")
			} else if (result.withholdingStatus == DepositStatus.SUCCESS.name) {
				//查询结果成功
				walletPay.walletPayCallback.callback(AuthType.WITHHOLDING.name, Status.SUCCESS.name, "")
			} else {//其他一律失败
				//查询失败
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				// Unlike the deposit consumer, unknown statuses here report FAIL, and the CANCEL
				// case above carries an empty message.
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.WITHHOLDING.name,
						Status.FAIL.name, errorMsg
				)
			}
		} else {//请求不成功
			if (ErrorCode.EJ0000302.name == result.code) {
				dialog.showMessage(activity, result.cause, "重试", "忘记密码")
				// No callback is sent here; the listeners get this consumer so they can act on the
				// user's choice.
				dialog.setOnCancleClickListener(WithdrawCancelClickListener(this))
				dialog.setOnConfirmClickListener(WithdrawConfirmClickListener(this))
			} else {//其他异常
				val msg = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常"
				val errorMsg = if (!TextUtils.isEmpty(result.errorMessage)) result.errorMessage else msg
				walletPay.walletPayCallback.callback(
						AuthType.WITHHOLDING.name,
						Status.FAIL.name, errorMsg
				)
			}
		}
	}
}

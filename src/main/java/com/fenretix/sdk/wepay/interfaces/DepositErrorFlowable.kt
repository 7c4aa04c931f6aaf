/*
 * Reports a failed recharge stream: after the base error handling, it hides the loading dialog and
 * tells the wallet callback the recharge was cancelled.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.Context
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable

//充值异常
class DepositErrorFlowable(
    private val walletPay: WalletPay,
    private val activity: Activity,
    context: Context
) : ExternalFlowable(context) {

	override fun accept(throwable: Throwable) {
		super.accept(throwable)
		//隐藏Loading
		walletPay.hideLoadingDialog()
		// Reported as CANCEL, not FAIL, with the base class's mMsg as the message.
		walletPay.walletPayCallback.callback(
				AuthType.RECHARGE.name,
				Status.CANCEL.name, mMsg
		)
	}

}

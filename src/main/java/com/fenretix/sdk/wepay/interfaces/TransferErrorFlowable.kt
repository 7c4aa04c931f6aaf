/*
 * Reports a failed transfer stream: after the base error handling, it hides the loading dialog and
 * sends TRANSFER with FAIL and the base class's mMsg to the wallet callback.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.Context
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable

class TransferErrorFlowable(
    private val walletPay: WalletPay,
    private val activity: Activity,
    context: Context
) : ExternalFlowable(context) {

	override fun accept(throwable: Throwable) {
		super.accept(throwable)
		//隐藏Loading
		walletPay.hideLoadingDialog()
		walletPay.walletPayCallback.callback(
				AuthType.TRANSFER.name,
				Status.FAIL.name, mMsg
		)
	}

}

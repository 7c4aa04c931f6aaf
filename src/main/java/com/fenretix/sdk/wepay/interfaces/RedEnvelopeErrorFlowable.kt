/*
 * Reports a failed red-envelope stream: after the base error handling, it hides the loading dialog
 * and sends REDPACKET with FAIL to the wallet callback.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.Context
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable

class RedEnvelopeErrorFlowable(
    private val walletPay: WalletPay,
    private val activity: Activity,
    context: Context
) : ExternalFlowable(context) {

	override fun accept(throwable: Throwable) {
		super.accept(throwable)
		//隐藏Loading
		walletPay.hideLoadingDialog()
		// Uses the throwable's own message rather than mMsg, and that message can be null.
		walletPay.walletPayCallback.callback(
				AuthType.REDPACKET.name,
				Status.FAIL.name, throwable!!.message
		)
	}

}

/*
 * On cancel, reloads the card list through the consumer's WalletPay for TRANSFER, with an empty
 * string as the second argument.
 */
package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

//重试：重新打开支付框
internal class TransferRetryClickListener(private val consumer: TransferResultConsumer) : Alert2ChooseDialog.OnCancleClickListener {
	override fun cancel(s: String?) {
		consumer.walletPay.getAllCardList(AuthType.TRANSFER.name, "")
	}
}

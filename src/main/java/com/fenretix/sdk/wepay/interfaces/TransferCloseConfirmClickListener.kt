/*
 * A confirm handler with an empty body, and the consumer passed in is neither stored nor read.
 */
package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

//确定：只关闭对话框（点按后对话框自行关闭）
internal class TransferCloseConfirmClickListener(consumer: TransferResultConsumer) : Alert2ChooseDialog.OnConfirmClickListener {
	override fun confirm(s: String?) {
	}
}

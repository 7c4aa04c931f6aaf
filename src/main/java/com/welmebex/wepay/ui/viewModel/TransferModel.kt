/*
 * Asks the chat server to open a transfer of the typed amount to the target wallet and passes the
 * order to the SDK as TRANSFER. After the SDK reports success it shows the result page with the
 * request id and amount, then closes.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.garribex.chat.R
import com.welmebex.wepay.ui.activity.EndingActivity
import com.welmebex.wepay.ui.activity.TransferActivity

/**
 * Transfer to another wallet through the wallet SDK's pay dialog; that wallet accepts or rejects it by its request id.
 */
class TransferModel(private val mActivity: TransferActivity) : BaseModel() {
    val targetWalletId = ObservableField("")
    val amount = ObservableField("")
    val isClick = ObservableField(false)

    fun sure(view: View) {
        val request = params("targetWalletId" to targetWalletId.get().toString(), "amount" to amount.get().toString())
        // isClick is true during the request; call clears it on an answer or a failure.
        call(mActivity, api(mActivity).transferCHAT(request), isClick) { order ->
            evoke(mActivity, order!!, AuthType.TRANSFER.name) {
                EndingActivity.start(mActivity, mActivity.getString(R.string.wallet_transfer_done, order.requestId),
                    order.amount, mActivity.getString(R.string.wallet_pay_sdk))
                mActivity.finish()
            }
        }
    }
}

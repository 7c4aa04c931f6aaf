/*
 * Asks the chat server to open a recharge order for the typed amount and hands it to the SDK as
 * RECHARGE. Only when the SDK reports success does it show the result page with the order's amount
 * and close this screen.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.garribex.chat.R
import com.welmebex.wepay.ui.activity.EndingActivity
import com.welmebex.wepay.ui.activity.RechargeActivity

/**
 * Recharge from a card through the wallet SDK's pay dialog; the result page follows.
 */
class RechargeModel(private val mActivity: RechargeActivity) : BaseModel() {
    val amount = ObservableField("")
    val isClick = ObservableField(false)

    fun sure(view: View) {
        // isClick stays true while the request runs; call clears it on an answer or a failure.
        call(mActivity, api(mActivity).rechargeCHAT(params("amount" to amount.get().toString())), isClick) { order ->
            evoke(mActivity, order!!, AuthType.RECHARGE.name) {
                EndingActivity.start(mActivity, mActivity.getString(R.string.wallet_recharge_done), order.amount,
                    mActivity.getString(R.string.wallet_pay_card))
                mActivity.finish()
            }
        }
    }
}

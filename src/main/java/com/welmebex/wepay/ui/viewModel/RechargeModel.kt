package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField
import com.garribex.chat.R
import com.welmebex.wepay.ui.activity.EndingActivity
import com.welmebex.wepay.ui.activity.RechargeActivity

/**
 * Recharge: the amount goes into the wallet; the result page follows.
 */
class RechargeModel(private val mActivity: RechargeActivity) : BaseModel() {
    val amount = ObservableField("")
    val isClick = ObservableField(false)

    fun sure(view: View) {
        call(mActivity, api(mActivity).rechargeCHAT(params("amount" to amount.get().toString())), isClick) { order ->
            EndingActivity.start(mActivity, mActivity.getString(R.string.wallet_recharge_done), order!!.amount,
                mActivity.getString(R.string.wallet_pay_card))
            mActivity.finish()
        }
    }
}

package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField
import com.garribex.chat.R
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.ui.activity.EndingActivity
import com.welmebex.wepay.ui.base.BaseActivity

/**
 * A transfer or red packet sent to this wallet, by its request id: accept the transfer, reject it (the sender
 * gets it back), or open the red packet into the given wallet.
 */
class AcceptModel(private val mActivity: BaseActivity, requestId: String?) : BaseModel() {
    val requestId = ObservableField(requestId ?: "")
    val walletId = ObservableField(Constants.walletId)

    fun transfer(view: View) {
        call(mActivity, api(mActivity).transferAcceptCHAT(params("requestId" to requestId.get().toString()))) {
            done(R.string.wallet_accepted, it!!.amount)
        }
    }

    fun rejection(view: View) {
        call(mActivity, api(mActivity).rejectCHAT(params("requestId" to requestId.get().toString()))) {
            done(R.string.wallet_rejected, it!!.amount)
        }
    }

    fun send(view: View) {
        val request = params("requestId" to requestId.get().toString(), "walletId" to walletId.get().toString())
        call(mActivity, api(mActivity).redPacketReceiveCHAT(request)) { done(R.string.wallet_red_packet_opened, it!!.amount) }
    }

    private fun done(content: Int, amount: String) {
        EndingActivity.start(mActivity, mActivity.getString(content), amount, mActivity.getString(R.string.wallet_pay_balance))
        mActivity.finish()
    }
}

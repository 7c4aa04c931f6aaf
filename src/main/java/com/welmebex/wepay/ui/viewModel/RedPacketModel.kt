/*
 * Collects a red packet's fields and keeps a live total for group packets. On confirm it asks the
 * chat server for an order and passes it to the SDK as REDPACKET. On success it opens the result
 * page with the request id and amount, then closes.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.garribex.chat.R
import com.welmebex.wepay.ui.activity.EndingActivity
import com.welmebex.wepay.ui.activity.RedPacketActivity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Send a red packet through the wallet SDK's pay dialog: one-to-one (ONE: a wallet and an amount) or to a group, as num packets
 * of the single amount, equal (NORMAL) or shared out by luck (LUCK).
 */
class RedPacketModel(private val mActivity: RedPacketActivity, private val type: String) : BaseModel() {
    val isSingle = ObservableField(type == ONE)
    val targetWalletId = ObservableField("")
    val amount = ObservableField("")
    val singleAmount = ObservableField("")
    val num = ObservableField("")
    val allAmountText = ObservableField("")
    val isClick = ObservableField(false)

    /**
     * One callback watches both singleAmount and num, so editing either recomputes allAmountText;
     * the direct call fills it before any edit.
     */
    init {
        val count = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = countAll()
        }
        singleAmount.addOnPropertyChangedCallback(count)
        num.addOnPropertyChangedCallback(count)
        countAll()
    }

    /** The group packet's whole amount: single amount × num. */
    private fun countAll() {
        // Empty or non-numeric input counts as zero: "1.5" × "3" gives 4.50 after the symbol, and
        // "abc" × "3" gives 0.00.
        val single = singleAmount.get()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val count = num.get()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        allAmountText.set(mActivity.getString(R.string.wallet_symbol) + " " +
                single.multiply(count).setScale(2, RoundingMode.HALF_UP).toPlainString())
    }

    fun sure(view: View) {
        // All five fields go out whatever the type, so any field left blank is sent as an empty
        // string.
        val request = params(
            "type" to type, "targetWalletId" to targetWalletId.get().toString(), "amount" to amount.get().toString(),
            "singleAmount" to singleAmount.get().toString(), "num" to num.get().toString()
        )
        call(mActivity, api(mActivity).redPacketCHAT(request), isClick) { order ->
            evoke(mActivity, order!!, AuthType.REDPACKET.name) {
                // The result text is formatted with the order's request id, which AcceptModel
                // sends when opening the packet.
                EndingActivity.start(mActivity, mActivity.getString(R.string.wallet_red_packet_done, order.requestId),
                    order.amount, mActivity.getString(R.string.wallet_pay_sdk))
                mActivity.finish()
            }
        }
    }

    companion object {
        const val ONE = "ONE"
        const val NORMAL = "NORMAL"
        const val LUCK = "LUCK"
    }
}

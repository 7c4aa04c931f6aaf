/*
 * Keeps the fee and the arriving amount in step with the typed amount through a property callback.
 * It loads the balance and withdraw rate from the wallet query. On confirm it asks for a withdraw
 * order and passes it to the SDK as WITHHOLDING. On success it shows the result page with the
 * order's fee.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.garribex.chat.R
import com.welmebex.wepay.ui.activity.EndingActivity
import com.welmebex.wepay.ui.activity.WithdrawActivity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Withdraw to a card through the wallet SDK's pay dialog: the fee (amount × the wallet's rate, to the cent) and what arrives follow the amount;
 * "all" takes the whole balance.
 */
class WithdrawModel(private val mActivity: WithdrawActivity) : BaseModel() {
    val amount = ObservableField("")
    val fee = ObservableField("")
    val arrivalAmountText = ObservableField("")
    val isClick = ObservableField(false)
    private var balance = ""
    /**
     * Until load answers, balance is empty and rate is zero, so the fee shows 0.00 with a rate of
     * 0.
     */
    private var rate = BigDecimal.ZERO

    init {
        amount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = count()
        })
        count()
    }

    fun load() {
        call(mActivity, api(mActivity).walletQueryCHAT(params())) { wallet ->
            if (wallet != null) {
                balance = wallet.balance
                rate = BigDecimal(wallet.withdrawRate)
                count()
            }
        }
    }

    private fun count() {
        val value = amount.get()?.toBigDecimalOrNull()
        // Worked example: amount "100" at rate 0.006 gives a fee of 0.60. The rate is shown as
        // 0.6, moved two places with trailing zeros dropped, and the arrival is 99.40.
        val feeValue = (value ?: BigDecimal.ZERO).multiply(rate).setScale(2, RoundingMode.HALF_UP)
        fee.set(mActivity.getString(R.string.wallet_withdraw_fee, feeValue.toPlainString(),
            rate.movePointRight(2).stripTrailingZeros().toPlainString()))
        // An empty or non-numeric amount shows the plain withdraw label instead of an arrival
        // figure.
        arrivalAmountText.set(
            if (value == null) mActivity.getString(R.string.wallet_withdraw)
            else mActivity.getString(R.string.wallet_withdraw_arrival, value.subtract(feeValue).setScale(2, RoundingMode.HALF_UP).toPlainString())
        )
    }

    /**
     * Setting amount fires the callback, so fee and arrival follow; before load it sets the empty
     * balance.
     */
    fun all(view: View) = amount.set(balance)

    fun sure(view: View) {
        call(mActivity, api(mActivity).withdrawCHAT(params("amount" to amount.get().toString())), isClick) { order ->
            evoke(mActivity, order!!, AuthType.WITHHOLDING.name) {
                EndingActivity.start(mActivity, mActivity.getString(R.string.wallet_withdraw_done, order.fee), order.amount,
                    mActivity.getString(R.string.wallet_pay_card))
                mActivity.finish()
            }
        }
    }
}

/*
 * Loads the user's wallet once through the shared call helper and copies it into bindable fields
 * for the layout. The name is shown as is, while the ID card and mobile are masked to their first
 * three and last four characters. Each check gets its flag and a passed or failed drawable.
 */
package com.welmebex.wepay.ui.viewModel

import androidx.databinding.ObservableField
import com.garribex.chat.R
import com.welmebex.wepay.ui.activity.AccountActivity

/**
 * The wallet's account: its holder, ID card and mobile (masked), and whether each passed its check.
 */
class AccountModel(private val mActivity: AccountActivity) : BaseModel() {
    val name = ObservableField<String>()
    val idCard = ObservableField<String>()
    val mobile = ObservableField<String>()
    val idCardRzStatus = ObservableField<Boolean>()
    val operatorRzStatus = ObservableField<Boolean>()
    val idCardRzStatusImg = ObservableField<Int>()
    val operatorRzStatusImg = ObservableField<Int>()

    fun load() {
        call(mActivity, api(mActivity).walletQueryCHAT(params())) { wallet ->
            if (wallet != null) {
                name.set(wallet.name)
                idCard.set(mask(wallet.idCardNo, 3, 4))
                mobile.set(mask(wallet.mobile, 3, 4))
                idCardRzStatus.set(wallet.idCardRzStatus)
                operatorRzStatus.set(wallet.operatorRzStatus)
                idCardRzStatusImg.set(image(wallet.idCardRzStatus))
                operatorRzStatusImg.set(image(wallet.operatorRzStatus))
            }
        }
    }

    private fun image(passed: Boolean) = if (passed) R.drawable.wallet_passed else R.drawable.wallet_failed

    /**
     * Stars replace the middle, so an 11-character "12345678901" becomes "123****8901". Text of
     * seven characters or fewer, where nothing would be hidden, comes back whole.
     */
    private fun mask(text: String, head: Int, tail: Int) =
        if (text.length <= head + tail) text else text.take(head) + "*".repeat(text.length - head - tail) + text.takeLast(tail)
}

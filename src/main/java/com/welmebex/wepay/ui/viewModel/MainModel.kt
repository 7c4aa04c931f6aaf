/*
 * Backs the wallet's home screen. load queries the wallet, shows its balance and stores its id in
 * Constants for later screens. Each entry button starts its screen with a plain intent. The
 * card-list and safety entries first ask the chat server for an SDK token, then hand it to evoke
 * with that business name.
 */
package com.welmebex.wepay.ui.viewModel

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.ui.activity.AcceptActivity
import com.welmebex.wepay.ui.activity.AccountActivity
import com.welmebex.wepay.ui.activity.BillActivity
import com.welmebex.wepay.ui.activity.MainActivity
import com.welmebex.wepay.ui.activity.RechargeActivity
import com.welmebex.wepay.ui.activity.RedPacketListActivity
import com.welmebex.wepay.ui.activity.RedPacketsActivity
import com.welmebex.wepay.ui.activity.TransferActivity
import com.welmebex.wepay.ui.activity.WithdrawActivity

/**
 * The wallet's main screen: the balance, and the entries to its other screens; the bank cards and the
 * security settings are the wallet SDK's own screens.
 */
class MainModel(private val mActivity: MainActivity) : BaseModel() {
    val amount = ObservableField("")

    /** Loads the balance (again when the screen comes back). */
    fun load() {
        call(mActivity, api(mActivity).walletQueryCHAT(params())) { wallet ->
            if (wallet != null) {
                // AcceptModel takes its default walletId from Constants.walletId when it is built;
                // this keeps that value set to the wallet just queried.
                Constants.walletId = wallet.walletId
                amount.set(wallet.balance)
            }
        }
    }

    fun back(view: View) = mActivity.finish()

    fun recharge(view: View) = open(RechargeActivity::class.java)

    fun withdraw(view: View) = open(WithdrawActivity::class.java)

    fun bill(view: View) = open(BillActivity::class.java)

    fun redPacket(view: View) = open(RedPacketsActivity::class.java)

    fun account(view: View) = open(AccountActivity::class.java)

    fun transfer(view: View) = open(TransferActivity::class.java)

    fun send(view: View) = open(RedPacketListActivity::class.java)

    fun receive(view: View) = open(AcceptActivity::class.java)

    fun myCard(view: View) = sdk(AuthType.ACCESS_CARDlIST.name)

    fun settings(view: View) = sdk(AuthType.ACCESS_SAFETY.name)

    private fun sdk(business: String) {
        // evoke's done is left as its no-op default: these businesses open the SDK's own screens
        // and nothing follows here when they report back. A failed token request shows only call's
        // toast.
        call(mActivity, api(mActivity).walletTokenCHAT(params("business" to business))) { evoke(mActivity, it!!, business) }
    }

    private fun open(screen: Class<*>) = mActivity.startActivity(Intent(mActivity, screen))
}

/*
 * Queries the user's wallet on start. With none, it opens the page that creates one. With one, it
 * stores the id in Constants and in the SDK's preferences, then opens the main screen with a
 * masked name.
 */
package com.welmebex.wepay.ui.viewModel

import android.content.Intent
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.utlis.SharedPreferencesUtil
import com.garribex.chat.R
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.ui.activity.MainActivity
import com.welmebex.wepay.ui.activity.OpenWalletActivity
import com.welmebex.wepay.ui.activity.StartActivity

/**
 * The wallet's first page: finds the user's wallet, then opens its main screen, or the page that opens one.
 */
class StartModel(private val mActivity: StartActivity) : BaseModel() {
    val message = ObservableField(mActivity.getString(R.string.wallet_loading))

    fun start() {
        call(mActivity, api(mActivity).walletQueryCHAT(params())) { wallet ->
            if (wallet == null) {
                mActivity.startActivity(Intent(mActivity, OpenWalletActivity::class.java))
            } else {
                Constants.walletId = wallet.walletId
                SharedPreferencesUtil.savePreference(mActivity.applicationContext, "walletId", "walletId", wallet.walletId)
                val name = wallet.name
                // The mask keeps the first character and, for names over two characters, the last:
                // "abc" becomes "a*c" and "ab" becomes "a*".
                mActivity.startActivity(
                    Intent(mActivity, MainActivity::class.java)
                        .putExtra("name", name.take(1) + "*" + (if (name.length > 2) name.takeLast(1) else ""))
                )
            }
            // Runs only on a result code of 1; an error leaves this page up behind its toast.
            mActivity.finish()
        }
    }
}

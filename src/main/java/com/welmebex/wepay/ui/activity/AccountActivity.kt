/*
 * Shows the account screen bound to an AccountModel, which is kept so its calls end with the
 * screen.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityAccountBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.AccountModel

class AccountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = keep(AccountModel(this))
        DataBindingUtil.setContentView<ActivityAccountBinding>(this, R.layout.activity_account).data = model
        // load runs after binding, once per creation.
        model.load()
    }
}

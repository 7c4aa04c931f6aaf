/*
 * Shows the withdraw screen bound to a WithdrawModel, which is kept so its calls end with the
 * screen.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityWithdrawBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.WithdrawModel

class WithdrawActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = keep(WithdrawModel(this))
        DataBindingUtil.setContentView<ActivityWithdrawBinding>(this, R.layout.activity_withdraw).data = model
        // load runs after binding, once per creation.
        model.load()
    }
}

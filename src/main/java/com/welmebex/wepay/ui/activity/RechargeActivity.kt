/*
 * Shows the recharge screen bound to a RechargeModel, which is kept so BaseActivity.onDestroy ends
 * its pending calls.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityRechargeBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.RechargeModel

class RechargeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityRechargeBinding>(this, R.layout.activity_recharge).data = keep(RechargeModel(this))
    }
}

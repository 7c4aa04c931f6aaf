/*
 * Shows the transfer screen bound to a TransferModel, which is kept so BaseActivity.onDestroy ends
 * its pending calls.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityTransfer2Binding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.TransferModel

class TransferActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityTransfer2Binding>(this, R.layout.activity_transfer2).data = keep(TransferModel(this))
    }
}

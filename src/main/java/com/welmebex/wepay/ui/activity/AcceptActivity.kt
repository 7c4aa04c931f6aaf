/*
 * Binds the accept layout to an AcceptModel built for the "requestId" extra. The model is kept, so
 * BaseActivity.onDestroy ends its calls when the screen is destroyed.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityAcceptBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.AcceptModel

/**
 * Receiving: a transfer or red packet by its request id.
 */
class AcceptActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityAcceptBinding>(this, R.layout.activity_accept).data =
            keep(AcceptModel(this, intent.getStringExtra("requestId")))
    }
}

/*
 * Binds the start screen to a StartModel and starts it right away.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityStartBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.StartModel

/**
 * Where the wallet starts: the user's wallet, or opening one.
 */
class StartActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityStartBinding>(this, R.layout.activity_start)
        binding.data = keep(StartModel(this))
        // data!! reads back the model set on the line above, so it is not null here.
        binding.data!!.start()
    }
}

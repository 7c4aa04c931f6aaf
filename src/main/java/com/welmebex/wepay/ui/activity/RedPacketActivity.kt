/*
 * Shows the red packet form for one kind, which is read from the "type" extra.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityRedPacketBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.RedPacketModel

class RedPacketActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, the kind RedPacketModel.ONE is used.
        val type = intent.getStringExtra("type") ?: RedPacketModel.ONE
        DataBindingUtil.setContentView<ActivityRedPacketBinding>(this, R.layout.activity_red_packet).data =
            keep(RedPacketModel(this, type))
    }
}

package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityRedPacketDetailsBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.AcceptModel

/**
 * One red packet of "my red packets", by its request id: open it into a wallet, or reject it.
 */
class RedPacketDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityRedPacketDetailsBinding>(this, R.layout.activity_red_packet_details).data =
            keep(AcceptModel(this, intent.getStringExtra("requestId")))
    }
}

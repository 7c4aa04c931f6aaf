/*
 * Lets the user pick a red packet kind and hands that kind to RedPacketActivity as the "type"
 * extra.
 */
package com.welmebex.wepay.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityRedPacketListBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.RedPacketModel

/**
 * The kinds of red packet to send: lucky, normal, one-to-one.
 */
class RedPacketListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityRedPacketListBinding>(this, R.layout.activity_red_packet_list)
        binding.rlLuck.setOnClickListener { send(RedPacketModel.LUCK) }
        binding.rlNormal.setOnClickListener { send(RedPacketModel.NORMAL) }
        binding.rlOne.setOnClickListener { send(RedPacketModel.ONE) }
    }

    private fun send(type: String) {
        startActivity(Intent(this, RedPacketActivity::class.java).putExtra("type", type))
        // finish closes this chooser, so going back from the form returns to the screen that
        // opened the chooser rather than to the chooser.
        finish()
    }
}

/*
 * Shows the wallet's main screen bound to a MainModel and reloads that model every time the screen
 * comes to the front.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityMain2Binding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.MainModel

/**
 * The wallet's main screen: the holder's (masked) name, the balance and the entries.
 */
class MainActivity : BaseActivity() {
    private lateinit var model: MainModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout carries its own toolbar, so the action bar is hidden.
        supportActionBar?.hide()
        val binding = DataBindingUtil.setContentView<ActivityMain2Binding>(this, R.layout.activity_main2)
        model = keep(MainModel(this))
        binding.data = model
        // Without a "name" extra, the title falls back to the wallet's main title.
        binding.toolbar.title = intent.getStringExtra("name") ?: getString(R.string.wallet_main)
        binding.toolbar.setTitleTextColor(android.graphics.Color.WHITE)
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume covers the first show and every return after a screen on top has
        // closed.
        model.load()
    }
}

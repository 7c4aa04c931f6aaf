/*
 * Binds the wallet-opening form to an OpenWalletModel and copies the spinner's choice into the
 * model's profession field.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityOpenWalletBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.OpenWalletModel

/**
 * Opening the wallet: the holder's name, ID card, mobile, nickname and profession (the spinner; its first
 * entry is the prompt, no profession).
 */
class OpenWalletActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityOpenWalletBinding>(this, R.layout.activity_open_wallet)
        val model = keep(OpenWalletModel(this))
        binding.data = model
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 stores an empty string, so the prompt is never taken as a profession.
                // Any other position stores that item's text; for example, position 2 stores the
                // third entry.
                model.profession.set(if (position == 0) "" else parent.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // With nothing selected, profession is cleared so it cannot keep an earlier
                // choice.
                model.profession.set("")
            }
        }
    }
}

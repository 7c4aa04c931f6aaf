/*
 * Shows a payment's result from the three extras that start puts in the intent. The time shown is
 * when this screen opens, taken from the device clock, not a time carried in the intent.
 */
package com.welmebex.wepay.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityEndingBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.welmebex.wepay.ui.base.BaseActivity

/**
 * The result page of a payment: what was done, when, the amount and how it was paid.
 */
class EndingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityEndingBinding>(this, R.layout.activity_ending)
        // The amount gets the currency symbol and a space in front, and appears in two views. A
        // missing "amount" extra is printed as "null" after the symbol.
        val amount = getString(R.string.wallet_symbol) + " " + intent.getStringExtra("amount")
        binding.content.text = intent.getStringExtra("content")
        // The timestamp uses the device's default locale and is formatted as year-month-day
        // followed by 24-hour time with seconds.
        binding.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        binding.amount1.text = amount
        binding.amount.text = amount
        binding.payWay.text = intent.getStringExtra("payWay")
        binding.finish.setOnClickListener { finish() }
    }

    companion object {
        /**
         * JvmStatic lets Java callers call EndingActivity.start directly. The extra keys used here
         * must match the ones onCreate reads.
         */
        @JvmStatic
        fun start(context: Context, content: String, amount: String, payWay: String) {
            context.startActivity(Intent(context, EndingActivity::class.java)
                .putExtra("content", content).putExtra("amount", amount).putExtra("payWay", payWay))
        }
    }
}

/*
 * The message comes from the "contentText" extra. Both the Done button and the back key run
 * onBackPressed. That method posts an ActivityRefreshEvent aimed at BankCardActivity, may reload
 * the wallet's cards and then closes the screen.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent

import org.greenrobot.eventbus.EventBus

/**
 * A card was added. Done refreshes the card list and, in a payment, opens the pay dialog again with the new card.
 */
class ResultActivity : BaseActivity() {

    override fun setContentView() {
        setContentView(R.layout.activity_result)
        findViewById<TextView>(R.id.content).text = intent.getStringExtra("contentText")
        val done = findViewById<Button>(R.id.finish)
        done.setBackgroundColor(Color.parseColor(Constants.buttonColor))
        // Done goes through onBackPressed so that the button and the back key share one exit path.
        done.setOnClickListener { onBackPressed() }
    }

    override fun initActionBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        toolbar.title = "添加成功"
        setSupportActionBar(toolbar)
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(ActivityRefreshEvent(BankCardActivity::class.java, true))
        val businessCode = intent.getStringExtra("businessCode")
        // The cards are reloaded only when the screen was not opened from the card list and a
        // business code came with it. For example, with isBankCardActivity true only the event is
        // posted. From a payment with a businessCode, getAllCardList also runs, with an empty id
        // if bindCardId is missing.
        if (!intent.getBooleanExtra("isBankCardActivity", false) && !TextUtils.isEmpty(businessCode)) {
            WalletPay.getInstance().getAllCardList(businessCode!!, intent.getStringExtra("bindCardId") ?: "")
        }
        super.onBackPressed()
    }
}

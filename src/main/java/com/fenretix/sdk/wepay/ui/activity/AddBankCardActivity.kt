/*
 * Runs the add-bank-card screen. It inflates activity_add_bank through data binding, attaches an
 * AddBankCardModel and keeps a checkbox flag mirrored into the binding. The toolbar takes its
 * colour from Constants and its title from the launching intent. Pressing back can report a cancel
 * to the WalletPay callback, and refresh events naming this activity or two related ones can close
 * it.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.databinding.ActivityAddBankBinding
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.viewModel.AddBankCardModel

class AddBankCardActivity : BaseActivity() {
    /**
     * Stays null until setContentView assigns it, so every later use goes through a safe call or a
     * null check.
     */
    var binding: ActivityAddBankBinding? = null

    //勾选框是否选中
    private var check = false

    override fun setContentView() {
        binding =
            DataBindingUtil.setContentView(
                this@AddBankCardActivity,
                R.layout.activity_add_bank
            )
        // Color.parseColor throws IllegalArgumentException if Constants.buttonColor is not a valid colour string.
        findViewById<Button>(R.id.add).setBackgroundColor(Color.parseColor(Constants.buttonColor))
    }

    override fun fetchData() {
        binding?.data = AddBankCardModel(this@AddBankCardActivity)
        binding?.check = check
        // Each tap flips the flag and swaps the image. For example, false becomes true, the
        // background becomes ic_check, and the binding's check becomes true.
        findViewById<ImageButton>(R.id.iv_check)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (check) {
                        check = false
                        findViewById<ImageButton>(R.id.iv_check)
                            .setBackgroundResource(R.mipmap.ic_uncheck)
                    } else {
                        check = true
                        findViewById<ImageButton>(R.id.iv_check)
                            .setBackgroundResource(R.mipmap.ic_check)
                    }
                    if (binding != null) {
                        binding!!.setCheck(check)
                    }
                }
            })
    }

    override fun initActionBar() {
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(Constants.toolBarColor))
            // getExtras()!! throws NullPointerException if the activity was started without
            // extras. A missing "toolBarTitle" only yields a null title.
            findViewById<Toolbar>(R.id.toolbar).setTitle(
                intent.getExtras()!!.getString(
                    "toolBarTitle"
                )
            )
            setSupportActionBar(findViewById(R.id.toolbar))
            if (getSupportActionBar() != null) getSupportActionBar()!!.setDisplayHomeAsUpEnabled(
                true
            )

    }

    override fun onBackPressed() {
        // A cancel is reported only when businessCode is non-empty and isAuth is not true. An
        // absent isAuth counts as false, so an intent with just businessCode fires the callback.
        if (!TextUtils.isEmpty(intent.getStringExtra("businessCode")) && !intent.getBooleanExtra(
                "isAuth",
                false
            )
        ) {
            WalletPay.getInstance().walletPayCallback
                .callback(
                    intent.getStringExtra("businessCode"),
                    Status.CANCEL.name,
                    "用户取消"
                )
        }
        // Runs in every case, so the activity still closes after any callback.
        super.onBackPressed()
    }

    override fun onEvent(event: ActivityRefreshEvent) {
        // Events for any other activity class are ignored, and a matching event with isFinish
        // false does nothing.
        if (event.activity == FindPasswordActivity::class.java || event.activity == AddBankCardActivity::class.java || event.activity == BankCardActivity::class.java) {
            if (event.isFinish) {
                finish()
            }
        }
    }

}

/*
 * Hosts the password check screen, whose layout is driven by a CheckPwdViewModel through data
 * binding, and reports a cancel to the WalletPay callback when the user backs out of a business
 * flow.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.databinding.ActivityCheckPwdBinding
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.viewModel.CheckPwdViewModel

import kotlinx.android.synthetic.main.activity_check_pwd.*

class CheckPwdActivity : BaseActivity() {
    var binding: ActivityCheckPwdBinding? = null

    override fun setContentView() {
        // FLAG_SECURE keeps the password screen out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = DataBindingUtil.setContentView<ActivityCheckPwdBinding>(this, R.layout.activity_check_pwd)
    }

    override fun fetchData() {
        // Needs binding to be set by setContentView first, or the !! throws.
        binding!!.data = CheckPwdViewModel(this)
    }

    override fun initActionBar() {
        val intent = getIntent()
        val bundle = intent.extras
        var action = ""
        // Throws if the intent has no extras. A missing sourceType reads as 0 and gets the title
        // 身份认证 (identity verification), while 1 or 3, as sent by BankCardActivity, leave the title
        // empty.
        when (bundle!!.getInt("sourceType")) {
            1, 3 -> {
            }
            else -> action = "身份认证"
        }
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        toolbar.setTitle(action)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        // A cancel is reported only when a non-empty businessCode was passed in.
        if (!TextUtils.isEmpty(intent.getStringExtra("businessCode"))) {
            WalletPay.getInstance().walletPayCallback.callback(intent.getStringExtra("businessCode"), Status.CANCEL.name, "用户取消")
        }
        super.onBackPressed()
    }
}

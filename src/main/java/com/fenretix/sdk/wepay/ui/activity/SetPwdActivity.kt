/*
 * BaseActivity inflates the binding in setContentView and then binds a SetPwdViewModel in
 * fetchData. The model calls onPasswordSet once the server accepts the password. Leaving by back
 * or the up arrow instead reports a cancel for the business code the screen was opened with.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.TextUtils

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.databinding.ActivitySetPwdBinding
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel
import com.fenretix.wepay.a.ToastUtil

import org.greenrobot.eventbus.EventBus

/**
 * Sets a new pay password (the first one, or after it was forgotten), then goes on with the business it was
 * asked for.
 */
class SetPwdActivity : BaseActivity() {
    /**
     * Assigned in setContentView, which BaseActivity's onCreate runs before fetchData reads it.
     */
    lateinit var binding: ActivitySetPwdBinding

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pwd)
    }

    override fun fetchData() {
        binding.data = SetPwdViewModel(this)
    }

    override fun initActionBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        toolbar.title = "设置支付密码"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** The password is set: the find-password screens close and the business goes on. */
    fun onPasswordSet() {
        ToastUtil.showToast(applicationContext, "支付密码设置成功")
        // Goes out on the default EventBus, which every BaseActivity is registered on. Without a
        // business code, the toast, this event and finish are all that happen.
        EventBus.getDefault().post(ActivityRefreshEvent(FindPasswordActivity::class.java, true))
        val businessCode = intent.getStringExtra("businessCode")
        if (!TextUtils.isEmpty(businessCode)) WalletPay.getInstance().passHandle(businessCode!!)
        finish()
    }

    override fun onBackPressed() {
        val businessCode = intent.getStringExtra("businessCode")
        if (!TextUtils.isEmpty(businessCode)) {
            // The wallet callback hears CANCEL for the same business code that onPasswordSet would
            // have continued. This way the caller learns that the flow ended without a password.
            WalletPay.getInstance().walletPayCallback.callback(businessCode!!, Status.CANCEL.name, "用户取消")
        }
        super.onBackPressed()
    }
}

/*
 * The certificate row opens CertificateActivity in update mode, with VERIFY_CERT as the current
 * step and ACCESS_SAFETY as the business. The delete row passes the merchant, wallet and request
 * ids from Constants to the wallet's delete. The password row opens FindPasswordActivity.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity

/**
 * Security settings: update or delete this device's certificate, or find the pay password again.
 */
class SettingActivity : BaseActivity() {

    override fun setContentView() {
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.certificate).setOnClickListener {
            startActivity(
                Intent(applicationContext, CertificateActivity::class.java)
                    .putExtra("toolBarTitle", "更新证书")
                    .putExtra("updateCertificate", true)
                    .putExtra("currentBusinessCode", AuthType.VERIFY_CERT.name)
                    .putExtra("businessCode", AuthType.ACCESS_SAFETY.name)
            )
        }
        findViewById<View>(R.id.delete_certificate).setOnClickListener {
            WalletPay.getInstance().delete(Constants.merchantId, Constants.walletId, Constants.requestId)
        }
        findViewById<View>(R.id.forget_password).setOnClickListener {
            startActivity(Intent(applicationContext, FindPasswordActivity::class.java))
        }
    }

    override fun initActionBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        toolbar.title = "安全设置"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        // The toolbar's up arrow also lands here through BaseActivity.onSupportNavigateUp, so both
        // exits report ACCESS_SAFETY as cancelled.
        WalletPay.getInstance().walletPayCallback.callback(AuthType.ACCESS_SAFETY.name, Status.CANCEL.name, "用户取消")
        super.onBackPressed()
    }
}

/*
 * Runs the identity-check screen. It inflates activity_authentication through data binding, fills
 * the ID-number hint and the code-recipient label from Constants, and attaches an
 * AuthenticationModel. When the intent carries isCer true, it asks that model to send at once. The
 * toolbar title is chosen by matching the currentBusinessCode extra against AuthType names. A back
 * press can report a cancel to the WalletPay callback before closing.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.databinding.ActivityAuthenticationBinding
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel

class AuthenticationActivity : BaseActivity() {
    /**
     * Reading this before setContentView assigns it throws UninitializedPropertyAccessException.
     * fetchData depends on that assignment having happened first.
     */
    lateinit var binding: ActivityAuthenticationBinding

    override fun setContentView() {
        binding =
            DataBindingUtil.setContentView(
                this@AuthenticationActivity,
                R.layout.activity_authentication
            )
        findViewById<Button>(R.id.install).setBackgroundColor(Color.parseColor(Constants.buttonColor))
        val edIdNun = findViewById<EditText>(R.id.ed_id_num)
        edIdNun.setHint("请输入" + Constants.nameDesc + "的身份证号")
        val mobile = findViewById<TextView>(R.id.mobile)
        mobile.setText("接收验证码:" + Constants.mobileDesc)
    }

    override fun fetchData() {
        binding.data = AuthenticationModel(this@AuthenticationActivity)
        // An absent isCer extra defaults to false, so the model is created without calling
        // initSend.
        if (intent.getBooleanExtra("isCer", false)) {
            binding.data?.initSend()
        }
    }

    override fun initActionBar() {
        val mBusinessCode = intent.getStringExtra("currentBusinessCode")
        var title = "身份验证"
        // mBusinessCode is nullable, and Kotlin's String?.equals returns false for a null receiver
        // here. So a missing or unmatched code keeps the default title, while for example
        // "RECHARGE" selects the recharge title.
        if (mBusinessCode.equals(AuthType.VERIFY_CERT.name)) {
            title = "安装数字证书"
        } else if (mBusinessCode.equals(AuthType.FIRSTSET_PASSWORD.name)) {
            title = "设置新支付密码"
        } else if (mBusinessCode.equals(AuthType.ACCESS_SAFETY.name)) {
            title = "安全设置"
        } else if (mBusinessCode.equals(AuthType.ACCESS_CARDlIST.name)) {
            title = "我的银行卡"
        } else if (mBusinessCode.equals(AuthType.RECHARGE.name)) {
            title = "充值"
        } else if (mBusinessCode.equals(AuthType.TRANSFER.name)) {
            title = "转账"

        } else if (mBusinessCode.equals(AuthType.WITHHOLDING.name)) {
            title = "提现"

        }else if (mBusinessCode.equals(AuthType.REDPACKET.name)) {
            title = "发红包"

        }


        // The title is set on the Toolbar before it becomes the support action bar.
        findViewById<Toolbar>(R.id.toolbar).setTitle(title)

        // parseColor throws IllegalArgumentException if Constants.toolBarColor is not a valid colour string.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        setSupportActionBar(findViewById(R.id.toolbar))
        // Enables the home/up arrow only when an action bar was actually installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            getSupportActionBar()!!.setHomeButtonEnabled(true)
        }
    }

    override fun onBackPressed() {
        // Unlike the add-card screen, this checks the updateCertificate flag rather than isAuth. A
        // non-empty businessCode without that flag reports CANCEL.
        if (!TextUtils.isEmpty(intent.getStringExtra("businessCode")) && !intent.getBooleanExtra(
                "updateCertificate", false
            )
        ) {
            WalletPay.getInstance().walletPayCallback
                .callback(
                    intent.getStringExtra("businessCode"),
                    Status.CANCEL.name,
                    "用户取消"
                )
        }
        // Always runs, so the screen closes whether or not a callback was sent.
        super.onBackPressed()
    }

}

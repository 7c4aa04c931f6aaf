/*
 * Shows the certificate screen and, when the button is pressed, requests authentication data from
 * the server before moving on to AuthenticationActivity. The updateCertificate extra switches the
 * button text, the status label, the icon and the toolbar title into update mode. authSms sends a
 * request with encryption off and shows a loading dialog. On a SUCCESS status it stores the
 * returned descriptions in Constants, starts AuthenticationActivity with the forwarded extras and
 * the kaptchaId, and finishes this screen.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_certificate.*

class CertificateActivity : BaseActivity() {

    override fun setContentView() {
        setContentView(R.layout.activity_certificate)
        // The button colour comes from Constants.buttonColor, which must be a string
        // Color.parseColor accepts, or the call throws.
        authentication.setBackgroundColor(Color.parseColor(Constants.buttonColor))
        // Update mode relabels the button 更新 (update), marks the certificate as installed on this
        // device and shows the anquan icon; otherwise the anquan2 icon is shown.
        if (intent.getBooleanExtra("updateCertificate", false)) {
            authentication.text = "更新"
            installed.text = "当前设备已安装"
            iv.setImageResource(R.mipmap.anquan)
        } else {
            iv.setImageResource(R.mipmap.anquan2)
        }
        authentication!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                authSms()
            }
        })
    }

    // The loading dialog is hidden on any delivered result; a status other than SUCCESS ends there
    // with no message, and request errors go to FailedFlowable.
    private fun authSms() {
        val api = RetrofitClient.instance
                .create(applicationContext, WepayApi::class.java)
        showLoadingDialog()
        api.authSms(RequestBean.IsEncryption(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Consumer<Beans.AuthSmsResult> {
                    override fun accept(result: Beans.AuthSmsResult) {
                        hideLoadingDialog()
                        if ("SUCCESS" == result!!.status) {
                            // These values are stored in Constants before AuthenticationActivity is
                            // started.
                            Constants.nameDesc = result!!.nameDesc
                            Constants.idCardNoDesc = result.idCardNoDesc
                            Constants.mobileDesc = result.mobileDesc
                            iv.postDelayed(object : Runnable {
                                override fun run() {
                                }
                            }, 2.toLong())
                            // businessCode, currentBusinessCode and updateCertificate are
                            // forwarded unchanged from this activity's intent, isCer is set to
                            // true, and kaptchaId comes from the server result.
                            startActivity(Intent(applicationContext, AuthenticationActivity::class.java)
                                    .putExtra("businessCode", intent.getStringExtra("businessCode"))
                                    .putExtra("isCer", true)
                                    .putExtra("updateCertificate", intent.getBooleanExtra("updateCertificate", false))
                                    .putExtra("kaptchaId", result.kaptchaId)
                                    .putExtra("currentBusinessCode", intent.getStringExtra("currentBusinessCode"))
                            )
                            // Finishing removes this screen from the back stack, so pressing back
                            // in AuthenticationActivity does not return here.
                            finish()
                        }
                    }
                }, FailedFlowable(this))
    }

    override fun initActionBar() {
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        // The title is changed only in update mode; otherwise the toolbar keeps its existing
        // title.
        if (intent.getBooleanExtra("updateCertificate", false)) {
            toolbar.setTitle("更新证书")
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onBackPressed() {
        // CANCEL is reported only when a non-empty businessCode was passed in and this is not a
        // certificate update.
        if (!TextUtils.isEmpty(intent.getStringExtra("businessCode")) && !intent.getBooleanExtra("updateCertificate", false)) {
            WalletPay.getInstance().walletPayCallback.callback(intent.getStringExtra("businessCode"), Status.CANCEL.name, "用户取消")
        }
        super.onBackPressed()
    }
}

/*
 * On a button press, takes one front-camera photo, shows it, and posts it Base64-encoded to the
 * server's person check. If both status and authStatus in the reply are SUCCESS, it hands the
 * intent's business-code extras to WalletPay.passHandle and closes. Otherwise it shows the
 * server's cause in a dialog. Backing out reports CANCEL to the wallet callback when a
 * businessCode extra was given.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.fenretix.crypt.core.java.utils.Base64
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import standin.camera.FrontCamera

/**
 * Live detection: a photo from the front camera goes to the wallet server; once it passes, the flow goes on as
 * the identity check would have.
 */
class HtcjActivity : BaseActivity() {

    /**
     * The button colour comes from Constants.buttonColor, so a value Color.parseColor cannot read
     * throws here.
     */
    override fun setContentView() {
        setContentView(R.layout.activity_htcj)
        val start = findViewById<Button>(R.id.start)
        start.setBackgroundColor(Color.parseColor(Constants.buttonColor))
        start.setOnClickListener { detect() }
    }

    private fun detect() {
        val photo = FrontCamera.takePicture()
        findViewById<ImageView>(R.id.iv).setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.size))
        showLoadingDialog()
        // The request runs on an IO thread and its result is handled on the main thread, where the
        // dialog and views can be touched.
        RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
            .authPerson(RequestBean.AuthPerson(String(Base64.encodeBase64(photo))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                hideLoadingDialog()
                // Both fields must be SUCCESS. For example, status SUCCESS with authStatus FAIL
                // goes to the message dialog.
                if ("SUCCESS" == it.status && "SUCCESS" == it.authStatus) {
                    // Missing string extras become empty strings, and isPassword defaults to true
                    // when absent.
                    WalletPay.getInstance().passHandle(
                        intent.getStringExtra("currentBusinessCode") ?: "",
                        intent.getBooleanExtra("isPassword", true),
                        intent.getStringExtra("businessCode") ?: ""
                    )
                    finish()
                } else {
                    // An empty cause is replaced by a generic unknown-error text.
                    Alert2ChooseDialog().showMessage(this, if (TextUtils.isEmpty(it.cause)) "未知异常" else it.cause, "", "确定")
                }
            }, FailedFlowable(this))
    }

    override fun initActionBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        toolbar.title = intent.getStringExtra("toolBarTitle")
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        val businessCode = intent.getStringExtra("businessCode")
        // With no businessCode extra, nothing is reported and the screen just closes.
        if (!TextUtils.isEmpty(businessCode)) {
            WalletPay.getInstance().walletPayCallback.callback(businessCode!!, Status.CANCEL.name, "用户取消")
        }
        super.onBackPressed()
    }
}

/*
 * The layout binds the card number to bankName1 and the phone to phone, and isClick is true while
 * a submission runs. sure sends both with a millisecond timestamp and the device's Android id. A
 * matching answer opens the SMS-code screen, other answers show the server's cause, and network
 * failures go to FailedFlowable, with isClick reset on every path.
 */
package com.fenretix.sdk.wepay.ui.viewModel

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField

import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.activity.AddBankCardActivity
import com.fenretix.sdk.wepay.ui.activity.AuthenticationPhoneActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.SystemUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * A card to bind: its number (bankName1) and the phone the bank knows; submitting sends the SMS code and opens
 * the code screen, with the card number under the "bankName" extra.
 */
class AddBankCardModel(private val mActivity: AddBankCardActivity) {
    /**
     * Read from Constants.nameDesc once, when the model is built.
     */
    val name = ObservableField(Constants.nameDesc)
    val bankName1 = ObservableField("")
    val phone = ObservableField("")
    val isClick = ObservableField(false)

    fun sure(view: View) {
        isClick.set(true)
        mActivity.showLoadingDialog()
        val phoneNumber = phone.get()!!
        val cardNumber = bankName1.get()!!
        val deviceNo = SystemUtils.getAndroidId(mActivity.applicationContext)
        // Requests run on the io scheduler and results arrive on the main thread, so both
        // callbacks below may touch dialogs and start screens.
        RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
            .bindCardSubmit(RequestBean.BindCardSubmit(phoneNumber, cardNumber, System.currentTimeMillis().toString(), deviceNo))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mActivity.hideLoadingDialog()
                isClick.set(false)
                // Both must hold. A SUCCESS status with any bindStatus other than PROCESS falls
                // through to the error dialog.
                if ("SUCCESS" == it.status && "PROCESS" == it.bindStatus) {
                    // The extras this screen was opened with are copied forward. That way the code
                    // screen knows the business code and which flow led here, with false as the
                    // default for each missing flag.
                    val extras = mActivity.intent
                    mActivity.startActivity(
                        Intent(mActivity.applicationContext, AuthenticationPhoneActivity::class.java)
                            .putExtra("isAdd", true)
                            .putExtra("phoneNumber", phoneNumber)
                            .putExtra("bankName", cardNumber)
                            .putExtra("allowCredit", "false")
                            .putExtra("bindCardId", it.bindCardId)
                            .putExtra("businessCode", extras.getStringExtra("businessCode"))
                            .putExtra("source", extras.getStringExtra("source"))
                            .putExtra("isAuth", extras.getBooleanExtra("isAuth", false))
                            .putExtra("isForgetPassword", extras.getBooleanExtra("isForgetPassword", false))
                            .putExtra("isBankCardActivity", extras.getBooleanExtra("isBankCardActivity", false))
                    )
                } else {
                    // With an empty cause, 未知异常 is shown instead. The left text is empty, so the
                    // dialog has only the 确定 button.
                    Alert2ChooseDialog().showMessage(mActivity, if (TextUtils.isEmpty(it.cause)) "未知异常" else it.cause, "", "确定")
                }
            }, object : FailedFlowable(mActivity) {
                // Only the flag is reset here; any other handling of the error is
                // FailedFlowable's.
                override fun onFlowError() {
                    isClick.set(false)
                }
            })
    }

    /** 隐私政策 */
    fun look(view: View) {
        mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.privacyPolicyUrl)))
    }

    /** 服务协议 */
    fun service(view: View) {
        mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.serviceAgreementUrl)))
    }
}

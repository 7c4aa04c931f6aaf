/*
 * Drives the screen where the user receives an SMS code for a phone number and confirms it, either
 * to finish adding a bank card or to pass phone authentication. The isAdd intent extra picks the
 * path: with it, Send resubmits the card-binding request and Next confirms the binding; without
 * it, Send requests an SMS code and Next authenticates with it. Both paths share bindId, which
 * each successful Send overwrites and each Next sends to the server with the entered code. A
 * Handler runs the resend countdown. The Handler's pending messages are cleared on destroy.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.databinding.ActivityAuthenticationPhoneBinding
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.SystemUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Screen setup happens in two overrides: setContentView binds the layout and picks the starting
 * state, and initActionBar sets up the toolbar and both button listeners.
 */
class AuthenticationPhoneActivity : BaseActivity() {

    /**
     * Id paired with the entered code on Next. In add mode it is first read from the intent, and a
     * later Send replaces it with the server's bindCardId. In auth mode it holds the kaptchaId
     * from the last SMS response.
     */
    private var bindId = ""
    /**
     * Bound into the layout in setContentView; Next reads it with !! to get the entered code.
     */
    val msgCode = ObservableField("")
    val isSend = ObservableField(false)
    private lateinit var binding: ActivityAuthenticationPhoneBinding
    /**
     * Drives the resend countdown: msg.what is the seconds left, and each message reposts itself
     * one second later with what reduced by one.
     */
    val handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Worked case: a Send success shows "60s" and posts 59. The button then shows 59s, 58s
            // and so on, one per second, until a message with what 0 arrives.
            if (msg.what > 0) {
                val i = msg.what
                findViewById<Button>(R.id.send).text = "${i}s"
                sendEmptyMessageDelayed(i - 1, 1000)
            }else {
                // When the count reaches 0, the button text, text colour and enabled state are
                // restored so the user can request another code.
                findViewById<Button>(R.id.send).text = getString(com.fenretix.sdk.wepay.R.string.send_kaptcha_again)
                findViewById<Button>(R.id.send).setTextColor(Color.parseColor("#1494fc"))
                findViewById<Button>(R.id.send).isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // Removing all pending messages stops the countdown chain, so no message touches the views
        // after the activity is gone.
        handle.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Besides the toolbar, both click listeners are wired here, so they exist only after
     * initActionBar has run.
     */
    override fun initActionBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        findViewById<Button>(R.id.send).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                showLoadingDialog()
                // A fresh API proxy is created on every click. The cast fails if
                // RetrofitClient.instance is null.
                val wepayApi = RetrofitClient.instance?.create(applicationContext, WepayApi::class.java) as WepayApi
                // Add mode resends by submitting the whole bind-card request again, using the
                // phone, bank and credit extras passed in. The cast on each extra throws if that
                // extra is missing.
                if(intent.getBooleanExtra("isAdd",false) ){
                    val phoneNumber: String = intent.getStringExtra("phoneNumber") as String
                    val bankName = intent.getStringExtra("bankName") as String
                    // The order id is the current time in milliseconds, so each resend submits a
                    // new order.
                    val order = System.currentTimeMillis().toString() + ""
                    val imei = SystemUtils.getAndroidId(applicationContext)
                    val allowCredit = intent.getStringExtra("allowCredit") as String
                    wepayApi.bindCardSubmit(RequestBean.BindCardSubmit(phoneNumber, bankName, order, imei, allowCredit))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<Beans.BindCard> {
                                // A resend counts as accepted only when status is SUCCESS and the
                                // binding is still PROCESS. In that case the button is locked and
                                // the countdown starts.
                                if (it.status == "SUCCESS" && it.bindStatus == "PROCESS") {
                                    isSend.set(true)
                                    hideLoadingDialog();
                                    findViewById<Button>(R.id.send).text = "60s"
                                    findViewById<Button>(R.id.send).isEnabled = false
                                    // The new bindCardId replaces the one from the intent, so Next
                                    // confirms the latest submission.
                                    bindId = it.bindCardId
                                    handle.sendEmptyMessageDelayed(59, 1000)
                                } else {
                                    hideLoadingDialog();
                                    // An empty cause falls back to a fixed message in the dialog.
                                    val cause = if (TextUtils.isEmpty(it.cause)) "未知异常" else it.cause
                                    Alert2ChooseDialog().showMessage(this@AuthenticationPhoneActivity, cause, "", "确定")
                                }
                            }, FailedFlowable(this@AuthenticationPhoneActivity))
                }else {
                    // Auth mode only asks for an SMS to the phone number from the extras. Stream
                    // errors in both branches go to FailedFlowable.
                    val phoneNumber = intent.extras.getString("phoneNumber")
                    wepayApi.sendBindCardPhoneSms(RequestBean.BindSendSms(phoneNumber))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<Beans.Captcha> {
                                isSend.set(true)
                                hideLoadingDialog();
                                findViewById<Button>(R.id.send).text = "60s"
                                findViewById<Button>(R.id.send).isEnabled = false
                                // A null kaptchaId leaves the previous bindId in place.
                                if(it.kaptchaId != null) { bindId = it.kaptchaId!! }
                                handle.sendEmptyMessageDelayed(59,1000)
                            },FailedFlowable(this@AuthenticationPhoneActivity))
                }

            }
        })
        findViewById<Button>(R.id.next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val wepayApi = RetrofitClient.instance?.create(applicationContext, WepayApi::class.java) as WepayApi
                showLoadingDialog()
                // isSend is cleared before the request, so the bound layout sees it as false no
                // matter how the request ends.
                isSend.set(false)
                if(intent.getBooleanExtra("isAdd",false)) {
                    // Add mode confirms the binding with bindId and the entered code. It throws if
                    // msgCode holds null.
                    wepayApi.bindCardConfirm(RequestBean.BindCardConfirm(bindId, msgCode.get()!!))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<Beans.BindCard> {
                                hideLoadingDialog()
                                // Success needs both status and bindStatus to equal SUCCESS.
                                if ("SUCCESS" == it.status && "SUCCESS" == it.bindStatus) {
                                    // In the forgot-password flow, the user goes on to
                                    // SetPwdActivity with isAdd set to true. A refresh event is
                                    // posted for BankCardActivity, and return@Consumer skips the
                                    // result screen.
                                    if(intent.getBooleanExtra("isForgetPassword",false)){
                                        startActivity(
                                                Intent(applicationContext, SetPwdActivity::class.java)
                                                .putExtra("businessCode",intent.getStringExtra("businessCode"))
                                                .putExtra("source",intent.getStringExtra("source"))
                                                .putExtra("isAuth",intent.getBooleanExtra("isAuth",false))
                                                .putExtra("isAdd",true)
                                                .putExtra("isForgetPassword",intent.getBooleanExtra("isForgetPassword",false))
                                        )
                                        val activityRefreshEvent = ActivityRefreshEvent(BankCardActivity::class.java,true)
                                        EventBus.getDefault().post(activityRefreshEvent)
                                        finish()
                                        return@Consumer
                                    }
                                    // The card type picks the label shown on ResultActivity, for
                                    // example "你已添加" plus the bank name plus the credit or debit
                                    // label.
                                    val name = if (CardType.CREDIT_CARD.name == it.cardType) "信用卡" else "储蓄卡"
                                    startActivity(
                                            Intent(applicationContext, ResultActivity::class.java)
                                                    .putExtra("bindCardId",it.bindCardId)
                                                    .putExtra("contentText", "你已添加${it.bankName}${name}")
                                                    .putExtra("isBankCardActivity",intent.getBooleanExtra("isBankCardActivity",false)
                                                    )
                                                    .putExtra("businessCode",intent.getStringExtra("businessCode")))
                                    finish()
                                } else {
                                    // With error EJ0000518 in the forgot-password flow, the user
                                    // still moves on to SetPwdActivity, but without the isAdd
                                    // extra. Any other failure shows the cause in a dialog.
                                    if(ErrorCode.EJ0000518.name == it.code && intent.getBooleanExtra("isForgetPassword",false)){
                                        startActivity(
                                        Intent(applicationContext, SetPwdActivity::class.java)
                                                .putExtra("businessCode",intent.getStringExtra("businessCode"))
                                                .putExtra("source",intent.getStringExtra("source"))
                                                .putExtra("isAuth",intent.getBooleanExtra("isAuth",false))
                                                .putExtra("isForgetPassword",intent.getBooleanExtra("isForgetPassword",false)))
                                        finish()
                                        return@Consumer
                                    }
                                    val cause = if (TextUtils.isEmpty(it.cause)) "未知异常" else it.cause
                                    Alert2ChooseDialog().showMessage(this@AuthenticationPhoneActivity, cause, "", "确定")
                                }
                            }, FailedFlowable(this@AuthenticationPhoneActivity))
                }else {
                    val phoneNumber = intent.extras.getString("phoneNumber")
                    // Auth mode checks the phone number, bindId (the kaptchaId) and the entered
                    // code together.
                    wepayApi.authBindCardPhoneSms(RequestBean.BindCardPhoneSms(phoneNumber,bindId,msgCode.get()!!))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<Beans.AuthUser> {
                                hideLoadingDialog()
                                // Only status and authStatus both equal to SUCCESS move on to
                                // SetPwdActivity. The isAuth, businessCode, source and
                                // isForgetPassword extras are forwarded.
                                if ("SUCCESS" == it.status && "SUCCESS" == it.authStatus) {
                                    startActivity(
                                            Intent(applicationContext, SetPwdActivity::class.java)
                                                    .putExtra("isAuth",intent.getBooleanExtra("isAuth",false))
                                                    .putExtra("businessCode",intent.getStringExtra("businessCode"))
                                                    .putExtra("source",intent.getStringExtra("source"))
                                                    .putExtra("isForgetPassword",intent.getBooleanExtra("isForgetPassword",false)))
                                    finish()
                                } else {
                                    val cause = if (TextUtils.isEmpty(it.cause)) "未知异常" else it.cause
                                    Alert2ChooseDialog().showMessage(this@AuthenticationPhoneActivity, cause, "", "确定")
                                }
                            }, FailedFlowable(this@AuthenticationPhoneActivity))
                }
            }
        })
    }



    override fun setContentView() {
        // This replaces the normal layout inflation, so binding is ready before the fields are
        // attached below.
        binding = DataBindingUtil.setContentView(
            this,
            com.fenretix.sdk.wepay.R.layout.activity_authentication_phone
        )
        //改变背景色
        findViewById<Button>(R.id.next).setBackgroundColor(Color.parseColor(Constants.buttonColor))
        // The layout gets the same ObservableField instances that the click handlers read and set.
        binding.msgCode = msgCode
        binding.isSend = isSend
        val string = intent.getStringExtra("phoneNumber")
        // Masking keeps the first three and last four characters. For example, 12345678901 becomes
        // 123****8901. Numbers of four characters or fewer keep the layout's default text.
        if (!TextUtils.isEmpty(string) && string.length > 4) {
            findViewById<TextView>(R.id.mobile).text = "接收验证码:${string.substring(0, 3)}****${
                string.substring(
                    string.length - 4,
                    string.length
                )
            }"
        }
        // In add mode the caller already holds a bindCardId, so the countdown starts at once. Send
        // shows its layout text, is disabled, and first shows "59s" one second later.
        if (intent.getBooleanExtra("isAdd",false)) {
            findViewById<Button>(R.id.send).isEnabled = false
            handle.sendEmptyMessageDelayed(59, 1000)
            isSend.set(true)
            // This is the bindId used if Next is pressed before any resend.
            bindId = intent.getStringExtra("bindCardId")
        } else {
            // In auth mode no code has been sent yet, so Send starts enabled and isSend starts
            // false.
            isSend.set(false)
            findViewById<Button>(R.id.send).isEnabled = true
        }
    }
}

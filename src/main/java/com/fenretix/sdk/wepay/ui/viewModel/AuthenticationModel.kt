/*
 * Runs an identity check for a wallet: one bound screen requests a text-message code, counts down
 * before another can be sent, then submits the ID number, code and code id. Each call goes through
 * a Retrofit client built by RetrofitClient, runs on the IO scheduler and comes back on the main
 * thread, where `mActivity`'s loading dialog and bindings are updated. A boolean extra on the
 * launching intent chooses between two send endpoints in `send`, and between user authentication
 * and certificate generation in `sure`. `kaptchaId` is shared state: set by a send, by `initSend`
 * or by the intent, and read by both submit paths.
 */
package com.fenretix.sdk.wepay.ui.viewModel

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField

import com.fenretix.crypt.core.java.utils.Base64
import com.fenretix.crypt.core.java.utils.Md5Util
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.activity.AuthenticationActivity
import com.fenretix.sdk.wepay.ui.activity.HtcjActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.FileUtils
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.SystemUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.FileInputStream
import java.security.Key
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Enumeration

class AuthenticationModel(private val mActivity: AuthenticationActivity) {
    val name = ObservableField(Constants.nameDesc)
    val idNum = ObservableField("")
    val phone = ObservableField("")
    val msgCode = ObservableField("")
    /**
     * Set true when a code has been sent and the countdown starts, and back to false when `sure`
     * submits.
     */
    val isSend = ObservableField(false)

    /**
     * Id of the last sent code; both submit requests carry it, so it must be refreshed by each
     * successful send.
     */
    private var kaptchaId: String? = mActivity.intent.getStringExtra("kaptchaId")

    /**
     * The boolean extra picks the endpoint; when it is absent this method defaults to `authSms`,
     * while `sure` treats the same missing extra as false. Errors on either path are handed to
     * `FailedFlowable`.
     */
    fun send(view: View) {
        mActivity.showLoadingDialog()

        RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java).run {
            if (mActivity.intent.getBooleanExtra("", true)) {
                authSms(RequestBean.IsEncryption(false)).subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    Consumer { authSmsResult ->
                        mActivity.hideLoadingDialog()
                        // Only a SUCCESS status starts the countdown; any other status just closes
                        // the loading dialog and leaves the button enabled.
                        if ("SUCCESS" == authSmsResult.status) {
                            isSend.set(true)
                            mActivity.hideLoadingDialog()
                            mActivity.binding!!.send.text = ""
                            mActivity.binding!!.send.isEnabled = false
                            kaptchaId = authSmsResult.kaptchaId
                            // Starts the countdown: message 59 arrives after one second, and each
                            // later message is one lower, so 0 arrives at about 60 s and
                            // re-enables the button.
                            handle.sendEmptyMessageDelayed(59, 1000)
                        }

                    }, FailedFlowable(mActivity)
                )
            } else {
                // Unlike `authSms`, this response's status is not checked; any emitted result
                // starts the countdown.
                sendCaptcha(RequestBean.SendSms(Constants.walletId)).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                    isSend.set(true)
                    mActivity.hideLoadingDialog()
                    mActivity.binding!!.send.text = ""
                    mActivity.binding!!.send.isEnabled = false
                    kaptchaId = it.kaptchaId
                    handle.sendEmptyMessageDelayed(59, 1000)
                }, FailedFlowable(mActivity))
            }
        }
    }

    fun sure(view: View) {
        // No submit is allowed without a code id unless the flag routes to certificate generation.
        if (!mActivity.intent.getBooleanExtra("", false) && TextUtils.isEmpty(kaptchaId)) {
            com.fenretix.wepay.a.ToastUtil.showToast(mActivity.applicationContext, "")
            return
        }

        mActivity.showLoadingDialog()
        val create = RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        isSend.set(false)

        // `generateCert` shows its own loading dialog and owns the rest of this flow, so the
        // return skips `authUser`.
        if (mActivity.intent.getBooleanExtra("", false)) {
            generateCert()
            return
        }

        create.authUser(RequestBean.AuthenticationModel(idNum.get()!!, msgCode.get(), kaptchaId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Both the authentication status and the call status must be SUCCESS;
                    // otherwise the else branch shows the server's cause.
                    if ("SUCCESS" == it.authStatus && "SUCCESS" == it.status) {
                        // With live detection requested, control passes to `HtcjActivity` with the
                        // business codes and password flag forwarded, and `WalletPay` is not
                        // notified here.
                        if (mActivity.intent.getBooleanExtra("isLiveDetect", false)) {
                            mActivity.hideLoadingDialog()
                            mActivity.startActivity(Intent(mActivity.applicationContext, HtcjActivity::class.java).putExtra("toolBarTitle", "")
                                                            .putExtra("currentBusinessCode", mActivity.intent.getStringExtra("currentBusinessCode"))
                                                            .putExtra("businessCode", mActivity.intent.getStringExtra("businessCode"))
                                                            .putExtra("isPassword", mActivity.intent.getBooleanExtra("isPassword", false)))
                            mActivity.finish()
                            return@Consumer
                        }

                        val instance = WalletPay.getInstance()
                        val currentBusinessCode = mActivity.intent.getStringExtra("currentBusinessCode")
                        LogUtil.d("currentBusinessCode:$currentBusinessCode")
                        val businessCode = mActivity.intent.getStringExtra("businessCode")
                        LogUtil.d("businessCode:$businessCode")
                        currentBusinessCode.apply {
                            // A first password setup is reported to `passHandle` with false; every
                            // other business code gets true. The dialog is hidden before `finish`
                            // in both cases.
                            if (this == AuthType.FIRSTSET_PASSWORD.name) {
                                mActivity.hideLoadingDialog()
                                instance.passHandle(this, false, businessCode)
                                mActivity.finish()
                                return@Consumer
                            }

                            mActivity.hideLoadingDialog()
                            instance.passHandle(this, true, businessCode)
                            mActivity.finish()
                        }
                    } else {
                        mActivity.hideLoadingDialog()
                        // Falls back when the response gives no cause.
                        val message: String = if (!TextUtils.isEmpty(it.cause)) it.cause else ""
                        Alert2ChooseDialog().showMessage(mActivity, message, "", "")
                    }
                }, FailedFlowable(mActivity))
    }

    /**
     * Starts the same countdown state as a successful send, but takes the code id from the intent,
     * without a network call.
     */
    fun initSend() {
        mActivity.binding!!.send.text = ""
        mActivity.binding!!.send.isEnabled = false
        kaptchaId = mActivity.intent.getStringExtra("kaptchaId")
        handle.sendEmptyMessageDelayed(59, 1000)
        isSend.set(true)
    }

    @SuppressLint("CheckResult")
    private fun generateCert() {
        mActivity.showLoadingDialog()
        RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
                .generateCert(
                        RequestBean.GenerateCert(
                                SystemUtils.getAndroidId(mActivity.applicationContext),
                                idNum.get()!!, msgCode.get(), kaptchaId
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mActivity.hideLoadingDialog()
                    FileUtils.saveFile(Constants.certificatePath, com.fenretix.sdk.wepay.a.a.CertificateDecoder.decode(it.pfx))
                    Constants.privateKey = getPrivateKey(Constants.certificatePath)
                    val walletPay = WalletPay.getInstance()
                    val alert2ChooseDialog = Alert2ChooseDialog()
                    // The result dialog appears 2000 ms later, posted on the `iv` view; its
                    // confirm listener is set at once below, so it is in place before the dialog
                    // shows.
                    mActivity.binding!!.iv.postDelayed({
                        alert2ChooseDialog.showMessage(
                                mActivity,
                                mActivity.getString(R.string.complete_wallet_authentication),
                                mActivity.getString(R.string.cancel),
                                mActivity.getString(R.string.confirm)
                        )
                        alert2ChooseDialog.setEditContentOnClickListener(object : Alert2ChooseDialog.EditContentOnClickListener {
                            override fun onEditContentClick(view: View) {
                            }
                        })
                    }, 2000)
                    alert2ChooseDialog.setOnConfirmClickListener {
                        // Token validation runs only when a business code came with the intent;
                        // the screen finishes either way.
                        if (!TextUtils.isEmpty(mActivity.intent.getStringExtra("businessCode"))) {
                            walletPay.validateToken(Constants.merchantId, Constants.walletId, Constants.token, mActivity.intent.getStringExtra("businessCode"))
                        }
                        mActivity.finish()
                    }
                }, FailedFlowable(mActivity))
    }

    /**
     * Opens the saved PKCS12 store with the derived password and takes the first alias it lists,
     * using an empty alias if none is listed. The same password unlocks both the store and the
     * key.
     */
    fun getPrivateKey(filePath: String?): String {
        val fileInputStream = FileInputStream(filePath)
        val keyStore = KeyStore.getInstance("PKCS12")
        // The keystore password is the MD5 of a fixed prefix plus the device's Android ID
        val password = Md5Util.getMD5("5upay-webox-wallet_" + SystemUtils.getAndroidId(mActivity.applicationContext))
                .toCharArray()
        keyStore.load(fileInputStream, password)
        // Closed right after loading, since the key is read from the loaded `KeyStore`, not from
        // the file.
        fileInputStream.close()
        val enumeration: Enumeration<*> = keyStore.aliases()
        val keyAlias = if (enumeration.hasMoreElements())
            enumeration.nextElement() as String
        else ""

        LogUtil.d(keyAlias)
        return getKeyString(keyStore.getKey(keyAlias, password) as PrivateKey)
    }

    /**
     * Returns the key's encoded bytes as Base64 text, the form stored in `Constants.privateKey`.
     */
    private fun getKeyString(key: Key): String {
        val keyBytes = key.encoded
        val encodeBase64 = Base64.encodeBase64(keyBytes)
        return String(encodeBase64)
    }

    /**
     * Created when the model is built, so it runs on that thread's Looper; `msg.what` holds the
     * seconds left and each message posts the next one lower.
     */
    private val handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when {
                // Shows the remaining seconds, e.g. message 59 displays "59" and schedules 58 one
                // second later.
                msg.what > 0 -> sendEmptyMessageDelayed(msg.what - 1, 1000).also { mActivity.binding!!.send.text = "" + msg.what }
                else -> {
                    mActivity.binding!!.send.text = mActivity.getString(R.string.send_kaptcha_again)
                    mActivity.binding!!.send.setTextColor(Color.parseColor(""))
                    mActivity.binding!!.send.isEnabled = true
                }
            }
        }
    }

}

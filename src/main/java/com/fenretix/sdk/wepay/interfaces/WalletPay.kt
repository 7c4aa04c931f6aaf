/*
 * Runs an in-app wallet payment flow from a host Activity. The caller runs init, sets
 * walletPayCallback, then calls evoke. evoke resets the session values in Constants, checks for an
 * installed PKCS12 certificate, validates the token with the server and asks which authentication
 * steps the business code needs. When no extra step is needed for a money operation,
 * getAllCardList loads the wallet and the bound cards. showPayDialog then shows the amount, a
 * payment source and a six-key password pad, and the finished password goes to transfer, deposit,
 * withdraw or redEnvelope. Results reach walletPayCallback, and other steps continue in activities
 * that receive businessCode extras.
 */
package com.fenretix.sdk.wepay.interfaces

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenretix.crypt.core.java.utils.Base64
import com.fenretix.crypt.core.java.utils.Md5Util
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.c.ImageLoader
import com.fenretix.wepay.a.ToastUtil
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.RequestInfoBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.activity.AuthenticationActivity
import com.fenretix.sdk.wepay.ui.activity.BankCardActivity
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity
import com.fenretix.sdk.wepay.ui.activity.FindPasswordActivity
import com.fenretix.sdk.wepay.ui.activity.HtcjActivity
import com.fenretix.sdk.wepay.ui.activity.SetPwdActivity
import com.fenretix.sdk.wepay.ui.activity.SettingActivity
import com.fenretix.sdk.wepay.ui.adapter.ChooseCardRlAdapter
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyChangeListener
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText
import com.fenretix.sdk.wepay.utlis.screenHeight
import com.fenretix.sdk.wepay.utlis.screenWidth
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.SHA256Utils
import com.fenretix.sdk.wepay.utlis.SystemUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.security.Key
import java.security.KeyStore
import java.security.PrivateKey
import java.text.DecimalFormat
import java.util.Locale

import kotlin.text.Charsets

/**
 * Shared state lives in fields of the one instance from getInstance and in Constants, so a later
 * evoke overwrites the selection, amount and certificate path of an earlier one.
 */
class WalletPay private constructor() {
    /**
     * Reports the end of a business flow: source is the business code, status is a Status name
     * (SUCCESS, FAIL or CANCEL in this class), and errorMessage is null on success.
     */
    interface WalletPayCallback {
        fun callback(source: String, status: String, errorMessage: String?)
    }

    /**
     * Host Activity set by init; it is used for dialogs, for starting activities and for its
     * application context, so init must run before any other call.
     */
    lateinit var mActivity: Activity
    /**
     * Must be assigned by the caller before validateToken runs, which throws
     * ExceptionInInitializerError when it is missing.
     */
    lateinit var walletPayCallback: WalletPayCallback
    /**
     * Created on demand by showLoadingDialog; evoke replaces it so that the dialog belongs to the
     * current mActivity.
     */
    private var mDialog: LoadingDialog? = null
    private var phoneNumber: String? = ""
    /**
     * Id of the selected card, sent with every payment request; it is empty when the balance is
     * the source or nothing is selected.
     */
    private var bindCardId = ""
    /**
     * Label shown for the payment source in the pay dialog; when it is empty, the dialog switches
     * to the add-card link.
     */
    var payCard = ""
    private var imageUrl: String? = ""
    /**
     * Index of the selected entry in cardList, passed to the chooser so that it can highlight that
     * row.
     */
    var mPosition = 0
    /**
     * Replaced with the server list by getAllCardList, and rebuilt by the chooser from the debit
     * cards plus the balance entries.
     */
    private var cardList = ArrayList<Card>()
    /**
     * TransferPaytype name sent with transfer and red-envelope requests; it becomes BALANCE only
     * when the balance entry is the source.
     */
    var paymentModel = TransferPaytype.BANK_CARD.name

    companion object {
        private var sharedPay: WalletPay? = null
        /**
         * Lazily creates the single instance on the first call and returns that same instance
         * afterwards.
         */
        fun getInstance(): WalletPay {
            if (sharedPay == null) {
                synchronized(WalletPay::class.java) { sharedPay = WalletPay() }
            }
            return sharedPay!!
        }
    }

    /**
     * mActivity is stored before initRetrofitClient runs, because that method reads the Android id
     * through mActivity.
     */
    fun init(mActivity: Activity) {
        this.mActivity = mActivity
        initRetrofitClient()
    }

    /**
     * Creates the dialog only once and shows it only when it is not already showing, so repeated
     * calls during chained requests do not stack dialogs.
     */
    private fun showLoadingDialog(mActivity: Activity) {
        if (mDialog == null) {
            mDialog = LoadingDialog(mActivity)
        }
        if (mDialog?.isShowing == false) mDialog?.show()
    }

    internal fun hideLoadingDialog() {
        if (mDialog != null && mDialog!!.isShowing) mDialog?.dismiss()
    }

    /**
     * Builds the global request settings for RetrofitClient: API version "1.0", an Accept header
     * with that version formatted in, the device id encoded by RetrofitClient, and timeouts of 60.
     */
    private fun initRetrofitClient() {
        RetrofitClient.setAPI_VERSION("1.0")
        RetrofitClient.setAPPNAME("Loan")
        val requestInfoBean = RequestInfoBean()
        requestInfoBean.setAPI_VERSION("1.0")
        requestInfoBean.setACCEPT(String.format("application/vnd.fenretix.-v%s+json", "1.0"))
        requestInfoBean.setHOLDER_CODE("CF")
        requestInfoBean.setDEBUG(false)
        requestInfoBean.setMACHINE_NUM(RetrofitClient.getValueEncoded(SystemUtils.getAndroidId(mActivity.applicationContext)))
        requestInfoBean.setDEFUALT_TIMEOUT(60)
        requestInfoBean.setWRITE_TIMEOUT(60)
        requestInfoBean.setREAD_TIMEOUT(60)
        // The current value of Constants.baseUrl is handed to the bean here, so setEnvironment
        // must be called before init for its base URL to end up in this bean.
        requestInfoBean.setBASE_URL(Constants.baseUrl)
        requestInfoBean.setFLAVOR("dev")
        requestInfoBean.setACCEPT_LANGUAGE(Locale.getDefault().language);
        requestInfoBean.context = mActivity
        RetrofitClient.setRequestInfoBean(requestInfoBean)
    }

    /**
     * Starts a new session: it stores ids and the token, builds the certificate file path, and
     * clears the balance, amount, descriptions and card selection left by a previous call.
     */
    private fun initWallet(merchantId: String, walletId: String, requestId: String, token: String) {
        // 钱包商户id
        Constants.merchantId = merchantId
        // 钱包id
        Constants.walletId = walletId
        // 手机唯一标识
        Constants.androidId = SystemUtils.getAndroidId(mActivity.applicationContext)
        // 钱包请求流水号
        Constants.requestId = if (TextUtils.isEmpty(requestId)) System.currentTimeMillis().toString() + "" else requestId
        // token
        Constants.token = token
        // The in-memory key is always cleared, so the check in evoke always depends on reading the
        // certificate file.
        Constants.privateKey = ""
        // 数字证书路径
        val file = File(mActivity.filesDir.path + "/" + SHA256Utils.getSHA256StrJava("pay_sdk") + SHA256Utils.getSHA256StrJava("wallet_" + Constants.walletId + "_sdk"))
        // mkdirs returns false when the folder already exists, and that result is ignored.
        file.mkdirs()
        val path = file.absolutePath
        // The file name is a digest of a string that contains the device id, so a certificate path
        // is tied to both the wallet and the device.
        val files = File(path, SHA256Utils.getSHA256StrJava("5upay_" + Constants.androidId + "sdk"))
        // An empty file is created when none exists; it holds no usable key, so getPrivateKey
        // returns an empty string for it and evoke sends the user to install a certificate.
        if (!files.exists()) files.createNewFile()
        Constants.certificatePath = files.absolutePath
        // 钱包余额
        Constants.balance = ""
        // 业务金额
        Constants.amount = ""
        Constants.nameDesc = ""
        Constants.mobileDesc = ""
        Constants.idCardNoDesc = ""
        bindCardId = ""
        payCard = ""
        cardList.clear()
    }

    /**
     *
     * @param toolBarColor  toolbar背景色
     * @param buttonColor   button背景色
     */
    fun setColor(buttonColor: String, toolBarColor: String) {
        // Both values are stored in Constants exactly as given; nothing here parses or checks
        // them.
        Constants.buttonColor = buttonColor
        Constants.toolBarColor = toolBarColor
    }

    /**
     * 设置接口环境，未知取值按 pro 处理
     */
    fun setEnvironment(environment: String = "qa") {
        // Picks the base URL and agreement page addresses. The default argument is "qa", and any
        // unknown string gets the same values as "pro".
        when (environment) {
            "qa" -> {
                Constants.baseUrl = "https://qa-api.walletsvc.example/"
                Constants.privacyPolicyUrl = "https://qa-portal.walletsvc.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://qa-portal.walletsvc.example/agreement/serviceAgreement.html"
            }
            "uat" -> {
                Constants.baseUrl = "https://uat.walletsvc.example/"
                Constants.privacyPolicyUrl = "https://uat-portal.walletsvc.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://uat-portal.walletsvc.example/agreement/serviceAgreement.html"
            }
            "dev" -> {
                Constants.baseUrl = "https://dev-api.paygate.example/"
                Constants.privacyPolicyUrl = "https://dev-portal.walletsvc.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://dev-portal.walletsvc.example/agreement/serviceAgreement.html"
            }
            "pro" -> {
                Constants.baseUrl = "https://api.walletsvc.example/"
                Constants.privacyPolicyUrl = "https://portal.walletsvc.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://portal.walletsvc.example/agreement/serviceAgreement.html"
            }
            else -> {
                Constants.baseUrl = "https://api.walletsvc.example/"
                Constants.privacyPolicyUrl = "https://portal.walletsvc.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://portal.walletsvc.example/agreement/serviceAgreement.html"
            }
        }
    }

    /**
     * Slides the view left by one full screen width over 500 ms. Alpha runs from 1 to 1, so the
     * view stays opaque while it moves.
     */
    private fun moveToLeft(v: View) {
        val set = ObjectAnimator.ofPropertyValuesHolder(
                v, PropertyValuesHolder.ofFloat("translationX", -v.context.screenWidth.toFloat()),
                PropertyValuesHolder.ofFloat("alpha", 1f, 1f)
        ).setDuration(500)
        set.interpolator = LinearInterpolator()
        set.start()
    }

    /**
     * Reverses moveToLeft by animating translationX from minus one screen width back to 0 over 500
     * ms.
     */
    private fun enterCenter(v: View) {
        val set = ObjectAnimator.ofPropertyValuesHolder(
                v, PropertyValuesHolder.ofFloat("translationX", -v.context.screenWidth.toFloat(), 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 1f)
        ).setDuration(500)
        set.interpolator = LinearInterpolator()
        set.start()
    }

    /**
     * Opens the card chooser as a bottom dialog over the pay dialog and slides the pay dialog's
     * content out to the left; dismissing the chooser slides it back in.
     */
    private fun chooseCard(tvPayCard: TextView, rootView: View, iv: ImageView, optionAd: AlertDialog, businessType: String, currentPosition: Int = 0) {
        val dialog = AlertDialog.Builder(mActivity).create()
        dialog.show()
        // The 300 ms delay starts the slide after the chooser has begun to appear.
        rootView.postDelayed({
            moveToLeft(rootView)
        }, 300)

        val window = dialog.window!!
        val lp = window.attributes
        lp.width = tvPayCard.context.screenWidth
        // The chooser takes two thirds of the screen height; a 1920-pixel screen gives 1280
        // pixels.
        lp.height = tvPayCard.context.screenHeight * 2 / 3
        window.setAttributes(lp)
        window.setWindowAnimations(R.style.LeftAnimDialogStyle)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.BOTTOM) // 设置dialog在屏幕底部
        // The content is replaced after show(), because an AlertDialog installs its own layout the
        // first time it is shown.
        window.setContentView(R.layout.dialog_choose_card) // 设置弹出框加载的布局
        dialog.setOnDismissListener { enterCenter(rootView) }
        dialog.setCanceledOnTouchOutside(true)

        val rl = window.findViewById<RecyclerView>(R.id.rl)
        rl.layoutManager = LinearLayoutManager(mActivity.applicationContext)
        val chooseCardRlAdapter = ChooseCardRlAdapter(mActivity.applicationContext, cardList)
        chooseCardRlAdapter.setItemClickListener(object : ChooseCardRlAdapter.OnItemClickListener {
            // Applies a pick: it records the position, card id and payment model, and updates the
            // pay dialog's label and icon. The label changes only when cardNo is not empty.
            override fun onItemClick(position: Int, cardId: String, cardType: String?, cardNo: String?) {
                dialog.dismiss()
                mPosition = position
                chooseCardRlAdapter.setCurrentPosition(position)
                chooseCardRlAdapter.notifyDataSetChanged()
                bindCardId = cardId
                if (!TextUtils.isEmpty(cardNo)) {
                    payCard = cardNo!!
                    tvPayCard.text = payCard
                }
                // Only a BALANCE card type switches to balance payment; any other type, including
                // null, means BANK_CARD.
                paymentModel = if (CardType.BALANCE.name == cardType) TransferPaytype.BALANCE.name else TransferPaytype.BANK_CARD.name
                if (!TextUtils.isEmpty(cardType)) {
                    if (CardType.BALANCE.name == cardType) {
                        iv.setImageResource(R.mipmap.yue1)
                    } else ImageLoader.load(mActivity.applicationContext, cardType, iv)
                } else iv.setImageResource(R.mipmap.ic_card)
            }
        })
        rl.adapter = chooseCardRlAdapter
        // Highlights the entry that showPayDialog found for the current bindCardId.
        chooseCardRlAdapter.setCurrentPosition(currentPosition)
        window.findViewById<View>(R.id.ibtn_close).setOnClickListener { dialog.dismiss() }
        // Adding a card closes both dialogs and starts CheckPwdActivity for result with request
        // code 100, sourceType 1 and the business code.
        window.findViewById<View>(R.id.add).setOnClickListener {
            optionAd.dismiss()
            dialog.dismiss()
            mActivity.startActivityForResult(
                    Intent(mActivity.applicationContext, CheckPwdActivity::class.java).putExtra("sourceType", 1).putExtra("businessCode", businessType),
                    100
            ) }
    }


    /**
     * Builds the payment dialog: the amount, a business label, the current payment source and a
     * six-key password pad. The close button and the back key both dismiss it and report CANCEL
     * for businessType.
     */
    private fun showPayDialog(businessType: String, cardId: String) {
        val optionAd = AlertDialog.Builder(mActivity).create()
        optionAd.show()

        // Keeps the raw key values in order, while the password field shows only the first
        // character of each decKey.
        var mPassword = ArrayList<String>()
        val window = optionAd.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.BottomAnimDialogStyle)
        window.setGravity(Gravity.CENTER)
        val contentView = View.inflate(mActivity, R.layout.dialog_pay, null)
        window.setContentView(contentView) // 设置弹出框加载的布局
        optionAd.setCanceledOnTouchOutside(false)

        val tvAmount = window.findViewById<TextView>(R.id.amount)
        val ivCard = window.findViewById<ImageView>(R.id.iv_card)
        val tvNo = window.findViewById<TextView>(R.id.bank_num)
        val tvBusiness = window.findViewById<TextView>(R.id.type)
        val tvPayText = window.findViewById<TextView>(R.id.payText)
        window.findViewById<ImageButton>(R.id.ibtn_close1).setOnClickListener {
            optionAd.dismiss()
            walletPayCallback.callback(businessType, Status.CANCEL.name, "用户取消")
        }
        // Returning true consumes the back key, so the default cancel does not run after the
        // CANCEL callback.
        optionAd.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                optionAd.dismiss()
                walletPayCallback.callback(businessType, Status.CANCEL.name, "用户取消")
                return@setOnKeyListener true
            }
            false
        }
        // Business types other than the four listed get the same label as RECHARGE.
        tvBusiness.text = when (businessType) {
            AuthType.RECHARGE.name -> "充值"
            AuthType.WITHHOLDING.name -> "提现"
            AuthType.TRANSFER.name -> "转账"
            AuthType.REDPACKET.name -> "红包"
            else -> "充值"
        }
        tvPayText.text = if (AuthType.WITHHOLDING.name == businessType) "选择到账银行卡" else "选择支付方式"
        val password = window.findViewById<PasswordEditText>(R.id.layout_password_input_password)
        val keyboard = window.findViewById<KeyboardView>(R.id.layout_password_keyboard)
        password.setOnClickListener { keyboard.visibility = View.VISIBLE }
        keyboard.setOnKeyChangeListener(object : KeyChangeListener {
            override fun onKeyChange(keyView: View?, decKey: String?, key: String?) {
                val totalLength = password.text.length
                // Once six keys are held, any further non-empty key wipes both the field and
                // mPassword instead of adding a seventh.
                if (totalLength >= 6 || mPassword.size >= 6) {
                    if (key!!.isNotEmpty()) {
                        mPassword.clear()
                        password.text.clear()
                        return
                    }

                }
                // An empty key means delete: it removes the last entry from both stores, and when
                // only one is left it clears both.
                if (key!!.isEmpty()) {
                    if (password.text.isNotEmpty()) {
                        if (password.text.length > 1) {
                            password.text.delete(password.text.length - 1, password.text.length)
                            mPassword.removeAt(mPassword.size - 1)
                        } else {
                            password.text.clear()
                            mPassword.clear()
                            return
                        }
                    }
                    return
                }
                if (password.text.length < 6) {
                    // In bank-card mode, entry is blocked until a card is selected, and a toast
                    // asks the user to choose one.
                    if (TransferPaytype.BANK_CARD.name == paymentModel && TextUtils.isEmpty(bindCardId)) {
                        ToastUtil.showToast(mActivity.applicationContext, "请先选择银行卡")
                        return
                    }
                    password.text.append(decKey!!.substring(0, 1))
                    mPassword.add(key)

                }
                // On the sixth key the keys are joined with ";" and the trailing separator is cut
                // off, so k1 to k6 become "k1;k2;k3;k4;k5;k6". The request is then sent for
                // businessType, and no request is sent when the type matches none of the four.
                if (password.text.length == 6 && mPassword.size == 6) {
                    keyboard.visibility = View.GONE
                    optionAd.dismiss()
                    val buf = StringBuffer()
                    for (str in mPassword) {
                        buf.append("$str;")
                    }
                    when (businessType) {
                        AuthType.TRANSFER.name -> transfer(buf.toString().substring(0, buf.toString().length - 1), mActivity)
                        AuthType.RECHARGE.name -> deposit(buf.toString().substring(0, buf.toString().length - 1), mActivity)
                        AuthType.WITHHOLDING.name -> withdraw(buf.toString().substring(0, buf.toString().length - 1), mActivity)
                        AuthType.REDPACKET.name -> redEnvelope(buf.toString().substring(0, buf.toString().length - 1), mActivity)
                    }
                    password.text.clear()
                    mPassword.clear()

                }
            }
        })

        // Clearing the entry on dismiss means a dialog that is opened again starts with an empty
        // password.
        optionAd.setOnDismissListener {
            password.text.clear()
            mPassword.clear()
        }
        // start -> 找回密码
        window.findViewById<TextView>(R.id.forget_password).setOnClickListener {
            mActivity.startActivity(Intent(mActivity.applicationContext, FindPasswordActivity::class.java).putExtra("businessCode", businessType))
            optionAd.dismiss()
        }
        // end -> 找回密码
        val decimalFormat = DecimalFormat("0.00")

        // Constants.amount is divided by 100 for display, so an amount of "12345" is shown as "¥
        // 123.45".
        tvAmount.text = ("¥  " + decimalFormat.format(BigDecimal(Constants.amount).setScale(2).toDouble() / 100))

        // debCarList gathers the debit cards, plus the balance entry at the front when the balance
        // covers the amount. cebCarList holds only the insufficient-balance entry. Cards of other
        // types are left out of the chooser.
        val debCarList = ArrayList<Card>()
        val cebCarList = ArrayList<Card>()
        if (cardList.size > 0) {
            debCarList.clear()
            cebCarList.clear()
            for (card in cardList) {
                // The card whose id equals cardId is preselected. Its label is the bank name
                // followed by the last four characters of the description, so "6222 **** 1234"
                // becomes "(1234)". Descriptions of four characters or fewer leave payCard
                // unchanged.
                if (card.id == cardId) {
                    bindCardId = card.id
                    imageUrl = card.bankLogo
                    phoneNumber = card.phoneNumber
                    paymentModel = TransferPaytype.BANK_CARD.name
                    if (!TextUtils.isEmpty(card.bankCardNumberDesc)) {
                        val substring = card.bankCardNumberDesc!!
                        if (substring.length > 4) {
                            val trim = substring.substring(substring.length - 4, substring.length)
                            payCard = "${card.bankName}($trim)"
                        }

                    }
                }
                if (card.bankCardType == CardType.DEBIT_CARD.name) debCarList.add(card)

            }
        }
        // With no preselected card, the first entry of debCarList becomes the selection. For red
        // envelopes and transfers, the balance is compared with the amount as floats.
        if (TextUtils.isEmpty(cardId)) {
            if (businessType == AuthType.REDPACKET.name || businessType == AuthType.TRANSFER.name) {
                // For example, balance "5000" and amount "1200" pass the check: a balance entry
                // labelled with 50.00 goes to the front and paymentModel becomes BALANCE. Because
                // that entry has an empty description, the label and bindCardId set below stay the
                // balance ones.
                if (BigDecimal(Constants.balance).toFloat() >= BigDecimal(Constants.amount).toFloat()) {
                    bindCardId = ""
                    val doubleValue = BigDecimal(Constants.balance).setScale(2).toDouble()
                    payCard = "余额  (剩余¥${decimalFormat.format(doubleValue / 100)})"
                    val card = Card()
                    card.id = ""
                    paymentModel = TransferPaytype.BALANCE.name
                    card.bankLogo = CardType.BALANCE.name
                    card.bankCardType = CardType.BALANCE.name
                    card.bankCardNumberDesc = ""
                    card.balanceFoot = true
                    card.bankName = payCard
                    debCarList.add(0, card)
                    imageUrl = CardType.BALANCE.name
                } else {

                    // When the balance falls short, an entry showing the shortfall is placed in
                    // cebCarList, and the first debit card, if there is one, becomes the source.
                    val card = Card()
                    card.bankLogo = CardType.BALANCE.name
                    card.bankCardType = CardType.BALANCE.name
                    card.id = ""
                    card.bankCardNumberDesc = ""
                    card.bankName = "余额不足  (剩余¥${decimalFormat.format(BigDecimal(Constants.balance).setScale(2).toDouble() / 100)})"


                    cebCarList.add(0, card)
                    paymentModel = TransferPaytype.BANK_CARD.name
                }
            }

            // The first entry's logo becomes imageUrl; for the balance entry that is the BALANCE
            // name, which selects the built-in balance icon further down.
            if (debCarList.size > 0) {
                val first = debCarList[0]
                bindCardId = first.id
                phoneNumber = first.phoneNumber
                if (!TextUtils.isEmpty(first.bankCardNumberDesc)) {
                    val substring = first.bankCardNumberDesc!!
                    if (substring.length > 4) {
                        val trim = substring.substring(substring.length - 4, substring.length)
                        payCard = "${first.bankName}($trim)"
                    }

                }
                imageUrl = first.bankLogo
            }
        } else {
            // When a card is already preselected, the balance entry is still added for the
            // chooser, but the current selection is left unchanged.
            if (businessType == AuthType.REDPACKET.name || businessType == AuthType.TRANSFER.name) {

                if (BigDecimal(Constants.balance).toFloat() >= BigDecimal(Constants.amount).toFloat()) {
                    val card = Card()
                    card.id = ""
                    card.bankLogo = CardType.BALANCE.name
                    card.bankCardType = CardType.BALANCE.name
                    card.bankCardNumberDesc = ""
                    card.balanceFoot = true
                    card.bankName = "余额  (剩余¥${decimalFormat.format(BigDecimal(Constants.balance).setScale(2).toDouble() / 100)})"
                    debCarList.add(0, card)
                } else {
                    val card = Card()
                    card.bankLogo = CardType.BALANCE.name
                    card.bankCardType = CardType.BALANCE.name
                    card.id = ""
                    card.bankCardNumberDesc = ""
                    card.bankName = "余额不足  (剩余¥${decimalFormat.format(BigDecimal(Constants.balance).setScale(2).toDouble() / 100)})"
                    cebCarList.add(0, card)
                }
            }
        }
        // An empty label turns the source row into a blue add-card link that closes this dialog
        // and starts CheckPwdActivity with request code 100.
        if (TextUtils.isEmpty(payCard)) {
            tvNo.text = "新增绑卡"
            tvNo.setTextColor(Color.parseColor("#4b89ff"))
            tvNo.setOnClickListener {
                optionAd.dismiss()
                mActivity.startActivityForResult(
                        Intent(mActivity.applicationContext, CheckPwdActivity::class.java).putExtra("sourceType", 1).putExtra("businessCode", businessType),
                        100
                )
            }

        } else {
            // An imageUrl other than the BALANCE name is loaded through ImageLoader; the BALANCE
            // name and an empty value use built-in icons.
            if (!TextUtils.isEmpty(imageUrl)) {
                if (CardType.BALANCE.name != imageUrl) ImageLoader.load(mActivity.applicationContext, imageUrl, ivCard)
                else ivCard.setImageResource(R.mipmap.yue1)
            } else ivCard.setImageResource(R.mipmap.ic_card)
            tvNo.setTextColor(Color.parseColor("#000000"))
            tvNo.text = payCard
        }
        // The chooser opens only when a source label exists. Each time it opens, cardList is
        // rebuilt as the debit entries followed by the shortfall entry, and mPosition ends on the
        // last entry whose id equals bindCardId.
        if (payCard.isNotEmpty()) window.findViewById<View>(R.id.choose).setOnClickListener {
            cardList.clear()
            cardList.addAll(debCarList)
            cardList.addAll(cebCarList)
            cardList.forEachIndexed { index, card ->
                if (bindCardId == card.id) {
                    mPosition = index
                }
            }
            chooseCard(tvNo, contentView, ivCard, optionAd, businessType, mPosition)
        }

    }


    /**
     * Deletes the certificate file for walletId, using the same path rule as initWallet. The file
     * name depends on Constants.androidId, which is set only by initWallet. The toast appears
     * whatever File.delete returns.
     */
    fun delete(merchantId: String, walletId: String, requestId: String) {
        val file = File(mActivity.filesDir.path + "/" + SHA256Utils.getSHA256StrJava("pay_sdk") + SHA256Utils.getSHA256StrJava("wallet_" + walletId + "_sdk"))
        file.mkdirs()
        val path = file.absolutePath
        val files = File(path, SHA256Utils.getSHA256StrJava("5upay_" + Constants.androidId + "sdk"))
        files.delete()
        ToastUtil.showToast(mActivity.applicationContext, "证书删除成功")

    }

    /**
     *
     * @param merchantId 钱包商户id
     * @param walletId   钱包id
     * @param token      token
     * @param source     business type
     * @param requestId  请求流水号，为空时按当前时间生成
     */
    fun evoke(merchantId: String, walletId: String, token: String, source: String, requestId: String = "") {
        // A new LoadingDialog is created for the current mActivity before initWallet resets the
        // session.
        mDialog = LoadingDialog(mActivity)
        showLoadingDialog(mActivity)
        initWallet(merchantId, walletId, requestId, token)
        // Constants.privateKey was just cleared by initWallet, so this test passes only when the
        // certificate file yields no key. The user is then sent to CertificateActivity with source
        // as the next business code, and token validation does not run.
        if (TextUtils.isEmpty(Constants.privateKey) && TextUtils.isEmpty(getPrivateKey(Constants.certificatePath))) {
            hideLoadingDialog()
            mActivity.startActivity(
                    Intent(mActivity.applicationContext, CertificateActivity::class.java)
                            .putExtra("toolBarTitle", "安装数字证书")
                            .putExtra("currentBusinessCode", AuthType.VERIFY_CERT.name)
                            .putExtra("businessCode", source).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return

        }
        hideLoadingDialog()
        validateToken(merchantId, walletId, token, source)
    }

    /**
     * Checks that init and the callback are set, then validates the token. The flow continues only
     * when the server's business type equals source and its wallet id equals walletId; any other
     * result reports FAIL.
     */
    fun validateToken(merchantId: String, walletId: String, token: String, source: String, requestId: String = "") {
        if (!this::mActivity.isInitialized) {
            hideLoadingDialog()
            throw ExceptionInInitializerError("钱包初始化失败,检查你设置的差数是否正确")
        }
        if (!this::walletPayCallback.isInitialized) {
            hideLoadingDialog()
            throw ExceptionInInitializerError("钱包初始化失败,检查你设置的差数是否正确")
        }
        val create = RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        LogUtil.d("bus:$source")
        create.validateToken(RequestBean.ValidateToken(token)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { validateTokenResultJsonBean ->
                    hideLoadingDialog()
                    if (validateTokenResultJsonBean.businessType == source) {
                        if (validateTokenResultJsonBean.walletId == walletId) {
                            // Starts the wallet query without waiting for it, then stores the
                            // server amount that showPayDialog shows later.
                            walletQuery()
                            Constants.amount = validateTokenResultJsonBean.amount
                            Thread.sleep(400)
                            val hasPassword = validateTokenResultJsonBean.hasPassword
                            // With a password set, authentication goes straight to source. Without
                            // one it goes to FIRSTSET_PASSWORD, with source passed on as the next
                            // business code.
                            if (hasPassword) authSource(source)
                            else authSource(AuthType.FIRSTSET_PASSWORD.name, hasPassword, source)
                        } else walletPayCallback.callback(source, Status.FAIL.name, "授权失败")

                    } else walletPayCallback.callback(source, Status.FAIL.name, "授权失败")


                },
                object : ExternalFlowable(mActivity) {
                    override fun accept(t: Throwable) {
                        hideLoadingDialog()
                        walletPayCallback.callback(source, Status.FAIL.name, t.message)
                    }
                }
        )
    }

    /**
     * Asks the server which authentication items businessCode needs and routes on them. AUTH_USER
     * opens identity verification, AUTH_PERSON alone opens liveness detection, and anything else
     * goes to passHandle. A non-SUCCESS status shows the server's cause in a dialog and sends no
     * callback.
     */
    fun authSource(businessCode: String, isPassword: Boolean = true, nextBusinessCode: String = "") {
        val create = RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        LogUtil.d("isPassword:$isPassword")
        showLoadingDialog(mActivity)
        create.authSource(RequestBean.BusinessCode(businessCode)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { authSourceJsonBean ->
                    hideLoadingDialog()
                    if ("SUCCESS" == authSourceJsonBean.status) {
                        if (authSourceJsonBean.authItems != null && authSourceJsonBean.authItems!!.size != 0) {
                            // The map is used only as a set of the returned item names, so
                            // duplicate items collapse into one.
                            val maps: MutableMap<String, String> = HashMap()
                            for (authTypes in authSourceJsonBean.authItems!!) maps[authTypes] = authTypes
                            if (maps.containsKey("AUTH_USER")) {
                                val isLiveDetect = maps.containsKey("AUTH_PERSON")
                                // Activities receive the business to finish as businessCode and
                                // the step they perform as currentBusinessCode. After
                                // FIRSTSET_PASSWORD with next "TRANSFER", they get TRANSFER and
                                // FIRSTSET_PASSWORD.
                                val realBusCode = if (TextUtils.isEmpty(nextBusinessCode)) businessCode else nextBusinessCode
                                LogUtil.d("busCode:$realBusCode")
                                mActivity.startActivity(
                                        Intent(mActivity.applicationContext, AuthenticationActivity::class.java)
                                                .putExtra("toolBarTitle", "身份认证")
                                                .putExtra("businessCode", realBusCode)
                                                .putExtra("currentBusinessCode", businessCode)
                                                .putExtra("isPassword", isPassword)
                                                .putExtra("isLiveDetect", isLiveDetect)
                                )
                            } else if (maps.containsKey("AUTH_PERSON")) goLiveDetect(if (TextUtils.isEmpty(nextBusinessCode)) businessCode else nextBusinessCode, businessCode, isPassword)
                            else passHandle(businessCode, isPassword, nextBusinessCode)
                        } else passHandle(businessCode, isPassword, nextBusinessCode)
                    } else Alert2ChooseDialog().showMessage(mActivity, authSourceJsonBean.cause, "", "确定")
                },
                object : ExternalFlowable(mActivity) {
                    override fun accept(t: Throwable) {
                        super.accept(t)
                        hideLoadingDialog()
                    }
                }
        )
    }

    /**
     * Starts HtcjActivity with the same extras that authSource gives AuthenticationActivity,
     * except isLiveDetect.
     */
    private fun goLiveDetect(businessCode: String, currentBusinessCode: String, isPassword: Boolean) {
        mActivity
                .startActivity(
                        Intent
                                (mActivity.applicationContext, HtcjActivity::class.java)
                                .putExtra("toolBarTitle", "活体认证")
                                .putExtra("businessCode", businessCode)
                                .putExtra("currentBusinessCode", currentBusinessCode)
                                .putExtra("isPassword", isPassword)
                )

    }

    /**
     * Continues once authentication needs nothing more. The certificate and first-password steps
     * pass nextBusinessCode on; the safety and card-list codes open their screens; the four money
     * types load cards with no preselected card. Any other code does nothing.
     */
    fun passHandle(businessCode: String, isPassword: Boolean = true, nextBusinessCode: String = "") {
        if (businessCode == AuthType.VERIFY_CERT.name) mActivity.startActivity(Intent(mActivity.applicationContext, CertificateActivity::class.java).putExtra("toolBarTitle", "安装数字证书").putExtra("currentBusinessCode", AuthType.VERIFY_CERT.name).putExtra("businessCode", nextBusinessCode).putExtra("isPassword", isPassword).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        else if (businessCode == AuthType.FIRSTSET_PASSWORD.name) mActivity.startActivity(Intent(mActivity.applicationContext, SetPwdActivity::class.java).putExtra("businessCode", nextBusinessCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        else if (businessCode == AuthType.ACCESS_SAFETY.name) mActivity.startActivity(Intent(mActivity.applicationContext, SettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        else if (businessCode == AuthType.ACCESS_CARDlIST.name) mActivity.startActivity(Intent(mActivity.applicationContext, BankCardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        else if (businessCode == AuthType.RECHARGE.name) getAllCardList(businessCode, "")
        else if (businessCode == AuthType.TRANSFER.name) getAllCardList(businessCode, "")
        else if (businessCode == AuthType.WITHHOLDING.name) getAllCardList(businessCode, "")
        else if (businessCode == AuthType.REDPACKET.name) getAllCardList(businessCode, "")
    }

    /**
     * Opens the file as a PKCS12 keystore, using the MD5 of a device-bound string as its password.
     * It reads the first alias, or "" when there is none, and returns that key Base64-encoded. Any
     * exception, such as a missing file, a wrong password or a missing key, gives an empty string.
     */
    private fun getPrivateKey(filePath: String): String {
        var privateKey = ""
        try {
            val istore = FileInputStream(filePath)
            val ks = KeyStore.getInstance("PKCS12")
            val keyschar = Md5Util.getMD5("5upay-webox-wallet_${SystemUtils.getAndroidId(mActivity.applicationContext)}").toCharArray()
            ks.load(istore, keyschar)
            istore.close()
            val aliases = ks.aliases()
            val alias = if (aliases.hasMoreElements()) aliases.nextElement() else ""
            LogUtil.d(alias)

            // The same password unlocks both the keystore and the key entry, and a null or
            // non-private key fails the cast and ends up in the catch.
            val key = ks.getKey(alias, keyschar)
            privateKey = getKeyString(key as PrivateKey)


        } catch (e: Exception) {
            e.printStackTrace()

        }


        return privateKey
    }

    private fun getKeyString(key: Key): String {
        // Base64 output is ASCII, so decoding it as UTF-8 gives the plain encoded text of the key.
        val byte = Base64.encodeBase64(key.encoded)

        return String(byte, Charsets.UTF_8)
    }

    /**
     * Runs the wallet query on the io scheduler and hands the result to WalletQueryConsumer on the
     * main thread; the caller does not wait for it.
     */
    private fun walletQuery() {
        RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java).walletQuery(RequestBean.IsEncryption(true)).subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                WalletQueryConsumer, ExternalFlowable(mActivity))
    }

    /**
     *
     * @param businessCode 业务类型 : 充值（RECHARGE）、转账（TRANSFER）、提现（WITHHOLDING）、红包（REDPACKET）
     * @param bindCardId   默认选中的卡id，为空时自动选择
     */
    fun getAllCardList(businessCode: String, bindCardId: String) {
        // Chains the calls: the wallet query result goes to WalletQueryConsumer, and only then are
        // all bank cards requested. Both queryStatus and status must be SUCCESS before the pay
        // dialog opens, with the cursor reset to 0.
        val create = RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        create.walletQuery(RequestBean.IsEncryption(true)).doOnNext(WalletQueryConsumer).flatMap { create.getAllBankCards(RequestBean.IsEncryption(true)) }.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                Consumer { cardListJsonBean ->
                    hideLoadingDialog()
                    if ("SUCCESS" == cardListJsonBean.queryStatus && "SUCCESS" == cardListJsonBean.status) {
                        // A null or empty card list leaves cardList as it was, and initWallet
                        // cleared it at the start of the session.
                        if (cardListJsonBean.bindCards != null && cardListJsonBean.bindCards!!.size > 0) cardList = cardListJsonBean.bindCards!!
                        mPosition = 0
                        showPayDialog(businessCode, bindCardId)
                    } else Alert2ChooseDialog().showMessage(mActivity, if (!TextUtils.isEmpty(cardListJsonBean.cause)) cardListJsonBean.cause else "未知异常", "", "确定")
                },
                object : ExternalFlowable(mActivity) {
                    override fun accept(t: Throwable) {
                        super.accept(t)
                        hideLoadingDialog()
                    }
                })
    }


    /**
     * Resets every card-selection field so that the next dialog starts with no source chosen.
     */
    private fun cleanCard() {
        cardList.clear()
        bindCardId = ""
        payCard = ""
        phoneNumber = ""
        payCard = ""
        imageUrl = ""
    }

    /**
     * Sends the token, the selected card id, the joined password and paymentModel. SUCCESS reports
     * success. Any other status shows the server's cause and sends no callback, while a request
     * error reports FAIL with the error message.
     */
    private fun transfer(pwd: String, mActivity: Activity) {
        val  instance = RetrofitClient.getInstance();
        val create = instance.create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        create.transfer(RequestBean.Transfer(Constants.token, bindCardId, pwd, paymentModel)).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(
            Consumer { result ->
                hideLoadingDialog()
                if ("SUCCESS" == result.status) walletPayCallback.callback(AuthType.TRANSFER.name, Status.SUCCESS.name, null)
                else Alert2ChooseDialog().showMessage(mActivity, result.cause, "", "确定")
            },
            object : ExternalFlowable(mActivity) {
                override fun accept(t: Throwable) {
                    super.accept(t)
                    hideLoadingDialog()
                    walletPayCallback.callback(AuthType.TRANSFER.name, Status.FAIL.name, t.message)
                }
            }
        )
    }
    /**
     * Same handling as transfer, with the red-envelope endpoint and the REDPACKET code in
     * callbacks.
     */
    private fun redEnvelope(pwd: String, mActivity: Activity) {
        val  instance = RetrofitClient.getInstance();
        val create = instance.create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        create.redEnvelope(RequestBean.Transfer(Constants.token, bindCardId, pwd, paymentModel)).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(
            Consumer { result ->
                hideLoadingDialog()
                if ("SUCCESS" == result.status) walletPayCallback.callback(AuthType.REDPACKET.name, Status.SUCCESS.name, null)
                else Alert2ChooseDialog().showMessage(mActivity, result.cause, "", "确定")
            },
            object : ExternalFlowable(mActivity) {
                override fun accept(t: Throwable) {
                    super.accept(t)
                    hideLoadingDialog()
                    walletPayCallback.callback(AuthType.REDPACKET.name, Status.FAIL.name, t.message)
                }
            }
        )
    }

    /**
     * Uses the Withdraw request bean, which carries no paymentModel, so only bindCardId names the
     * source. Results are handled as in transfer and reported under RECHARGE.
     */
    private fun deposit(pwd: String, mActivity: Activity) {
        val instance = RetrofitClient.getInstance();
        val create = instance.create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        create.deposit(RequestBean.Withdraw(Constants.token, bindCardId, pwd)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { result ->
                            hideLoadingDialog()
                            if ("SUCCESS" == result.status) walletPayCallback.callback(AuthType.RECHARGE.name, Status.SUCCESS.name, null)
                            else Alert2ChooseDialog().showMessage(mActivity, result.cause, "", "确定")
                        },
                        object : ExternalFlowable(mActivity) {
                            override fun accept(t: Throwable) {
                                super.accept(t)
                                hideLoadingDialog()
                                walletPayCallback.callback(AuthType.RECHARGE.name, Status.FAIL.name, t.message)
                            }
                        }
                )
    }

    /**
     * Same request bean and handling as deposit, sent to the withdraw endpoint and reported under
     * WITHHOLDING.
     */
    private fun withdraw(pwd: String, mActivity: Activity) {
        val instance = RetrofitClient.getInstance();
        val create = instance.create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        create.withdraw(RequestBean.Withdraw(Constants.token, bindCardId, pwd)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                Consumer { result ->
                    hideLoadingDialog()
                    if ("SUCCESS" == result.status) walletPayCallback.callback(AuthType.WITHHOLDING.name, Status.SUCCESS.name, null)
                    else Alert2ChooseDialog().showMessage(mActivity, result.cause, "", "确定")
                },
                object : ExternalFlowable(mActivity) {
                    override fun accept(t: Throwable) {
                        super.accept(t)
                        hideLoadingDialog()
                        walletPayCallback.callback(AuthType.WITHHOLDING.name, Status.FAIL.name, t.message)
                    }
                }
        )}

}

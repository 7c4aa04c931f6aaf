package com.welmebex.wepay.ui.viewModel

import android.content.Context
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.Status
import com.garribex.chat.MyApplication
import com.garribex.chat.ui.base.CoreManager
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.net.client.RetrofitClient
import com.welmebex.wepay.net.rxjava.FailedFlowable
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.utlis.ToastUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The wallet's calls of the chat server. */
fun api(context: Context): WepayApi =
    RetrofitClient.getInstance().create(context.applicationContext, WepayApi::class.java)

/** A call's params: the user's access_token and the given ones. */
fun params(vararg pairs: Pair<String, String>): HashMap<String, String> = hashMapOf(
    "access_token" to CoreManager.requireSelfStatus(MyApplication.getInstance()).accessToken, *pairs
)

/**
 * Runs a wallet call as OpenWalletModel does: the loading dialog (and busy) while it runs, then the answer's
 * data to done, or its message as a toast.
 */
fun <T> BaseModel.call(
    activity: BaseActivity, request: Flowable<ResponseBean<T>>, busy: ObservableField<Boolean>? = null,
    done: (T?) -> Unit
) {
    busy?.set(true)
    activity.showLoadingDialog()
    addSubscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
        activity.hideLoadingDialog()
        busy?.set(false)
        if (result.resultCode == 1) done(result.data) else ToastUtil.showToast(activity, result.resultMsg)
    }, object : FailedFlowable(activity) {
        override fun accept(e: Throwable) {
            super.accept(e)
            busy?.set(false)
        }
    }))
}

/**
 * Hands an order the chat server opened to the wallet SDK, whose host this wallet is: its pay dialog for a
 * payment (RECHARGE, WITHHOLDING, TRANSFER, REDPACKET), its own screen for ACCESS_CARDlIST and ACCESS_SAFETY.
 * done runs when it reports the business done; a failure shows its message.
 */
fun evoke(activity: BaseActivity, order: ResponseBean.Order, business: String, done: () -> Unit = {}) {
    val pay = WalletPay.getInstance()
    pay.setEnvironment("pro")
    pay.setColor("#3C92FA", "#3C92FA")
    pay.init(activity)
    pay.walletPayCallback = object : WalletPay.WalletPayCallback {
        override fun callback(source: String, status: String, errorMessage: String?) {
            if (source != business) return
            if (status == Status.SUCCESS.name) done()
            else if (status == Status.FAIL.name) ToastUtil.showToast(activity, errorMessage.orEmpty())
        }
    }
    pay.evoke(order.merchantId, order.walletId, order.token, business, order.requestId)
}

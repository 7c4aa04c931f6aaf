package com.welmebex.wepay.ui.viewModel

import android.content.Context
import androidx.databinding.ObservableField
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

package com.fenretix.sdk.wepay.net.rxjava

import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.wepay.a.ToastUtil

import io.reactivex.functions.Consumer

/**
 * A screen's request that failed: the loading dialog goes, the message is shown, then onFlowError runs.
 */
open class FailedFlowable(private val activity: BaseActivity) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        activity.hideLoadingDialog()
        ToastUtil.showToast(activity, t.message ?: "网络异常")
        onFlowError()
    }

    open fun onFlowError() {
    }
}

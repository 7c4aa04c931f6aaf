package com.fenretix.sdk.wepay.net.rxjava

import android.content.Context

import com.fenretix.wepay.a.ToastUtil

import io.reactivex.functions.Consumer

/**
 * A request that failed (network or server error): its message is kept in mMsg and shown.
 */
open class ExternalFlowable(private val context: Context) : Consumer<Throwable> {
    protected var mMsg: String? = null

    override fun accept(t: Throwable) {
        mMsg = t.message ?: "网络异常"
        ToastUtil.showToast(context, mMsg!!)
    }
}

/*
 * Collects request subscriptions in one lazily created CompositeDisposable so they can all be
 * cancelled together.
 */
package com.welmebex.wepay.ui.viewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseModel {
    /**
     * 管理网络请求
     */
    var mCompositeDisposable: CompositeDisposable? = null

    /**
     * 添加网络请求
     */
    fun addSubscribe(disposable: Disposable) {
        // Created on the first add, so unSubscribe before any add does nothing.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable)
    }

    /**
     * 取消网络请求
     */
    fun unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
        }
    }
}

/*
 * Loads one page of trade records for a bill list: parameters are built from the stored access
 * token and page index, the API call runs on an IO thread, and the result is handled on the main
 * thread by updating the fragment and its host activity. The subscription is kept so disposeView
 * can cancel the request.
 */
package com.welmebex.wepay.ui.viewModel

import androidx.lifecycle.ViewModel
import com.garribex.chat.ui.base.CoreManager
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.client.RetrofitClient
import com.welmebex.wepay.net.rxjava.FailedFlowable
import com.welmebex.wepay.ui.activity.BillActivity
import com.welmebex.wepay.ui.fragment.AllFragment
import com.welmebex.wepay.utlis.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AllViewModel : ViewModel() {

    /**
     * Holds only the latest request, since each getData call replaces it.
     */
    private lateinit var dis : Disposable

    fun getData(fragment :AllFragment, pageIndex : Int){
        val context = fragment.activity as BillActivity
        val params = HashMap<String, String>()
        val status = CoreManager.getSelfStatus(context.applicationContext)
        params["access_token"] = status!!.accessToken
        params["tradeType"] = ""
        params["direction"] = ""
        params["pageIndex"] = "" + pageIndex
        // Matches the 20 checked below, where a shorter page is taken as the last page.
        params["pageSize"] = "20"
        val api = RetrofitClient.getInstance().create(
            context.applicationContext,
            WepayApi::class.java
        )
        context.showLoadingDialog()
        dis =
            api.tradeRecordQueryCHAT(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    context.hideLoadingDialog()
                    // Runs on every successful response, before the result code is checked.
                    fragment.finishComplete()
                    if (result.resultCode == 1) {
                        if (result.data != null) {
                            if (result.data.records != null) {
                                // For example, 13 records turn load-more off, while exactly 20
                                // leave it on.
                                if (result.data.records.size < 20) {
                                    fragment.setOpenLoadMore(false)
                                }
                                if(result.data.records.size>0){
                                    fragment.setData(result.data.records)
                                }
                            }
                        } else {
                            // Shown only when data is null; a null records list is skipped without
                            // a message.
                            ToastUtil.showToast(context, "获取数据异常")
                        }
                    } else {
                        ToastUtil.showToast(context, result.resultMsg)
                    }
                }, object : FailedFlowable(context) {
                    override fun accept(e: Throwable) {
                        // The base failure handling runs first, then the fragment's loading state
                        // is ended.
                        super.accept(e)
                        fragment.finishComplete()
                    }
                }
                )
    }

    fun disposeView(){
        if(!dis.isDisposed){
            dis.dispose()
        }
    }
}

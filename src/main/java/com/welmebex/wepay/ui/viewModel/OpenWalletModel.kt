/*
 * Sends the wallet-opening form to the server and acts on the reply. It gathers the bound form
 * fields, the device's public IP and MAC, and the user's access token into one parameter map. The
 * request runs on the io scheduler and its reply is handled on the main thread. On success the
 * returned walletId is kept in Constants and in shared preferences, then MainActivity opens with a
 * masked name and this screen closes.
 */
package com.welmebex.wepay.ui.viewModel

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.utlis.SharedPreferencesUtil
import com.garribex.chat.MyApplication
import com.garribex.chat.ui.base.CoreManager
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.client.RetrofitClient
import com.welmebex.wepay.net.rxjava.FailedFlowable
import com.welmebex.wepay.ui.activity.MainActivity
import com.welmebex.wepay.ui.activity.OpenWalletActivity
import com.welmebex.wepay.utlis.NetUtils
import com.welmebex.wepay.utlis.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OpenWalletModel(private val mActivity: OpenWalletActivity) :
    BaseModel() {
    /**
     * Two-way bound form inputs, each starting as an empty string.
     */
    val name = ObservableField("")
    val idCardNo = ObservableField("")
    val mobile = ObservableField("")
    val nickName = ObservableField("")
    val profession = ObservableField("")
    /**
     * Kept across calls to sure, but every call writes the same seven keys, so each request
     * carries only the latest values.
     */
    private val map =
        HashMap<String, String>()

    /**
     * Click handler that builds the parameters, shows the loading dialog and starts the request.
     */
    fun sure(view: View) {

        // The public IP is fetched on a worker thread; wait for it before building the request
        Thread {
            map["ip"] = NetUtils.getNetIp()
        }.apply { start() }.join()

        // Create wallet
        val accessToken = CoreManager.requireSelfStatus(MyApplication.getInstance()).accessToken
        map["access_token"] = accessToken
        map["name"] = name.get().toString()
        map["idCardNo"] = idCardNo.get().toString()
        map["mobile"] = mobile.get().toString()
        map["profession"] = profession.get().toString()
        map["mac"] = NetUtils.getMacAddress(mActivity.applicationContext)

        val apiService: WepayApi = RetrofitClient.getInstance().create(
            mActivity.applicationContext,
            WepayApi::class.java
        )
        mActivity.showLoadingDialog()
        // Observing on the main thread lets the dialog, toasts and activity switch run on the UI
        // thread; errors go to FailedFlowable instead of this callback.
        val disposable = apiService.walletCreateCHAT(map).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { walletCreateResp ->
                mActivity.hideLoadingDialog()
                // Only resultCode 1 counts as success; any other code shows the server's
                // resultMsg.
                if (walletCreateResp.resultCode ==1) {
                    if (walletCreateResp.data != null) {

                        // save walletId
                        Constants.walletId = walletCreateResp.data.walletId;
                        SharedPreferencesUtil.savePreference(mActivity.applicationContext,
                            "walletId","walletId",Constants.walletId);

                        // Open Wallet Success: pass the masked name on
                        var maskedName = this.name.get().toString()
                        // Names longer than two characters keep only the first and last, e.g.
                        // "Alice" becomes "A*e".
                        if (maskedName.length > 2) {
                            maskedName = maskedName.substring(
                                0,
                                1
                            ) + "*" + maskedName.substring(
                                maskedName.length - 1, maskedName.length
                            )
                        } else {
                            // Names of one or two characters keep the first one, e.g. "Li" becomes
                            // "L*".
                            maskedName =
                                maskedName.substring(0, 1) + "*"
                        }
                        mActivity.startActivity(
                            Intent(mActivity.applicationContext, MainActivity::class.java)
                                .putExtra("name", maskedName)
                        )
                        // Finishing removes the form from the back stack once the wallet exists.
                        mActivity.finish()

                    } else {
                        ToastUtil.showToast(mActivity.applicationContext, "数据获取失败")
                    }
                } else {
                    ToastUtil.showToast(
                        mActivity.applicationContext,
                        walletCreateResp.resultMsg
                    )
                }
            }, FailedFlowable(mActivity)
        )
        // Handing the disposable to BaseModel keeps it with the model's other subscriptions.
        addSubscribe(disposable)
    }
}

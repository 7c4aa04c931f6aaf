/*
 * Verifies the user's ID number with the server as the first step of recovering a forgotten
 * password. The number typed in the layout is held in idNum through data binding, and the verify
 * button sends it. Only when both authStatus and status are SUCCESS does the flow continue to
 * AddBankCardActivity in forgetPassword mode; any other result shows the server's cause in a
 * dialog. This screen stays open behind the next one until an ActivityRefreshEvent aimed at this
 * class with isFinish set closes it.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.databinding.ActivityFindPasswordBinding
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_find_password.*

class FindPasswordActivity : BaseActivity() {

    // Bound to the layout in setContentView, so it holds whatever the user has entered when verify
    // is pressed.
    val idNum = ObservableField<String>()

    override fun setContentView() {
        val binding = DataBindingUtil.setContentView<ActivityFindPasswordBinding>(
                this, R.layout.activity_find_password)
        binding!!.idNum = idNum
        verify.setBackgroundColor(Color.parseColor(Constants.buttonColor))
        verify!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoadingDialog()
                val create = RetrofitClient.instance
                        .create(applicationContext, WepayApi::class.java)
                // If idNum still holds null, the !! throws before any request is made.
                create.authSingleIdCardNo(RequestBean.AuthenticationIdNum(idNum!!.get()!!))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Beans.AuthUser> {
                            override fun accept(result: Beans.AuthUser?) {
                                hideLoadingDialog()
                                // authStatus is checked before status, so a failed identity check
                                // shows its own cause whatever status says. Either failure shows
                                // the cause, or 未知异常 (unknown error) when the cause is empty: for
                                // example, authStatus SUCCESS with status FAIL and an empty cause
                                // shows 未知异常.
                                if ("SUCCESS" != result!!.authStatus) {
                                    val message = if (!TextUtils.isEmpty(result!!.cause)) result!!.cause else "未知异常"
                                    Alert2ChooseDialog().showMessage(this@FindPasswordActivity, message, "", "确定")
                                } else if ("SUCCESS" != result!!.status) {
                                    val message = if (!TextUtils.isEmpty(result!!.cause)) result!!.cause else "未知异常"
                                    Alert2ChooseDialog().showMessage(this@FindPasswordActivity, message, "", "确定")
                                } else {
                                    // businessCode and isAuth are passed through from this
                                    // activity's intent, with isAuth defaulting to false when
                                    // absent; source and isForgetPassword put the next screen into
                                    // forgot-password mode.
                                    startActivity(Intent(applicationContext, AddBankCardActivity::class.java)
                                            .putExtra("toolBarTitle", "添加或验证已绑银行卡")
                                            .putExtra("businessCode", intent.getStringExtra("businessCode"))
                                            .putExtra("source", "forgetPassword")
                                            .putExtra("isAuth", intent.getBooleanExtra("isAuth", false))
                                            .putExtra("isForgetPassword", true)
                                    )
                                }
                            }
                        }, FailedFlowable(this@FindPasswordActivity))
            }
        })
    }

    override fun initActionBar() {
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onEvent(event: ActivityRefreshEvent) {
        // Closes only on events for this class with isFinish set; all other events are ignored.
        if (event.activity == FindPasswordActivity::class.java && event.isFinish) {
            finish()
        }
    }
}

/*
 * Shows the user's bound bank cards in a RecyclerView and switches to an empty view when the
 * server returns none. fetchData sets up the list, the adapter, the long-click listener and the
 * add button, then calls getAllCardList. getAllCardList fetches the cards on an IO thread and
 * updates the views on the main thread. A result code of 99 from a started activity, or a matching
 * ActivityRefreshEvent, runs the same fetch again. Pressing back reports a CANCEL status for the
 * card-list auth type to the WalletPay callback.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.adapter.AbsRVAdapter
import com.fenretix.sdk.wepay.ui.adapter.CardRlAdapter
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.dialog.DeleteAlertDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_bank_card.*

class BankCardActivity : BaseActivity() {

    // Starts empty and is handed to the adapter in fetchData; after a non-empty fetch it is
    // replaced by the server's list, which is then assigned to the adapter.
    var data = ArrayList<Card>()
    // Must be set in fetchData before getAllCardList runs, since both branches of the fetch result
    // use it.
    lateinit var adapter: CardRlAdapter
    val activity: BankCardActivity = this

    override fun setContentView() {
        setContentView(R.layout.activity_bank_card)
    }

    // The loading dialog is shown before the request and hidden in both result branches; request
    // errors are handled by FailedFlowable.
    private fun getAllCardList() {
        showLoadingDialog()
        val create = RetrofitClient.instance
                .create(applicationContext, WepayApi::class.java)
        create
                .getAllBankCards(RequestBean.IsEncryption(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Beans.BindList> {
                    override fun accept(result: Beans.BindList?) {
                        // A null result, a null list and a list with zero cards all take the empty
                        // branch.
                        if (result?.bindCards != null && result!!.bindCards!!.size > 0) {
                            data = result!!.bindCards!!
                            rl.visibility = View.VISIBLE
                            empty.visibility = View.GONE
                            adapter.data = data
                            adapter.notifyDataSetChanged()
                            hideLoadingDialog()
                        } else {
                            // Clears whatever list the adapter holds, so cards from an earlier
                            // fetch disappear; the !! throws if the adapter's data is null.
                            adapter.data!!.clear()
                            adapter.notifyDataSetChanged()
                            empty.visibility = View.VISIBLE
                            rl.visibility = View.GONE
                            hideLoadingDialog()
                        }
                    }
                }, FailedFlowable(activity))
    }

    override fun fetchData() {
        rl.layoutManager = LinearLayoutManager(applicationContext)
        adapter = CardRlAdapter(applicationContext, data)
        // The activity is passed in so the listener can use it as the host of its dialog.
        adapter.setOnItemLongClickListener(DeleteCardLongClickListener(this))
        rl.adapter = adapter
        add.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // sourceType 1 makes CheckPwdActivity leave its toolbar title empty; the
                        // toolbar title extra reads 添加银行卡 (add bank card).
                        val i = Intent(applicationContext, CheckPwdActivity::class.java)
                                .putExtra("sourceType", 1)
                                .putExtra("isBankCardActivity", true)
                                .putExtra("toolBarTitle", "添加银行卡")
                        startActivity(i)
                    }
                })
        getAllCardList()
    }

    override fun initActionBar() {
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    // Keeps the activity given at construction and, on a long press of any item, shows a delete
    // confirmation dialog hosted by that activity.
    private class DeleteCardLongClickListener : AbsRVAdapter.OnItemLongClickListener {
        private lateinit var activity: BankCardActivity

        constructor(activity: BankCardActivity) {
            this.activity = activity
        }

        override fun onItemLongClick(v: View?, position: Int) {
            val deleteAlertDialog = DeleteAlertDialog()
            deleteAlertDialog.setOnConfirmListener(object : DeleteAlertDialog.OnConfirmListener {
                override fun confirm(dialog: DeleteAlertDialog) {
                    dialog.dismiss()
                }
            })
            deleteAlertDialog.showMessage(activity, "提示", "确认删除银行卡吗？", "取消")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 99 reloads the list; any other code leaves it unchanged.
        if (resultCode == 99) {
            getAllCardList()
        }
    }

    override fun onBackPressed() {
        // The callback fires before the default back handling closes the screen.
        WalletPay.getInstance().walletPayCallback.callback(AuthType.ACCESS_CARDlIST.name, Status.CANCEL.name, "用户取消")
        super.onBackPressed()
    }

    override fun onEvent(event: ActivityRefreshEvent) {
        // Reloads only when the event targets this class and has isFinish set.
        if (event.activity == BankCardActivity::class.java && event.isFinish) {
            getAllCardList()
        }
    }
}

/*
 * onCreate calls the subclass's setContentView, initActionBar and fetchData in that order, so the
 * views exist before the toolbar and data steps look them up. It then registers the screen on the
 * default EventBus. onDestroy unregisters it and closes any loading dialog still showing.
 */
package com.fenretix.sdk.wepay.ui.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The SDK's screens: the layout first, then the toolbar, then the data; each screen hears ActivityRefreshEvent.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var mDialog: LoadingDialog? = null

    abstract fun setContentView()

    abstract fun initActionBar()

    open fun fetchData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        initActionBar()
        fetchData()
        // EventBus rejects a class with no @Subscribe method. The open onEvent below supplies one
        // even when a subclass does not override it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        hideLoadingDialog()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Subscribe
    open fun onEvent(event: ActivityRefreshEvent) {
    }

    fun showLoadingDialog() {
        // One dialog per screen is created lazily and reused, and show is skipped while it is
        // already up.
        if (mDialog == null) mDialog = LoadingDialog(this)
        if (!mDialog!!.isShowing) mDialog!!.show()
    }

    fun hideLoadingDialog() {
        if (mDialog?.isShowing == true) mDialog!!.dismiss()
    }
}

/*
 * Shows one bill record passed as the Serializable "transaction" extra, which is how AllFragment
 * sends it when a record is tapped.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityTransactionDetailBinding
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.base.BaseActivity

/**
 * One record of the bill.
 */
class TransactionDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or has another type.
        DataBindingUtil.setContentView<ActivityTransactionDetailBinding>(this, R.layout.activity_transaction_detail).data =
            intent.getSerializableExtra("transaction") as ResponseBean.Transaction
    }
}

/*
 * Lists received and sent red packets on two pager pages, filling each page with one record query
 * per direction. Index i of pages, records and lists always means the same page: its direction,
 * its loaded records, and its ListView while the pager holds it. A query's answer and the pager's
 * creation of a page can arrive in either order. Both therefore call show, which fills whichever
 * list exists from whatever records are loaded so far.
 */
package com.welmebex.wepay.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityRedPacketsBinding
import com.garribex.chat.ui.base.CoreManager
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.viewModel.BaseModel
import com.welmebex.wepay.ui.viewModel.api
import com.welmebex.wepay.ui.viewModel.call
import com.welmebex.wepay.ui.viewModel.params
import java.math.BigDecimal

/**
 * My red packets: the ones received (their count and sum above) and the ones sent, from the bill's red
 * packet records; a packet opens its details.
 */
class RedPacketsActivity : BaseActivity() {
    /**
     * Page 0 is received (IN) and page 1 is sent (OUT); getPageTitle follows the same order.
     */
    private val pages = listOf("IN", "OUT")
    private val records = pages.map { mutableListOf<ResponseBean.Transaction>() }
    /**
     * A slot is null before the pager builds that page and after it destroys it; show skips the
     * page while its slot is null.
     */
    private val lists = arrayOfNulls<ListView>(2)
    private lateinit var binding: ActivityRedPacketsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_packets)
        binding.name.text = coreManager.self?.nickName
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // The page object is the ListView itself, as instantiateItem returns it.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.wallet_red_packets_received else R.string.wallet_red_packets_sent)

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val list = ListView(this@RedPacketsActivity)
                // The list is registered before show is called, so records that have already
                // arrived appear at once.
                lists[position] = list
                show(position)
                // A row's index matches records[position], because show maps the records in order.
                list.setOnItemClickListener { _, _, index, _ ->
                    startActivity(Intent(this@RedPacketsActivity, RedPacketDetailsActivity::class.java)
                        .putExtra("requestId", records[position][index].requestId))
                }
                container.addView(list)
                return list
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
                lists[position] = null
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // A plain BaseModel runs the two calls. Keeping it ends them when the screen is destroyed.
        val model = keep(BaseModel())
        pages.forEachIndexed { page, direction ->
            val request = params("tradeType" to "REDPACKET", "direction" to direction, "pageIndex" to "0", "pageSize" to "100")
            model.call(this, api(this).tradeRecordQueryCHAT(request)) { found ->
                records[page].addAll(found?.records.orEmpty())
                if (page == 0) {
                    // Amounts are summed with BigDecimal so decimals add exactly; for example,
                    // 1.10 and 2.05 give 3.15. Each amount must therefore be a decimal string. The
                    // count is the number of received records loaded.
                    binding.amount.text = records[0].fold(BigDecimal.ZERO) { sum, it -> sum.add(BigDecimal(it.amount)) }.toPlainString()
                    binding.count.text = getString(R.string.wallet_red_packets_count, records[0].size)
                }
                show(page)
            }
        }
    }

    private fun show(page: Int) {
        // A new adapter is built on each call. Each row shows the completion time, the signed
        // amount and the status name, for example the time followed by "+5.00  已完成".
        lists[page]?.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            records[page].map { it.completeDateTime + "  " + it.amountText + "  " + it.statusName })
    }
}

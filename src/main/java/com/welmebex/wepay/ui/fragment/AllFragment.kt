/*
 * Shows the bill's records in a RecyclerView inside a SmartRefreshLayout and requests pages
 * through AllViewModel.getData. load stores the requested page in pageIndex before asking the view
 * model. setData reads pageIndex to decide whether to replace the shown records or append to them,
 * so it assumes pageIndex still holds the page that was asked for. setData, finishComplete and
 * setOpenLoadMore are public so that whoever delivers results can update the list and the refresh
 * layout.
 */
package com.welmebex.wepay.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garribex.chat.R
import com.garribex.chat.databinding.ItemTransactionRlBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.activity.TransactionDetailActivity
import com.welmebex.wepay.ui.viewModel.AllViewModel

/**
 * Every record of the bill, 20 a page: pull down to load it again, push up for the next page while there is
 * one; a record opens its details.
 */
class AllFragment : Fragment() {
    private lateinit var viewModel: AllViewModel
    private lateinit var refreshLayout: SmartRefreshLayout
    private val records = ArrayList<ResponseBean.Transaction>()
    /**
     * This is the page most recently asked for, not necessarily the last one that arrived.
     */
    private var pageIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_all, container, false)
        // The provider is scoped to this fragment, so the same AllViewModel comes back when the
        // view is created again.
        viewModel = ViewModelProvider(this).get(AllViewModel::class.java)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = Adapter()
        // A refresh restarts from page 0. Load-more asks for the page after the last one
        // requested; for example, after pages 0 and 1 it asks for 2.
        refreshLayout.setOnRefreshListener { load(0) }
        refreshLayout.setOnLoadMoreListener { load(pageIndex + 1) }
        load(0)
        return view
    }

    private fun load(page: Int) {
        pageIndex = page
        // Starting a fresh list re-enables load-more.
        if (page == 0) setOpenLoadMore(true)
        viewModel.getData(this, page)
    }

    override fun onDestroyView() {
        // The view model is told the view is going before the fragment's own teardown runs.
        viewModel.disposeView()
        super.onDestroyView()
    }

    fun finishComplete() {
        // Both indicators are ended, whichever of the two is running.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    fun setOpenLoadMore(open: Boolean) = refreshLayout.setEnableLoadMore(open)

    /** The page's records: the first page in place of those shown, a later one after them. */
    fun setData(data: List<ResponseBean.Transaction>) {
        if (pageIndex == 0) records.clear()
        records.addAll(data)
        // The list is looked up through view, so nothing happens if the view is already gone.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.notifyDataSetChanged()
    }

    private inner class Holder(val binding: ItemTransactionRlBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemTransactionRlBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val record = records[position]
            holder.binding.data = record
            // The bound record is applied now rather than on the next frame, before the texts
            // below are set by hand.
            holder.binding.executePendingBindings()
            // Type, direction and signed amount come from the record's getters. For example,
            // direction IN with amount 5.00 shows 收入 and +5.00.
            holder.binding.paymentType.text = record.typeName
            holder.binding.direction.text = record.directionName
            holder.binding.num.text = record.amountText
            holder.binding.root.setOnClickListener {
                // The record travels as a Serializable extra, which TransactionDetailActivity
                // reads back.
                startActivity(Intent(context, TransactionDetailActivity::class.java).putExtra("transaction", record))
            }
        }
    }
}

/*
 * Subclasses supply onCreateViewHolder and bind. onBindViewHolder calls bind for the row's item
 * and then installs the long-press handler on that row.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items, with a long-press listener on each row.
 */
abstract class AbsRVAdapter<T, VH : RecyclerView.ViewHolder>(val context: Context, var data: ArrayList<T>?) :
    RecyclerView.Adapter<VH>() {

    interface OnItemLongClickListener {
        fun onItemLongClick(v: View?, position: Int)
    }

    private var longClickListener: OnItemLongClickListener? = null

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        longClickListener = listener
    }

    abstract fun bind(holder: VH, item: T)

    /**
     * A null list counts as empty, with zero rows.
     */
    override fun getItemCount() = data?.size ?: 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        bind(holder, data!![position])
        holder.itemView.setOnLongClickListener { v ->
            longClickListener?.onItemLongClick(v, holder.adapterPosition)
            // The long press is consumed only when a listener is set. Without one it returns false
            // and the row's default handling goes on.
            longClickListener != null
        }
    }
}

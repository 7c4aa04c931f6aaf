/*
 * A Card whose type is BALANCE stands for the wallet balance: it shows the bundled balance icon
 * and the bank name alone. A real card shows the bank name plus the last four characters of its
 * number. currentPosition decides which row carries the check mark, and a tap on a usable row
 * reports its position, id, logo and label to the listener.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.c.ImageLoader
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.CardType

/**
 * What can pay, in the pay dialog's card list: the cards, and the balance (which can't be picked when it falls
 * short). The picked row is marked.
 */
class ChooseCardRlAdapter(private val context: Context, private val list: ArrayList<Card>) :
    RecyclerView.Adapter<ChooseCardRlAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, cardId: String, cardType: String?, cardNo: String?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.iv)
        val name: TextView = view.findViewById(R.id.name)
        val check: ImageView = view.findViewById(R.id.iv_check)
    }

    private var listener: OnItemClickListener? = null
    /**
     * Starts on the first row. setCurrentPosition does not redraw anything, so the mark moves only
     * once the caller has the adapter rebind.
     */
    private var currentPosition = 0

    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = list[position]
        val balance = card.bankCardType == CardType.BALANCE.name
        // Example: a bankCardNumberDesc of "****1234" gives the label bankName(1234).
        val label = if (balance) card.bankName else "${card.bankName}(${card.bankCardNumberDesc?.takeLast(4)})"
        holder.name.text = label
        if (balance) holder.logo.setImageResource(R.mipmap.yue1) else ImageLoader.load(context, card.bankLogo, holder.logo)
        holder.check.visibility = if (position == currentPosition) View.VISIBLE else View.INVISIBLE
        // A balance row is usable only when balanceFoot is true. Otherwise it is drawn at 40%
        // opacity and its taps do nothing, while card rows are always usable.
        val usable = !balance || card.balanceFoot
        holder.itemView.alpha = if (usable) 1f else 0.4f
        holder.itemView.setOnClickListener {
            // The listener's cardType argument receives the bank logo here, and cardNo receives
            // the whole displayed label.
            if (usable) listener?.onItemClick(holder.adapterPosition, card.id, card.bankLogo, label)
        }
    }
}

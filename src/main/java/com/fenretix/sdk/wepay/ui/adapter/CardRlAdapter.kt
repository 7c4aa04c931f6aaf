/*
 * Each Card is handed to its data-bound row first. The type and number texts the binding set are
 * then overwritten, and the logo is loaded.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenretix.sdk.wepay.c.ImageLoader
import com.fenretix.sdk.wepay.databinding.ItemCardRlBinding
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.utlis.cardFormat

/**
 * The bound cards: logo, bank, type and the masked number.
 */
class CardRlAdapter(context: Context, data: ArrayList<Card>) :
    AbsRVAdapter<Card, CardRlAdapter.Holder>(context, data) {

    class Holder(val binding: ItemCardRlBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCardRlBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bind(holder: Holder, item: Card) {
        holder.binding.data = item
        /**
         * Runs the binding's pending updates now, so it cannot later overwrite the two texts set
         * right after it.
         */
        holder.binding.executePendingBindings()
        /**
         * Any type other than CREDIT_CARD, including null, shows as 储蓄卡.
         */
        holder.binding.type.text = if (item.bankCardType == CardType.CREDIT_CARD.name) "信用卡" else "储蓄卡"
        val number = item.bankCardNumberDesc ?: ""
        /**
         * A null number becomes empty. Numbers of four characters or fewer are shown unformatted,
         * skipping cardFormat.
         */
        holder.binding.cardNumber.text = if (number.length > 4) number.cardFormat(number) else number
        ImageLoader.load(context, item.bankLogo, holder.binding.iv)
    }
}

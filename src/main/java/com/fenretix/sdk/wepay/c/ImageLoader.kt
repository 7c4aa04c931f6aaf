package com.fenretix.sdk.wepay.c

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.fenretix.sdk.wepay.R

/**
 * Loads a bank's logo into an image view; the card icon stands until it has loaded, and if it can't.
 */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_card).error(R.mipmap.ic_card).into(view)
    }
}

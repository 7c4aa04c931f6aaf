/*
 * Shows a list of image URL strings, loading each one with Glide into the row's ImageView.
 */
package com.garribex.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.R;

import java.util.List;

public class MallImageAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MallImageAdpter(List<String> data) {
        super(R.layout.item_mall_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        ImageView des_iv = helper.getView(R.id.iv);
        // Glide replaces any earlier request on this view, so a recycled row does not keep its
        // previous image.
        Glide.with(getContext())
                .load(s)
                .into(des_iv);
    }
}

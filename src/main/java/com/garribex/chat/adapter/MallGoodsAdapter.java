/*
 * Binds MallGoodBean items into the goods row layout, starting from an empty list. Tapping a row
 * opens the detail screen and passes the whole bean in the Intent extra "item", which compiles
 * only because the bean is serializable or parcelable.
 */
package com.garribex.chat.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.R;
import com.garribex.chat.bean.MallGoodBean;
import com.garribex.chat.ui.mall.MallGoodInfoActivity;

import java.util.ArrayList;

public class MallGoodsAdapter extends BaseQuickAdapter<MallGoodBean, BaseViewHolder> {

    public MallGoodsAdapter() {
        super(R.layout.item_mall_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_good_name);
        TextView tvInfo = helper.getView(R.id.tv_good_content);
        TextView tvPrice = helper.getView(R.id.tv_good_price);

        Glide.with(getContext()).load(item.getMainImg()).into(ivImg);
        tvName.setText(item.getGoodsName());
        tvInfo.setText(item.getGoodsInfo());
        // A goods money value of 12.5 shows as 价格：¥12.5.
        tvPrice.setText("价格：" + "¥" + item.getGoodsMoney());
        // The listener is set again on every bind, so a recycled row always opens the item it
        // shows now.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MallGoodInfoActivity.class);
            intent.putExtra("item", item);
            getContext().startActivity(intent);
        });
    }
}

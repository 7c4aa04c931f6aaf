/*
 * Binds OrderListBean items into the same goods row layout, adding a quantity, and opens the goods
 * detail screen when a row is tapped. The image, name, price and quantity come from the order,
 * while the description and the detail screen's "item" extra come from its nested goods bean.
 */
package com.garribex.chat.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.R;
import com.garribex.chat.bean.OrderListBean;
import com.garribex.chat.ui.mall.MallGoodInfoActivity;

import java.util.ArrayList;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_mall_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_good_name);
        TextView tvInfo = helper.getView(R.id.tv_good_content);
        TextView tvPrice = helper.getView(R.id.tv_good_price);
        TextView tvNum=helper.getView(R.id.tv_num);

        Glide.with(getContext()).load(item.getGoodsImg()).into(ivImg);
        tvName.setText(item.getGoodsName());
        // getGoods() must not return null here, because the description is read from it.
        tvInfo.setText(item.getGoods().getGoodsInfo());
        tvPrice.setText("价格：" + "¥" + item.getGoodsMoney());
        // A goods count of 3 shows as x3.
        tvNum.setText("x"+item.getGoodsNum());
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MallGoodInfoActivity.class);
            intent.putExtra("item", item.getGoods());
            getContext().startActivity(intent);
        });
    }
}

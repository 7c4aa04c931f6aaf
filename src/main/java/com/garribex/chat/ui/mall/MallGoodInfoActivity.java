/*
 * Shows one mall product that arrives as a Parcelable extra named "item". onCreate sets the
 * layout, hides the system action bar, wires the custom title bar, and then binds the product's
 * main image, name, price and detail images. The buy button passes the same product on to
 * MallCreateOrderActivity.
 */
package com.garribex.chat.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garribex.chat.R;
import com.garribex.chat.adapter.MallImageAdpter;
import com.garribex.chat.bean.MallGoodBean;
import com.garribex.chat.ui.base.BaseActivity;

public class MallGoodInfoActivity extends BaseActivity {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tv_money;
    private MallGoodBean item;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_good_info);
        initActionBar();
        initView();
    }

    private void initView() {
        // The extra must be present, because every binding below reads from item.
        item = getIntent().getParcelableExtra("item");
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tv_money = findViewById(R.id.tv_money);
        recyclerView=findViewById(R.id.recyclerView);
        Button btn_buy = findViewById(R.id.btn_buy);
        Glide.with(this).load(item.getMainImg()).into(ivHead);
        tvName.setText(item.getGoodsName());
        // The price is joined to a yuan sign by string concatenation, so it shows exactly as
        // getGoodsMoney renders it.
        tv_money.setText("¥" + item.getGoodsMoney());
        recyclerView.setAdapter(new MallImageAdpter(item.getDetailsIntroduce()));
        btn_buy.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MallCreateOrderActivity.class);
            // The order screen receives the same product under the same "item" key.
            intent.putExtra("item", item);
            startActivity(intent);
        });
    }

    private void initActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, so the hide call is
        // guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText("商品详情");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }

}

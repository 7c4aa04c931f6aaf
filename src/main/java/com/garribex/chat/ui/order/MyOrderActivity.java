/*
 * Hosts the order list as four tabs in a ViewPager, each page a list of orders for one state built
 * through OrderPageAdapter. The TabLayout is bound to the pager and kept in fixed mode, so all
 * tabs share the width.
 */
package com.garribex.chat.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garribex.chat.R;
import com.garribex.chat.adapter.OrderPageAdapter;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.SkinUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private OrderPageAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        initActionBar();
        tabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewpager);
        // A limit of 4 covers every other page, so the pager keeps all four pages alive instead of
        // destroying distant ones.
        mViewPager.setOffscreenPageLimit(4);
        //需要换色
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black), SkinUtils.getSkin(this).getAccentColor());
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Page ids are -1, then 0, 1 and 2: four tabs. MyOrderFragment sends its id as the order
        // state; -1 asks for all orders.
        List<Integer> list = new ArrayList<>();
        list.add(-1);
        for (int i = 0; i < 3; i++) {
            list.add(i);
        }
        pageAdapter = new OrderPageAdapter(list, getSupportFragmentManager());
        mViewPager.setAdapter(pageAdapter);
    }

    private void initActionBar() {
        // The action bar is hidden because the layout supplies its own title bar, wired up below.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView tvTitle =
                findViewById(R.id.tv_title_center);
        tvTitle.setText(getString(R.string.my_order));
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }
}

/*
 * Builds one MyOrderFragment page per order state integer and maps each state to a tab title,
 * where -1 is the tab for all orders.
 */
package com.garribex.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garribex.chat.ui.order.MyOrderFragment;

import java.util.List;

public class OrderPageAdapter extends FragmentStatePagerAdapter {
    private List<Integer> orderStateList;


    public OrderPageAdapter(List<Integer> orderStates, FragmentManager fm) {
        super(fm);
        orderStateList = orderStates;
    }

    /**
     * The default getItemPosition is not overridden, so pages that already exist stay in place
     * after this refresh.
     */
    public void setData(List<Integer> orderStates) {
        orderStateList = orderStates;
        notifyDataSetChanged();

    }

    @Override
    public Fragment getItem(int position) {
        int id=orderStateList.get(position);
        return MyOrderFragment.newInstance(id);
    }

    @Override
    public int getCount() {
        return orderStateList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (orderStateList.get(position)){
            case -1:
                return "全部";
            case 0:
                return "等待发货";
            case 1:
                return "发货中";
            case 2:
                return "送达";
        }
        // Any state outside -1 to 2, such as 5, falls through to the same title as state 0.
        return "等待发货";
    }

}

/*
 * Builds one goods page per MallTypeBean, creating a MallGoodsFragment for the type at each
 * position and using the type's name as the tab title. The page count and the titles come from the
 * current list, which setData replaces as a whole.
 */
package com.garribex.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garribex.chat.bean.MallTypeBean;
import com.garribex.chat.ui.mall.MallGoodsFragment;

import java.util.List;

public class MallPageAdapter extends FragmentStatePagerAdapter {
    private List<MallTypeBean> mallTypeBeanList;

    public MallPageAdapter(List<MallTypeBean> mallTypeBeans, FragmentManager fm) {
        super(fm);
        mallTypeBeanList = mallTypeBeans;
    }

    /**
     * The given list is stored as is, not copied, so later changes to it also change the pager's
     * count and titles.
     */
    public void setData(List<MallTypeBean> beans) {
        mallTypeBeanList = beans;
        notifyDataSetChanged();

    }

    @Override
    public Fragment getItem(int position) {
        MallTypeBean mallTypeBean = mallTypeBeanList.get(position);
        return MallGoodsFragment.newInstance(mallTypeBean);
    }

    /**
     * No page is kept on a data change, so setData's notifyDataSetChanged rebuilds every page.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mallTypeBeanList.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mallTypeBeanList.get(position).getTypeName();
    }

}

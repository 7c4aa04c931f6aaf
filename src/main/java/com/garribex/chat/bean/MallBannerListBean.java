package com.garribex.chat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garribex.chat.adapter.MallAdapter;

import java.util.List;

/**
 * The banner row of the mall list: the banners and their picture addresses, in the same order.
 */
public class MallBannerListBean implements MultiItemEntity {
    private List<String> urls;
    private List<MallBannerBean> bannerList;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<MallBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MallBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getItemType() {
        return MallAdapter.MALL_BANNER_ITEM;
    }
}

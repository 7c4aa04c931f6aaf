/*
 * Shows a mall screen as a multi-type RecyclerView list, mapping the banner, type and goods kinds
 * each to its own layout. convert binds only banner items: it casts the item to
 * MallBannerListBean, gives its URL list to a Banner and logs taps on a page.
 */
package com.garribex.chat.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.R;
import com.garribex.chat.bean.MallBannerBean;
import com.garribex.chat.bean.MallBannerListBean;
import com.garribex.chat.util.MyImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.List;

public class MallAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int MALL_BANNER_ITEM = 1;
    public static final int MALL_TYPE_ITEM = 2;
    public static final int MALL_GOODS_ITEM = 3;

    /**
     * Every item type must be registered before the list binds, because the base adapter looks up
     * the layout to inflate by the item's type.
     */
    public MallAdapter(List<MultiItemEntity> newData) {
        super(newData);
        addItemType(MALL_BANNER_ITEM, R.layout.item_mall_banner);
        addItemType(MALL_TYPE_ITEM, R.layout.item_mall_type);
        addItemType(MALL_GOODS_ITEM, R.layout.item_mall_goods);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        if (multiItemEntity.getItemType() == MALL_BANNER_ITEM) {
            Banner banner = baseViewHolder.getView(R.id.banner);
            MallBannerListBean result = (MallBannerListBean) multiItemEntity;
            banner.setBannerStyle(0);
            banner.setImageLoader(new MyImageLoader());
            banner.setImages(result.getUrls());
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            // Auto-play moves to the next page every 5000 ms, which is five seconds.
            banner.setDelayTime(5000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // The tapped page index i is used to index getBannerList, so that list needs an entry
            // for every URL passed to setImages. With three URLs and two banner beans, tapping the
            // third page would read past the end.
            banner.setOnBannerListener(i -> {
                MallBannerBean mallBannerBean = result.getBannerList().get(i);
                Log.d("tag", "你点了第" + i + "张轮播图:" + mallBannerBean.toString());
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();

        }

    }
}

/*
 * Shows a mall screen with an auto-playing image banner above a tabbed pager of category pages.
 * Once the activity is created, the views are bound and wired, and then two independent POST
 * requests carrying the session access token run. One request fetches banner entries whose image
 * URLs feed the banner. The other fetches category types that become the pager's pages. The tab
 * strip is linked to the pager before any adapter exists, so tabs appear only once the type
 * request installs one.
 */
package com.garribex.chat.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.tabs.TabLayout;
import com.garribex.chat.R;
import com.garribex.chat.adapter.MallAdapter;
import com.garribex.chat.adapter.MallPageAdapter;
import com.garribex.chat.bean.MallBannerBean;
import com.garribex.chat.bean.MallTypeBean;
import com.garribex.chat.search.SearchAllActivity;
import com.garribex.chat.ui.base.EasyFragment;
import com.garribex.chat.util.MyImageLoader;
import com.garribex.chat.util.SkinUtils;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MallFragment extends EasyFragment {


    private Banner banner;
    private ViewPager mViewPager;
    private MallAdapter adapter;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private TextView mTvTitle;
    private ImageView mIvTitleRight;


    /**
     * Built once, on the first successful type response; later responses never replace it, so the
     * page set stays fixed for this fragment's life.
     */
    private MallPageAdapter mallPageAdapter;

    private int page = 1;
    /**
     * Replaced on each successful banner response; the click listener reads it by position, which
     * matches the URL list built from the same entries.
     */
    private List<MallBannerBean> mallBannerBeanList;
    private List<MultiItemEntity> items;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        // Views must be bound first because both request callbacks write into banner and
        // mViewPager.
        initView();
        loadData();
    }

    private void loadData() {
        // The two requests are not ordered; either response may arrive first, since each only
        // touches its own views.
        getBanner();
        getTypes();
    }

    public void getTypes() {
        HttpUtils.post().url(coreManager.getConfig().MALL_TYPES)
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .build()
                .execute(new ListCallback<MallTypeBean>(MallTypeBean.class) {
                    private List<MallTypeBean> mallTypeBeanList;

                    @Override
                    public void onResponse(ArrayResult<MallTypeBean> result) {
                        // The user may have left the mall meanwhile; a detached fragment has no
                        // child manager to hold the pages.
                        if (!isAdded()) {
                            return;
                        }
                        // An empty but non-null list still passes this check and is handed to the
                        // page adapter.
                        if (Result.checkSuccess(getActivity(), result) && result.getData() != null) {
                            mallTypeBeanList = result.getData();
                            // getTypes is public and may be called again, but a second success
                            // keeps the first adapter and discards the new types.
                            if (mallPageAdapter == null) {
                                mallPageAdapter = new MallPageAdapter(mallTypeBeanList, getChildFragmentManager());
                                mViewPager.setAdapter(mallPageAdapter);
                            }
                        } else {
                            // Also reached when the check passes but the data is null, so the
                            // toast may show a success message.
                            ToastUtil.showToast(getActivity(), result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast("错误" + e.getMessage());
                    }
                });
    }


    private void getBanner() {
        HttpUtils.post().url(coreManager.getConfig().MALL_BANNER)
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .build()
                .execute(new ListCallback<MallBannerBean>(MallBannerBean.class) {
                    @Override
                    public void onResponse(ArrayResult<MallBannerBean> result) {

                        if (Result.checkSuccess(getActivity(), result) && result.getData() != null) {
                            mallBannerBeanList = result.getData();
                            List<String> urls = new ArrayList<>();
                            // URLs are added in response order, so banner position i maps to
                            // mallBannerBeanList index i.
                            for (int i = 0; i < mallBannerBeanList.size(); i++) {
                                urls.add(mallBannerBeanList.get(i).getImgUrl());
                            }
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            banner.setImageLoader(new MyImageLoader());
                            banner.setImages(urls);
                            banner.setBannerAnimation(Transformer.DepthPage);
                            banner.isAutoPlay(true);
                            // Each image stays for 5000 ms, that is five seconds, before the
                            // depth-page transition to the next.
                            banner.setDelayTime(5000);
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            // A tap only logs the position and entry; it navigates nowhere.
                            banner.setOnBannerListener(position -> {
                                MallBannerBean mallBannerBean = mallBannerBeanList.get(position);
                                Log.d("tag", "你点了第" + position + "张轮播图:" + mallBannerBean.toString());
                            });
                            // start() comes last, so every setting above is in place before
                            // playback begins.
                            banner.start();
                        } else {
                            ToastUtil.showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast("错误" + e.getMessage());
                    }
                });
    }

    private void initView() {
        banner = (Banner) findViewById(R.id.banner);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        // Keeps two pages on each side of the current one alive; with three categories, all pages
        // stay created while swiping.
        mViewPager.setOffscreenPageLimit(2);//增大缓存页
        // Unselected tabs use black text, and the selected tab uses the skin's accent colour, read
        // once here.
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black), SkinUtils.getSkin(getActivity()).getAccentColor());
        // Tabs come from the pager adapter's page titles and refresh when getTypes later sets that
        // adapter.
        tabLayout.setupWithViewPager(mViewPager);
        // Fixed mode divides the width equally among tabs without scrolling, so many categories
        // give narrow tabs.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }


    private void initActionBar() {
        findViewById(R.id.iv_title_left).setVisibility(View.GONE);
        mTvTitle = (TextView) findViewById(R.id.tv_title_center);
        mTvTitle.setText(getString(R.string.contacts));
        mIvTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        mIvTitleRight.setImageResource(R.mipmap.folding_icon);
        // Both right-hand title icons are hidden, so their images and click handling take effect
        // only if they are made visible.
        mIvTitleRight.setVisibility(View.GONE);
        ImageView iv_title_right_right = (ImageView) findViewById(R.id.iv_title_right_right);
        iv_title_right_right.setVisibility(View.GONE);
        iv_title_right_right.setImageResource(R.mipmap.search_icon);
        iv_title_right_right.setOnClickListener(v -> {
            // Opens the search screen with the scope string "chatHistory".
            SearchAllActivity.start(requireActivity(), "chatHistory");
        });
        appendClick(mIvTitleRight);
    }

}

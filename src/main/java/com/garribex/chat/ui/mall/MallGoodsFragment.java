/*
 * Lists the goods of one mall category, 20 per page, with pull-to-refresh and load-more.
 * newInstance stores the category as a Serializable argument. onActivityCreated restores it, makes
 * the first request and registers both listeners. The page field is shared between them: refresh
 * resets it to 1 so the response replaces the list, load-more leaves it alone so the response is
 * appended, and each response with data advances it. Load-more stays enabled only while the latest
 * page came back full.
 */
package com.garribex.chat.ui.mall;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.chat.R;
import com.garribex.chat.adapter.MallGoodsAdapter;
import com.garribex.chat.bean.MallGoodBean;
import com.garribex.chat.bean.MallTypeBean;
import com.garribex.chat.ui.base.EasyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import okhttp3.Call;

public class MallGoodsFragment extends EasyFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MallGoodsAdapter adapter;
    private MallTypeBean mallgoods;

    /**
     * A category is required, because getGoods sends its id as typeId.
     */
    public static MallGoodsFragment newInstance(MallTypeBean mallTypeBean) {
        MallGoodsFragment fragment = new MallGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mallgoods", mallTypeBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_mall_goods;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean inflatedView) {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refresh);
        adapter = new MallGoodsAdapter();
        recyclerView.setAdapter(adapter);

        Bundle data = getArguments();
        if (data != null) {
            mallgoods = (MallTypeBean) data.getSerializable("mallgoods");
        }
        // The first load uses page 1 and therefore fills the adapter with setNewInstance.
        getGoods();
        // The lambda parameter shadows the field of the same name, but both refer to the layout
        // being refreshed.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
                    page = 1;
                    getGoods();
                }
        );
        // Load-more does not touch page, so it requests the page number that the last successful
        // response advanced to.
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
                getGoods()
        );
    }

    /**
     * Holds the 1-based number of the next page to request.
     */
    int page = 1;

    private void getGoods() {
        // The limit of 20 sent here must match the 20 used below to detect the last page.
        HttpUtils.get().url(coreManager.getConfig().MALL_GOODS)
                .params("page", String.valueOf(page))
                .params("limit", "20")
                .params("typeId", mallgoods.getId())
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .build()
                .execute(new ListCallback<MallGoodBean>(MallGoodBean.class) {
                    @Override
                    public void onResponse(ArrayResult<MallGoodBean> result) {
                        // Both indicators are finished on every response, so whichever gesture
                        // started the request stops spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (Result.checkSuccess(getActivity(), result)) {
                            if (result.getData() != null) {
                                // A page of 1 means an initial load or a refresh, so the list is
                                // replaced rather than extended.
                                if (page == 1) {
                                    adapter.setNewInstance(result.getData());
                                } else {
                                    adapter.addData(result.getData());
                                }
                                // a page shorter than the limit is the last one
                                if (result.getData().size()<20){
                                    refreshLayout.setEnableLoadMore(false);
                                }else{
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                // page advances only after data has been applied. For example, a
                                // first load of 20 items sets page to 2 and the next load-more
                                // asks for page 2. A failed check or null data leaves page
                                // unchanged.
                                page++;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error also stops both indicators and leaves page as it was, so
                        // the next attempt asks for the same page again.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        e.printStackTrace();
                    }
                });

    }

}

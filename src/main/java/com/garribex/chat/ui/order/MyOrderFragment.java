/*
 * The page field is the shared cursor: the first load and pull-to-refresh request page 1 (refresh
 * resets it), load-more requests the current page, and each successful response advances it by
 * one. Page 1 replaces the adapter data and later pages append. A short page disables load-more
 * and a full page enables it again. Errors and unsuccessful results only stop the spinners and
 * leave page unchanged, so the next attempt asks for the same page.
 */
package com.garribex.chat.ui.order;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.chat.R;
import com.garribex.chat.adapter.OrderListAdapter;
import com.garribex.chat.bean.OrderListBean;
import com.garribex.chat.ui.base.EasyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import okhttp3.Call;

/**
 * One order tab. It loads 1-based pages of 20 orders filtered by state = id (-1: all of them).
 */
public class MyOrderFragment extends EasyFragment {

    private OrderListAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int id;
    int page = 1;

    /**
     * Keeping the id in the arguments bundle lets Android restore it when it recreates the
     * fragment.
     */
    public static MyOrderFragment newInstance(int id) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_mall_goods;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refresh);
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        // The first load runs with page still 1, so it replaces the adapter data.
        getOrders();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getOrders();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getOrders());
    }

    private void getOrders() {
        HttpUtils.get().url(coreManager.getConfig().MY_ORDER_PAGE)
                .params("page", String.valueOf(page))
                .params("limit", "20")
                .params("state", id + "")
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .build().execute(new ListCallback<OrderListBean>(OrderListBean.class) {
            @Override
            public void onResponse(ArrayResult<OrderListBean> result) {
                // Both spinners are stopped whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (Result.checkSuccess(getActivity(), result) &&
                        result.getData() != null) {
                    if (page == 1) {
                        adapter.setNewInstance(result.getData());
                    } else {
                        adapter.addData(result.getData());
                    }
                    // A full page of 20 keeps load-more on; 13 rows turns it off. A later refresh
                    // that gets a full first page turns it back on.
                    if (result.getData().size() < 20) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // Advances only after a successful response with data, so page always points
                    // to the next page not yet received.
                    page++;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Only the spinners are stopped; the user gets no message and page is not changed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                e.printStackTrace();
            }
        });
    }
}

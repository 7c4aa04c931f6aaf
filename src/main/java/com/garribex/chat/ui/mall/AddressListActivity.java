/*
 * Lists the signed-in user's shipping addresses from the mall address-list endpoint and returns
 * the one the user taps to whoever started this screen. The list is fetched on create, on
 * pull-to-refresh, and whenever an EventAddress arrives on EventBus; AddressAddActivity posts that
 * event after a save. The title-bar "添加" button opens AddressAddActivity. Tapping a row returns
 * the ShippingAddress under "addressItem" with result code 1002 and closes the screen.
 */
package com.garribex.chat.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.R;
import com.garribex.chat.bean.EventAddress;
import com.garribex.chat.bean.ShippingAddress;
import com.garribex.chat.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择收货地址
 */
public class AddressListActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private AddressListAdapter addressListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // initActionBar also looks up recyclerView and smartRefreshLayout, so it must run before
        // the adapter and listeners are attached below.
        initActionBar();
        addressListAdapter = new AddressListAdapter();
        recyclerView.setAdapter(addressListAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

        });
        // Loads the list immediately, without waiting for a pull-to-refresh.
        initData();

        // Registration is guarded so the subscriber is added only once. It is removed in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        TextView tvRight = (TextView) findViewById(R.id.tv_title_right);
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddressAddActivity.class);
            startActivity(intent);
        });

        tvTitle.setText("我的地址");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    /**
     * A POST carrying the access token. Both the success and error paths stop the refresh and
     * load-more indicators, so the spinner never stays stuck.
     */
    private void initData() {
        HttpUtils.post().url(coreManager.getConfig().MALL_USER_ADDRESS_LIST)
                .params("access_token", coreManager.getSelfStatus().accessToken).build()
                .execute(new ListCallback<ShippingAddress>(ShippingAddress.class) {
                    @Override
                    public void onResponse(ArrayResult<ShippingAddress> result) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (Result.checkSuccess(mContext, result)) {
                            // A successful response with null data keeps the rows already shown.
                            // Otherwise setNewInstance replaces the whole list.
                            if (result.getData() != null) {
                                List<ShippingAddress> data = result.getData();
                                addressListAdapter.setNewInstance(data);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Starts with an empty list until the first response arrives. Each row binds one
     * ShippingAddress.
     */
    class AddressListAdapter extends BaseQuickAdapter<ShippingAddress, BaseViewHolder> {
        public AddressListAdapter() {
            super(R.layout.item_shipping_address, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, final ShippingAddress shippingAddress) {
            holder.setText(R.id.tv_name_value, shippingAddress.getName());
            holder.setText(R.id.tv_phone_value, shippingAddress.getPhone());
            // The region and the detailed address are shown run together, matching how
            // AddressAddActivity built the region string.
            holder.setText(R.id.tv_address_value, shippingAddress.getArea() + shippingAddress.getFullAddress());

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("addressItem", shippingAddress);
                // Result code 1002 and the "addressItem" key are what MallCreateOrderActivity
                // checks for when it receives its request 10001 result.
                setResult(1002, intent);
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen no longer receives
        // EventAddress.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it leads to UI updates. Any EventAddress, whatever its
     * value, triggers a full refetch.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEvent(EventAddress event) {
        initData();
    }


}

/*
 * Shows a VIP feature comparison grid, up to three purchasable price options, and a pay button.
 * initView fills placeholder prices, wires the option clicks and requests the VIP config.
 * loadData's reply both stores the price list used for payment and redraws the grid and options
 * through updateData. The selected field ties the option row, the total shown, and the mPriceList
 * entry sent to Alipay recharge. The 1011 event makes the screen reload the user, whose data
 * carries the VIP level.
 */
package com.garribex.chat.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.bean.EventBusMsg;
import com.garribex.chat.bean.User;
import com.garribex.chat.bean.VipConfigBean;
import com.garribex.chat.bean.VipConfigResp;
import com.garribex.chat.bean.VipPriceBean;
import com.garribex.chat.db.dao.UserDao;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.ui.me.redpacket.alipay.AlipayHelper;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Vip
 */

public class VipActivity extends BaseActivity {

    private GridView grid;
    private final Object tag = new Object();
    private LinearLayout ll_select;
    private TextView tv_price1;
    private TextView tv_price2;
    private TextView tv_price3;
    private TextView tv_level1;
    private TextView tv_level2;
    private TextView tv_level3;
    private TextView tv_total;
    private List<VipPriceBean> mPriceList;
    private ArrayAdapter<String> adapter;
    /**
     * Index of the chosen option child in ll_select; it is used as an index into mPriceList when
     * paying.
     */
    private int selected = 0;
    private String selectedConfigId = "000";

    /**
     * Convenience launcher that opens this screen from any Context.
     */
    public static void start(Context ctx){
        ctx.startActivity(new Intent(ctx, VipActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        mPriceList = new ArrayList<>();
        initActionBar();
        initView();
    }

    // 收到 1011 消息后重新下载用户信息，用户信息里带了用户VIP等级
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void processEventBusMsg(EventBusMsg eventBusMsg) {
        // Only event type 1011 is handled; other event types are ignored.
        if (eventBusMsg.getMessageType() == 1011) {
            downloadUserInfo();
        }
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView textView = findViewById(R.id.tv_title_center);
        textView.setText("VIP");
        findViewById(R.id.iv_title_left).setOnClickListener(v->finish());
    }

    private void initView() {
        grid = (GridView)findViewById(R.id.grid);
        adapter = new ArrayAdapter<>(this, R.layout.item_vip);
        grid.setAdapter(adapter);
        ll_select = (LinearLayout)findViewById(R.id.ll_select);
        tv_price1 = (TextView)findViewById(R.id.tv_price1);
        tv_price2 = (TextView)findViewById(R.id.tv_price2);
        tv_price3 = (TextView)findViewById(R.id.tv_price3);
        tv_level1 = (TextView)findViewById(R.id.tv_level1);
        tv_level2 = (TextView)findViewById(R.id.tv_level2);
        tv_level3 = (TextView)findViewById(R.id.tv_level3);
        tv_total = (TextView)findViewById(R.id.tv_total);
        // 原价加删除线
        final TextView textView1 = (TextView)findViewById(R.id.tv_price20);
        // Adds strike-through to the two original-price views while keeping their other paint
        // flags.
        textView1.getPaint().setFlags(textView1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        final TextView textView2 = (TextView)findViewById(R.id.tv_price30);
        textView2.getPaint().setFlags(textView2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Called with a newly constructed response before the server answers, so the grid and
        // option row are laid out before real data arrives.
        updateData(new VipConfigResp());
        findViewById(R.id.btn_confirm_pay).setOnClickListener(v -> {
            // Until loadData succeeds the price list is empty and the button does nothing;
            // afterwards the option at index selected pays with that entry's id, for example
            // tapping the second option pays with mPriceList.get(1).id.
            if (mPriceList.size() > 0) {
                VipPriceBean model = mPriceList.get(selected);
                AlipayHelper.recharge(this, coreManager, model.id);
            }
        });

        for (int i = 0; i < ll_select.getChildCount(); i++) {
            View v = ll_select.getChildAt(i);
            v.setOnClickListener(l -> {
                // indexOfChild on the clicked view gives its position, so the listener works
                // unchanged for any child count.
                selected = ll_select.indexOfChild(l);
                updateSelected();
            });
        }


        // Placeholder prices shown until updateData writes the server's prices over them.
        tv_price1.setText("9.9");
        tv_price2.setText("198");
        tv_price3.setText("698");

        // Copies the default option's price into the total before the network reply arrives.
        updateSelected();
        loadData();
    }

    /**
     * The switch only maps indices 0 to 2; any other value leaves the total unchanged.
     */
    private void updateSelected() {
        switch (selected) {
            case 0:
                tv_total.setText(tv_price1.getText());
                break;
            case 1:
                tv_total.setText(tv_price2.getText());
                break;
            case 2:
                tv_total.setText(tv_price3.getText());
                break;
        }

        // Marks the selected child and each of its direct children as selected, so nested views
        // can show the selected state.
        for (int i = 0; i < ll_select.getChildCount(); i++) {
            View child = ll_select.getChildAt(i);
            boolean child_isSelected = i==selected;
            child.setSelected(child_isSelected);

            // A child that is not a LinearLayout has the second option's children updated instead.
            LinearLayout container;
            if ( child instanceof LinearLayout) {
                container = (LinearLayout) child;
            } else {
                container = (LinearLayout) ll_select.getChildAt(1);
            }
            for (int ii = 0; ii < container.getChildCount(); ii++) {
                View c = container.getChildAt(ii);
                c.setSelected(child_isSelected);
            }

        }
    }

    /**
     * Price entries are appended rather than replaced, so this relies on being called once, from
     * initView.
     */
    private void loadData() {
        HttpUtils.get().url(coreManager.getConfig().GET_VIP_CONFIG)
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .build()
                .execute(new BaseCallback<VipConfigResp>(VipConfigResp.class) {

                    @Override
                    public void onResponse(ObjectResult<VipConfigResp> result) {
                        VipConfigResp resultConfig = result.getData();
                        // The server's list fills mPriceList in the order shown, so the first
                        // entry pays for the first option.
                        mPriceList.addAll(resultConfig.priceList);
                        updateData(resultConfig);
                        updateSelected();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Shows the exception message, or the generic network-error string when it
                        // is empty.
                        String msg = e.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = getString(R.string.net_exception);
                        }
                        ToastUtil.showToast(VipActivity.this, msg);
                    }
                });
    }

    /**
     * Rebuilds the grid and shows, hides and labels the option row from one response.
     */
    private void updateData(VipConfigResp resp) {
        ArrayList<String> items = new ArrayList<>();
        // Each config adds three consecutive cells in the order function, normal, vip.
        for (VipConfigBean config : resp.vipConfig) {
            items.add(config.function);
            items.add(config.normal);
            items.add(config.vip);
        }
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
        grid.invalidateViews();
        // With no prices the whole option row is hidden and no price text is touched.
        if (resp.priceList.size() < 1) {
            ll_select.setVisibility(View.GONE);
            return;
        }
        ll_select.setVisibility(View.VISIBLE);
        VipPriceBean priceItem0 = resp.priceList.get(0);
        tv_level1.setText(priceItem0.levelName);
        tv_price1.setText(priceItem0.price.toString());

        // One price hides options two and three; two prices hide only option three; three or more
        // fill all three and ignore any extra.
        if (resp.priceList.size() < 2) {
            ((View)tv_level2.getParent()).setVisibility(View.GONE);
            ((View)tv_level3.getParent()).setVisibility(View.GONE);
        } else {
            ((View)tv_level2.getParent()).setVisibility(View.VISIBLE);
            VipPriceBean priceItem = resp.priceList.get(1);
            tv_level2.setText(priceItem.levelName);
            tv_price2.setText(priceItem.price.toString());
            if (resp.priceList.size() < 3) {
                ((View)tv_level3.getParent()).setVisibility(View.GONE);
            } else {
                ((View)tv_level3.getParent()).setVisibility(View.VISIBLE);
                VipPriceBean priceItem3 = resp.priceList.get(2);
                tv_level3.setText(priceItem3.levelName);
                tv_price3.setText(priceItem3.price.toString());
            }
        }
    }


    /**
     * Fetches the user with the access token and saves it locally.
     */
    private void downloadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);

        HttpUtils.get().url(coreManager.getConfig().USER_GET_URL)
                .params(params)
                .build()
                .execute(new BaseCallback<User>(User.class) {

                    @Override
                    public void onResponse(ObjectResult<User> result) {
                        // The session user is replaced only when the result code is 1 and the
                        // local update reports success; errors are ignored silently.
                        if (result.getResultCode() == 1) {
                            User user = result.getData();
                            // A successful update posts event 1011 on the default EventBus so that
                            // subscribers can react to the new user data.
                            if (UserDao.getInstance().updateByUser(user)) {
                                coreManager.setSelf(user);
                                EventBusMsg eventBusMsg = new EventBusMsg();
                                eventBusMsg.setMessageType(1011);
                                EventBus.getDefault().post(eventBusMsg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }
}

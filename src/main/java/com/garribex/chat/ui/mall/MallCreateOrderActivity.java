/*
 * Builds an order for one good passed in as the "item" extra. The screen shows the good, lets the
 * user change the quantity up to the good's stock, and keeps the total price in step with each
 * change. A shipping address must be chosen through AddressListActivity, whose selection comes
 * back via onActivityResult. createOrder checks the total and the address, then opens PayDialog.
 * The screen closes either from PayDialog's callback or from an EventPaySuccess on EventBus.
 * initView must run before initData, because initData fills and wires the views.
 */
package com.garribex.chat.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garribex.chat.R;
import com.garribex.chat.bean.EventPaySuccess;
import com.garribex.chat.bean.MallGoodBean;
import com.garribex.chat.bean.ShippingAddress;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.ToastUtil;
import com.garribex.chat.view.PayDialog;

import java.util.Locale;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MallCreateOrderActivity extends BaseActivity {

    private LinearLayout mLocationItem, mGoodItem, mAddressItem;
    private TextView tv_location, tv_phone, mGoodName, mGoodType, mGoodMoney, mGoodMNum, tv_money, tv_add_adress;
    private ImageView iv_good, iv_good_add, iv_good_reduct;
    private Button btnCreateOrder;
    /**
     * Read from the "item" extra in initData. initData reads it without a null check, so the
     * caller must supply it.
     */
    private MallGoodBean item;
    private ShippingAddress addressItem;
    /**
     * The quantity starts at 1. The cap defaults to 1 and is replaced by the good's goodsNum when
     * that value is non-empty.
     */
    private int goodNum = 1;
    private int goodMaxNum = 1;
    /**
     * Always quantity times unit price. It is also the value passed to PayDialog and checked by
     * createOrder.
     */
    private double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_create_order);
        initActionBar();
        initView();
        initData();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {
        item = getIntent().getParcelableExtra("item");
        if (!TextUtils.isEmpty(item.getGoodsNum())) {
            // goodsNum is parsed as a decimal integer. A non-numeric string would throw
            // NumberFormatException here.
            goodMaxNum = Integer.parseInt(item.getGoodsNum());
        }
        Glide.with(this).load(item.getMainImg()).into(iv_good);
        mGoodName.setText(item.getGoodsName());
        mGoodType.setText(item.getTypeName());
        mGoodMoney.setText(item.getGoodsMoney() + "");
        // The total is quantity times unit price, e.g. 3 × 12.5 gives 37.5, shown as "¥37.50". It
        // is recomputed after every quantity change.
        money = goodNum * item.getGoodsMoney();
        // Locale.US keeps a dot as the decimal separator whatever the device language is.
        tv_money.setText(String.format(Locale.US, "¥%.2f", money));


        mAddressItem.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddressListActivity.class);
            // Request code 10001 pairs with result code 1002 from AddressListActivity in
            // onActivityResult.
            startActivityForResult(intent, 10001);
        });

        // 添加商品
        iv_good_add.setOnClickListener(v -> {
            // Taps at the cap are ignored. For example, with a stock of 3 the quantity goes 1, 2,
            // 3 and then stays at 3.
            if (goodNum >= goodMaxNum) {
                return;
            }
            goodNum++;
            mGoodMNum.setText(String.valueOf(goodNum));
            money = goodNum * item.getGoodsMoney();
            tv_money.setText(String.format(Locale.US, "¥%.2f", money));
        });
        // 减少商品
        iv_good_reduct.setOnClickListener(v -> {
            // The quantity can go down to 0, where the total becomes ¥0.00 and createOrder refuses
            // to proceed.
            if (goodNum == 0) {
                return;
            }
            goodNum--;

            mGoodMNum.setText(String.valueOf(goodNum));
            money = goodNum * item.getGoodsMoney();
            tv_money.setText(String.format(Locale.US, "¥%.2f", money));
        });

        btnCreateOrder.setOnClickListener(v -> createOrder());
    }

    private void initView() {
        mLocationItem = (LinearLayout) findViewById(R.id.ll_location_item);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        mGoodItem = (LinearLayout) findViewById(R.id.ll_goods_item);
        iv_good = (ImageView) findViewById(R.id.iv_good);
        iv_good_add = (ImageView) findViewById(R.id.iv_good_add);
        iv_good_reduct = (ImageView) findViewById(R.id.iv_good_reduct);
        mGoodName = (TextView) findViewById(R.id.tv_good_name);
        mGoodType = (TextView) findViewById(R.id.tv_good_type);
        mGoodMoney = (TextView) findViewById(R.id.tv_good_money);
        mGoodMNum = (TextView) findViewById(R.id.tv_good_num);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_add_adress = (TextView) findViewById(R.id.tv_add_adress);
        btnCreateOrder = (Button) findViewById(R.id.btn_create_order);
        mAddressItem = (LinearLayout) findViewById(R.id.ll_address_item);
    }

    private void createOrder() {
        // A zero quantity makes the total 0, so this check also blocks empty orders.
        if (money <= 0) {
            ToastUtil.showToast(mContext, "请选择添加商品");
            return;
        }
        if (addressItem == null) {
            ToastUtil.showToast(mContext, "请选择地址");
            return;
        }
        // PayDialog receives the address id, good id, quantity as text and the total with two
        // decimals. For example, 37.5 becomes "37.50". Its callback toasts success and closes the
        // screen.
        new PayDialog(mContext, addressItem.getId(), item.getId(), String.valueOf(goodNum), String.format(Locale.US, "%.2f", money), result -> {
            ToastUtil.showToast(this, getString(R.string.pay_success));
            finish();
        }).show();
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView tvTitle = findViewById(R.id.tv_title_center);
        tvTitle.setText("商品详情");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }

    /**
     * A payment success broadcast from elsewhere also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(EventPaySuccess message) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a row pick from AddressListActivity, meaning result code 1002, is handled. Backing
        // out of the list keeps the previous address.
        if (requestCode == 10001 && resultCode == 1002 && data != null) {
            addressItem = data.getParcelableExtra("addressItem");
            // Reveals the chosen address block and hides the "add address" prompt in its place.
            mLocationItem.setVisibility(View.VISIBLE);
            tv_location.setText(String.format("%s%s", addressItem.getArea(), addressItem.getFullAddress()));
            tv_phone.setText(String.format("%s :%s", addressItem.getName(), addressItem.getPhone()));
            tv_add_adress.setVisibility(View.GONE);
        }
    }
}

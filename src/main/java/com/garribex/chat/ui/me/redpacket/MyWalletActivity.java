/*
 * Shows the user's wallet balance and lets them pick one of six fixed recharge amounts and one of
 * two payment methods. onCreate builds the screen once. onResume fetches the balance from
 * RECHARGE_GET each time the screen comes to the foreground, then writes the two-decimal value to
 * the label and to the current user in coreManager. All radio-button and option clicks go through
 * onClick, which updates isWechatPaySelected and selectedRechargeIndex. The confirm button reads
 * both fields, and processRecharge only shows a toast describing the choice.
 */
package com.garribex.chat.ui.me.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.bean.redpacket.Balance;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.ToastUtil;
import com.garribex.chat.util.UiUtils;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    private TextView mCurrentBalanceTextView;
    private TextView mBalanceAmountTextView;
    private RadioButton mWechatPayRadioButton;
    private RadioButton mAlipayRadioButton;
    private Button mConfirmButton;

    // 充值选项
    private View mRechargeView1;
    private View mRechargeView2;
    private View mRechargeView3;
    private View mRechargeView4;
    private View mRechargeView5;
    private View mRechargeView6;

    /**
     * Starts true to match the WeChat radio button that initView checks. After that, only clicks
     * on the two radio buttons change it.
     */
    private boolean isWechatPaySelected = true;
    /**
     * rechargeAmounts and rechargeBonusPoints are parallel arrays indexed 0 to 5, in the same order
     * as ll_recharge_1 to ll_recharge_6. Changing the length or order of one requires the same
     * change to the other and to the six views.
     */
    private String[] rechargeAmounts = {"10", "50", "100", "150", "200", "300"};
    private String[] rechargeBonusPoints = {"赠送2积分", "赠送5积分", "赠送10积分", "赠送15积分", "赠送20积分", "赠送30积分"};
    /**
     * The value -1 means no option has been clicked yet. Any other value is 0 to 5, set by
     * setSelectedRechargeOption, and processRecharge uses it to index rechargeAmounts.
     */
    private int selectedRechargeIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        // initView must run before initEvents, because initEvents attaches listeners to the view
        // fields that initView assigns.
        initActionBar();
        initView();
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the balance is current again after returning from the
        // record screen or any other screen.
        loadWalletBalance();
    }

    private void initActionBar() {
        // The system action bar is hidden because the layout's own title views (back, title, right
        // text) replace it.
        getSupportActionBar().hide();

        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText(getString(R.string.my_purse));

        TextView tvRight = (TextView) findViewById(R.id.tv_title_right);
        tvRight.setText("明细");
        tvRight.setOnClickListener(v -> {
            // Returns early when UiUtils.isNormalClick rejects the click, so only accepted clicks
            // open the record screen.
            if (!UiUtils.isNormalClick(v)) {
                return;
            }
            Intent intent = new Intent(this, MyConsumeRecord.class);
            startActivity(intent);
        });
    }

    private void initView() {
        mCurrentBalanceTextView = (TextView) findViewById(R.id.tv_current_balance);
        mBalanceAmountTextView = (TextView) findViewById(R.id.tv_balance_amount);
        mWechatPayRadioButton = (RadioButton) findViewById(R.id.rb_wechat_pay);
        mAlipayRadioButton = (RadioButton) findViewById(R.id.rb_alipay);
        mConfirmButton = (Button) findViewById(R.id.btn_confirm);

        // 充值选项
        mRechargeView1 = findViewById(R.id.ll_recharge_1);
        mRechargeView2 = findViewById(R.id.ll_recharge_2);
        mRechargeView3 = findViewById(R.id.ll_recharge_3);
        mRechargeView4 = findViewById(R.id.ll_recharge_4);
        mRechargeView5 = findViewById(R.id.ll_recharge_5);
        mRechargeView6 = findViewById(R.id.ll_recharge_6);

        // 默认选中微信支付
        mWechatPayRadioButton.setChecked(true);

        // 设置充值选项的金额和赠送积分
        updateRechargeAmountViews();
    }

    private void initEvents() {
        mConfirmButton.setOnClickListener(this);
        mWechatPayRadioButton.setOnClickListener(this);
        mAlipayRadioButton.setOnClickListener(this);

        // 充值选项点击事件
        mRechargeView1.setOnClickListener(this);
        mRechargeView2.setOnClickListener(this);
        mRechargeView3.setOnClickListener(this);
        mRechargeView4.setOnClickListener(this);
        mRechargeView5.setOnClickListener(this);
        mRechargeView6.setOnClickListener(this);
    }

    /**
     * Fills each option view from the same index of both arrays. Each view must contain
     * tv_recharge_amount and tv_bonus_points. For example, the third option shows "¥100" and
     * rechargeBonusPoints[2].
     */
    private void updateRechargeAmountViews() {
        // 更新充值金额
        ((TextView) mRechargeView1.findViewById(R.id.tv_recharge_amount))
                .setText("¥" + rechargeAmounts[0]);
        ((TextView) mRechargeView1.findViewById(R.id.tv_bonus_points))
                .setText(rechargeBonusPoints[0]);

        ((TextView) mRechargeView2.findViewById(R.id.tv_recharge_amount))
                .setText("¥" + rechargeAmounts[1]);
        ((TextView) mRechargeView2.findViewById(R.id.tv_bonus_points))
                .setText(rechargeBonusPoints[1]);

        ((TextView) mRechargeView3.findViewById(R.id.tv_recharge_amount))
                .setText("¥" + rechargeAmounts[2]);
        ((TextView) mRechargeView3.findViewById(R.id.tv_bonus_points))
                .setText(rechargeBonusPoints[2]);

        ((TextView) mRechargeView4.findViewById(R.id.tv_recharge_amount))
                .setText("¥" + rechargeAmounts[3]);
        ((TextView) mRechargeView4.findViewById(R.id.tv_bonus_points))
                .setText(rechargeBonusPoints[3]);

        ((TextView) mRechargeView5.findViewById(R.id.tv_recharge_amount))
                .setText("¥" + rechargeAmounts[4]);
        ((TextView) mRechargeView5.findViewById(R.id.tv_bonus_points))
                .setText(rechargeBonusPoints[4]);

        ((TextView) mRechargeView6.findViewById(R.id.tv_recharge_amount))
                .setText("¥" + rechargeAmounts[5]);
        ((TextView) mRechargeView6.findViewById(R.id.tv_bonus_points))
                .setText(rechargeBonusPoints[5]);
    }

    private void loadWalletBalance() {
        HashMap<String, String> params = new HashMap<>();
        // The session token from coreManager is the only request parameter.
        params.put("access_token", coreManager.getSelfStatus().accessToken);

        HttpUtils.get()
                .url(coreManager.getConfig().RECHARGE_GET)
                .params(params)
                .build()
                .execute(new BaseCallback<Balance>(Balance.class) {
                    @Override
                    public void onResponse(ObjectResult<Balance> result) {
                        // Both a result code of 1 and non-null data are required. Anything else,
                        // including a successful code with empty data, shows the error-data toast
                        // and leaves the label unchanged.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            // Locale.US forces '.' as the decimal separator, so Double.parseDouble
                            // can read the formatted string back. With a comma-decimal locale, the
                            // parse would throw.
                            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            Balance balance = result.getData();
                            // The user record gets the balance rounded to two places. For example,
                            // 7.5 formats to "7.50" and is stored as 7.5.
                            coreManager.getSelf().setBalance(Double.parseDouble(df.format(balance.getBalance())));
                            // Formats the rounded value a second time so the label always shows
                            // two decimals, e.g. 7.5 is displayed as "7.50", with no currency
                            // sign.
                            mBalanceAmountTextView.setText(df.format(Double.parseDouble(df.format(balance.getBalance()))));
                        } else {
                            ToastUtil.showErrorData(MyWalletActivity.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failures only show a toast, so the label keeps whatever it
                        // showed before.
                        ToastUtil.showNetError(MyWalletActivity.this);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The payment flag follows whichever radio button was clicked last.
        if (id == R.id.rb_wechat_pay) {
            isWechatPaySelected = true;
        } else if (id == R.id.rb_alipay) {
            isWechatPaySelected = false;
        } else if (id == R.id.ll_recharge_1) {
            setSelectedRechargeOption(0, mRechargeView1);
        } else if (id == R.id.ll_recharge_2) {
            setSelectedRechargeOption(1, mRechargeView2);
        } else if (id == R.id.ll_recharge_3) {
            setSelectedRechargeOption(2, mRechargeView3);
        } else if (id == R.id.ll_recharge_4) {
            setSelectedRechargeOption(3, mRechargeView4);
        } else if (id == R.id.ll_recharge_5) {
            setSelectedRechargeOption(4, mRechargeView5);
        } else if (id == R.id.ll_recharge_6) {
            setSelectedRechargeOption(5, mRechargeView6);
        } else if (id == R.id.btn_confirm) {
            // Pressing confirm before any option has been clicked shows a prompt and stops here,
            // so processRecharge never sees -1.
            if (selectedRechargeIndex == -1) {
                ToastUtil.showToast(this, "请选择充值金额");
                return;
            }
            processRecharge();
        }
    }

    /**
     * Keeps a single selection by clearing all six options first, then highlighting the one passed
     * in and recording its index.
     */
    private void setSelectedRechargeOption(int index, View selectedView) {
        // 重置所有选项
        resetAllRechargeViews();

        // 设置当前选中项
        selectedRechargeIndex = index;
        // Each option view must contain an iv_check ImageView, which is shown only on the selected
        // option.
        selectedView.setBackgroundResource(R.drawable.bg_recharge_option_selected);
        ((ImageView) selectedView.findViewById(R.id.iv_check)).setVisibility(View.VISIBLE);
    }

    /**
     * Restores the normal background and hides the check icon on all six options. Because
     * setSelectedRechargeOption calls this first, at most one option ever looks selected.
     */
    private void resetAllRechargeViews() {
        mRechargeView1.setBackgroundResource(R.drawable.bg_recharge_option_normal);
        mRechargeView2.setBackgroundResource(R.drawable.bg_recharge_option_normal);
        mRechargeView3.setBackgroundResource(R.drawable.bg_recharge_option_normal);
        mRechargeView4.setBackgroundResource(R.drawable.bg_recharge_option_normal);
        mRechargeView5.setBackgroundResource(R.drawable.bg_recharge_option_normal);
        mRechargeView6.setBackgroundResource(R.drawable.bg_recharge_option_normal);

        mRechargeView1.findViewById(R.id.iv_check).setVisibility(View.GONE);
        mRechargeView2.findViewById(R.id.iv_check).setVisibility(View.GONE);
        mRechargeView3.findViewById(R.id.iv_check).setVisibility(View.GONE);
        mRechargeView4.findViewById(R.id.iv_check).setVisibility(View.GONE);
        mRechargeView5.findViewById(R.id.iv_check).setVisibility(View.GONE);
        mRechargeView6.findViewById(R.id.iv_check).setVisibility(View.GONE);
    }

    private void processRecharge() {
        // 目前仅提示所选的支付方式和金额
        String amount = rechargeAmounts[selectedRechargeIndex];
        String paymentMethod = isWechatPaySelected ? "微信支付" : "支付宝";
        // For example, index 2 with Alipay chosen shows "正在使用支付宝充值100元". No request or payment
        // call is made.
        ToastUtil.showToast(this,
                "正在使用" + paymentMethod + "充值" + amount + "元");
    }
}

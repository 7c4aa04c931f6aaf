/*
 * Wallet entry screen that shows the balance and sends the user on to recharge or withdraw.
 * onResume fetches the balance from RECHARGE_GET each time, formats it to two decimals with a ¥
 * prefix, and stores the rounded value on the current user in coreManager. Recharge clicks always
 * open MyWalletActivity. Withdraw clicks open QuXianActivity only when at least one of three
 * config flags equals 1; otherwise they show a toast.
 */
package com.garribex.chat.ui.me.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class WalletControllerActivity extends BaseActivity implements View.OnClickListener {

    private TextView mBalanceTextView;
    private TextView mRechargeButton;
    private TextView mWithdrawButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_controller);

        initActionBar();
        // Unlike MyWalletActivity, there is no separate event step, because initView attaches the
        // click listeners itself.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWalletBalance();
    }

    private void initActionBar() {
        getSupportActionBar().hide();

        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText("钱包");

        TextView rightTextView = findViewById(R.id.tv_title_right);
        rightTextView.setText("账单");
        rightTextView.setOnClickListener(v -> {
            if (!UiUtils.isNormalClick(v)) {
                return;
            }
            Intent intent = new Intent(this, MyConsumeRecord.class);
            startActivity(intent);
        });
    }

    private void initView() {
        mBalanceTextView = findViewById(R.id.tv_wallet_balance);
        mRechargeButton = findViewById(R.id.tv_recharge);
        mWithdrawButton = findViewById(R.id.tv_withdraw);

        mRechargeButton.setOnClickListener(this);
        mWithdrawButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // One click filter covers both buttons, so a click that UiUtils.isNormalClick rejects
        // opens neither screen.
        if (!UiUtils.isNormalClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_recharge) {
            handleRecharge();
        } else if (id == R.id.tv_withdraw) {
            handleWithdraw();
        }
    }

    private void handleRecharge() {
        // Both branches start MyWalletActivity, so the screen opens whatever the four pay-status
        // flags hold.
        if (coreManager.getConfig().wechatPayStatus == 1 ||
                coreManager.getConfig().aliPayStatus == 1 ||
                coreManager.getConfig().bankPayStatus == 1 ||
                coreManager.getConfig().bankPayStatus2 == 1) {
            // 至少开启了一种充值方式，进入充值界面
            Intent rechargeIntent = new Intent(WalletControllerActivity.this, MyWalletActivity.class);
            startActivity(rechargeIntent);
        } else {
            // 未开启任何充值方式时同样进入充值界面
            Intent rechargeIntent = new Intent(WalletControllerActivity.this, MyWalletActivity.class);
            startActivity(rechargeIntent);
        }
    }

    private void handleWithdraw() {
        // If any one of the three withdraw flags equals 1, the withdraw screen opens. Otherwise
        // only the tip_not_yet_support toast appears and no screen opens.
        if (coreManager.getConfig().wechatWithdrawStatus == 1 ||
                coreManager.getConfig().aliWithdrawStatus == 1 ||
                coreManager.getConfig().isWithdrawToAdmin == 1) {
            // 至少开启了一种提现方式，进入提现界面
            Intent withdrawIntent = new Intent(WalletControllerActivity.this, QuXianActivity.class);
            startActivity(withdrawIntent);
        } else {
            ToastUtil.showToast(R.string.tip_not_yet_support);
        }
    }

    private void loadWalletBalance() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);

        HttpUtils.get()
                .url(coreManager.getConfig().RECHARGE_GET)
                .params(params)
                .build()
                .execute(new BaseCallback<Balance>(Balance.class) {
                    @Override
                    public void onResponse(ObjectResult<Balance> result) {
                        // Same acceptance rule as MyWalletActivity: code 1 with non-null data,
                        // otherwise the error-data toast.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            Balance balance = result.getData();
                            // Rounds by formatting with a '.' separator and parsing back. For
                            // example, 3.1 becomes "3.10", parses to 3.1, and displays as "¥3.10".
                            // The same value is stored on the user.
                            double balanceValue = Double.parseDouble(df.format(balance.getBalance()));
                            mBalanceTextView.setText("¥" + df.format(balanceValue));
                            coreManager.getSelf().setBalance(balanceValue);
                        } else {
                            ToastUtil.showErrorData(WalletControllerActivity.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failures only show a toast, leaving the previous balance text in
                        // place.
                        ToastUtil.showNetError(WalletControllerActivity.this);
                    }
                });
    }
}

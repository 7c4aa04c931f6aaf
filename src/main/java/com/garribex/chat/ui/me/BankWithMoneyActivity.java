/*
 * Runs a bank-card withdrawal form that collects cardholder name, card number, branch name and
 * amount. A tap on the submit button runs verification, then a confirmation dialog, then initData,
 * then loadBanksubmit. On confirmation, initData fetches the current balance from the server and
 * stores it, rounded to two decimals, on the shared coreManager user. Only an amount no greater
 * than that balance leads loadBanksubmit to send the withdrawal request. The server's result
 * message is then shown as a toast.
 */
package com.garribex.chat.ui.me;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.bean.redpacket.Balance;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.ToastUtil;
import com.garribex.chat.view.SelectionFrame;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class BankWithMoneyActivity extends BaseActivity {
    private static final int REQUEST_CODE_CAPTURE_CROP_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_CROP_PHOTO = 2;
    private static final int REQUEST_CODE_CROP_PHOTO = 3;
    private static final int REQUEST_CODE_SET_ACCOUNT = 5;
    private Uri mPictureContentOrFileUri; // 原图地址
    private Uri mPictureCropFileUri;
    /**
     * The four inputs are read at validation and again when the request is built, so the values
     * sent are those present when the balance reply arrives.
     */
    private EditText mCardNameEt, mCardNumberEt, mBankOpenEt, mMoneyEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_money);
        initActionBar();
        initView();
    }


    /**
     * The support action bar is hidden, and the layout's own header supplies the title and a back
     * arrow that closes the screen.
     */
    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText("银行卡提现");
        findViewById(R.id.iv_title_left).setOnClickListener((view) -> {
            finish();
        });
    }

    private void initView() {
        mCardNameEt = (EditText) findViewById(R.id.name_numer_edit);
        mCardNumberEt = (EditText) findViewById(R.id.card_numer_edit);
        mBankOpenEt = (EditText) findViewById(R.id.openbank_numer_edit);
        mMoneyEt = (EditText) findViewById(R.id.money_numer_edit);
        findViewById(R.id.binding_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only input with every field filled and a number as the amount reaches the
                // confirmation dialog. Nothing goes to the server until the user confirms there.
                if (verification()) {
                    submit();
                }
            }
        });
    }

    /**
     * No request is made here; cancelling the dialog leaves the form as it is, and only
     * confirmClick continues to the balance check.
     */
    private void submit() {
        SelectionFrame selectionFrame = new SelectionFrame(this);
        selectionFrame.setContent(null, "是否 确定银行卡提现", new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {

            }

            @Override
            public void confirmClick() {
                initData();
            }
        });
        selectionFrame.show();


    }

    /**
     * The balance is fetched fresh on every confirmation instead of trusting the cached value, and
     * the withdrawal is only attempted when the reply has result code 1 and non-null data.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().url(coreManager.getConfig().RECHARGE_GET)
                .params(params)
                .build()
                .execute(new BaseCallback<Balance>(Balance.class) {
                    @Override
                    public void onResponse(ObjectResult<Balance> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            // A US-locale format keeps '.' as the decimal separator, so
                            // Double.parseDouble can read the result back. For example, 12.3456
                            // becomes "12.35" and then 12.35. A locale with a comma separator
                            // would produce text that parseDouble rejects.
                            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            Balance balance = result.getData();
                            double sumBalance = balance.getBalance();
                            coreManager.getSelf().setBalance(Double.parseDouble(df.format(sumBalance)));

                            // The amount parses without error because verification only lets
                            // through digit-and-point text: "5." reads as 5.0 and ".5" as 0.5. An
                            // amount equal to the balance passes, so with a balance of 10.00, "10"
                            // proceeds and "10.01" shows the not-enough toast.
                            if (Double.parseDouble(mMoneyEt.getText().toString().trim()) > coreManager.getSelf().getBalance()) {

                                ToastUtil.showToast(mContext, getString(R.string.balance_not_enough));

                            } else {
                                loadBanksubmit();
                            }


                        } else {
                            ToastUtil.showErrorData(BankWithMoneyActivity.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showNetError(BankWithMoneyActivity.this);
                    }
                });
    }


    /**
     * 提交
     */
    private void loadBanksubmit() {
        // The progress dialog opened here is closed in both callbacks below, so each outcome of
        // the request has to dismiss it.
        DialogHelper.showDefaulteMessageProgressDialog(this);
        Map<String, String> par = new ArrayMap<>();
        par.put("access_token", coreManager.getSelfStatus().accessToken);
        // This is a fixed value sent with every request from this screen, and the other fields
        // come straight from the trimmed inputs.
        par.put("contextType", "5");
        par.put("contextName", mCardNameEt.getText().toString().trim());
        par.put("contextNo", mCardNumberEt.getText().toString().trim());
        par.put("contextBankName", mBankOpenEt.getText().toString().trim());
        par.put("money", mMoneyEt.getText().toString().trim());

        HttpUtils.get().url(coreManager.getConfig().GET_TRANSFERRECORD_ADD)
                .params(par)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        DialogHelper.dismissProgressDialog();
                        // The server message is shown whatever the result code is, and the screen
                        // stays open with its inputs filled.
                        ToastUtil.showToast(BankWithMoneyActivity.this, result.getResultMsg());
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showErrorNet(BankWithMoneyActivity.this);
                    }

                    public void onResponse(com.garribex.chat.volley.ObjectResult<Void> result) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showToast(BankWithMoneyActivity.this, result.getResultMsg());
                    }

                    public void onError(android.telecom.Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showErrorNet(BankWithMoneyActivity.this);
                    }
                });
    }


    /**
     * Fields are checked in this fixed order and the first empty one stops the check, so only one
     * prompt is shown at a time. An amount that is no number, such as a lone decimal point, counts
     * as empty. The branch name is checked last even though the amount comes after it in the
     * request.
     */
    private boolean verification() {
        if (TextUtils.isEmpty(mCardNameEt.getText().toString().trim())) {
            ToastUtil.showLongToast(this, "请输入银行卡姓名");
            return false;
        }
        if (TextUtils.isEmpty(mCardNumberEt.getText().toString().trim())) {
            ToastUtil.showLongToast(this, "请输入银行卡账号");
            return false;
        }
        // The pattern accepts "12", "12.", "12.5" and ".5". It rejects "", "1.2.3", "-1" and
        // "1e3". A zero amount such as "0" is accepted.
        if (!mMoneyEt.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")) {
            ToastUtil.showLongToast(this, "请输入提现金额");
            return false;
        }
        if (TextUtils.isEmpty(mBankOpenEt.getText().toString().trim())) {
            ToastUtil.showLongToast(this, "请输入支行名称");
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Checks that the first field is exactly six digits and that the second field repeats it, then
 * posts its digest from Md5Util.toMD5 with the access token to the configured URL. A result code
 * of 1 records the state 1 for this user through MyApplication.initPayPassword and closes the
 * screen. Any other code shows the server's message, and a network error shows the generic toast.
 */
package com.garribex.chat.ui.me.redpacket;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import okhttp3.Call;

/**
 * Sets the six-digit payment password, typed twice; the server keeps its MD5.
 */
public class ChangePayPasswordActivity extends BaseActivity {
    private EditText mPasswordEt, mPasswordAgainEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_password);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.pay_password);
        mPasswordEt = findViewById(R.id.et_pay_password);
        mPasswordAgainEt = findViewById(R.id.et_pay_password_again);
        findViewById(R.id.btn_sure).setOnClickListener(v -> submit());
    }

    private void submit() {
        String password = mPasswordEt.getText().toString();
        // The field is not trimmed, and matches must cover the whole string, so both "12345" and
        // "123456 " are refused.
        if (!password.matches("\\d{6}")) {
            ToastUtil.showToast(this, "请输入6位数字支付密码");
            return;
        }
        // The entries are compared only after the format check, so the mismatch message never
        // shows for a malformed first entry.
        if (!password.equals(mPasswordAgainEt.getText().toString())) {
            ToastUtil.showToast(this, "两次输入的密码不一致");
            return;
        }
        DialogHelper.showDefaulteMessageProgressDialog(this);
        // getSelfStatus is dereferenced directly, so this needs a stored access token.
        HttpUtils.post().url(coreManager.getConfig().UPDATE_PAY_PASSWORD)
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .params("payPassword", Md5Util.toMD5(password))
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        // The dialog is dismissed before the code is checked, so it closes on
                        // every response, while success counts only for code 1.
                        DialogHelper.dismissProgressDialog();
                        if (result.getResultCode() == 1) {
                            MyApplication.getInstance().initPayPassword(coreManager.getSelf().getUserId(), 1);
                            ToastUtil.showToast(mContext, "支付密码设置成功");
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showErrorNet(mContext);
                    }
                });
    }
}

/*
 * Checks that both fields are non-empty, then sends the trimmed username with a digest of the
 * trimmed password as a GET to the configured login URL, and hands the server's result to
 * LoginHelper.login. A progress dialog covers the request and is dismissed on both the response
 * path and the network-error path. The screen closes only when LoginHelper.login returns true;
 * otherwise the server's message is shown as a toast. The register button only opens
 * NewRegisterActivity and leaves this screen on the stack below it.
 */
package com.garribex.chat.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garribex.chat.R;
import com.garribex.chat.bean.LoginRegisterResult;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.helper.LoginHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.DeviceInfoUtil;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The launcher's screen for a user who is not logged in: logs in with username and password, or opens
 * registration, whose "go to login" comes back here.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mUserNameEdit;
    private EditText mPasswordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mUserNameEdit = (EditText) findViewById(R.id.et_username);
        mPasswordEdit = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.go_btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            login();
        } else if (v.getId() == R.id.go_btn_register) {
            startActivity(new Intent(this, NewRegisterActivity.class));
        }
    }

    private void login() {
        // Both fields are trimmed, so a password with leading or trailing spaces is hashed without
        // them.
        final String username = mUserNameEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(this, getString(R.string.hint_input_username));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, R.string.please_input_password);
            return;
        }
        // The same digest is both sent to the server and passed to LoginHelper.login, so the
        // helper receives exactly the value the server checked.
        final String digestPwd = Md5Util.toMD5(password);

        Map<String, String> params = new HashMap<>();
        params.put("password", digestPwd);
        // The area code is fixed, and the username field is sent as the telephone, with
        // registerType "1".
        params.put("areaCode", "86");
        params.put("telephone", username);
        params.put("registerType", "1");
        params.put("device_id", DeviceInfoUtil.getDeviceId(this));

        DialogHelper.showDefaulteMessageProgressDialog(this);
        HttpUtils.get().url(coreManager.getConfig().USER_LOGIN)
                .params(params)
                .build()
                .execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {

                    @Override
                    public void onResponse(ObjectResult<LoginRegisterResult> result) {
                        DialogHelper.dismissProgressDialog();
                        // When the check fails, the screen stays open with the typed fields intact
                        // for another try.
                        if (LoginHelper.login(mContext, coreManager, username, digestPwd, result)) {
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

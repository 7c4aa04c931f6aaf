/*
 * Takes the account details that start passed in as intent extras, adds the trimmed nickname typed
 * here, and posts them to the configured register URL. The server's answer goes to
 * LoginHelper.login together with the phone and password from the extras. Only when that call
 * returns true is a success toast shown and the screen closed. Any other answer shows the server's
 * message, and a network error shows the generic network toast; the progress dialog is dismissed
 * on both paths.
 */
package com.garribex.chat.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.bean.LoginRegisterResult;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.helper.LoginHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The last step of registration: the nickname. Registers the account checked on the step before and logs it in.
 */
public class RegisterUserBasicInfoActivity extends BaseActivity {

    /**
     * register reads the five extras back under these same keys, and sends the password to the
     * server exactly as it is given here.
     */
    public static void start(Context ctx, String areaCode, String phone, String password, int registerType, String inviteCode) {
        Intent intent = new Intent(ctx, RegisterUserBasicInfoActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        intent.putExtra("registerType", registerType);
        intent.putExtra("inviteCode", inviteCode);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user_basic_info);
        // The layout's own title views take the place of the hidden action bar.
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.register);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
    }

    /**
     * The extras are read at click time, so each retry sends the same account details with
     * whatever nickname is in the field then.
     */
    private void register() {
        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");
        String password = intent.getStringExtra("password");
        Map<String, String> params = new HashMap<>();
        params.put("areaCode", intent.getStringExtra("areaCode"));
        params.put("telephone", phone);
        params.put("password", password);
        // A missing registerType falls back to 1.
        params.put("registerType", String.valueOf(intent.getIntExtra("registerType", 1)));
        params.put("inviteCode", intent.getStringExtra("inviteCode"));
        // An empty nickname is not checked here and is sent as an empty string.
        params.put("nickname", ((EditText) findViewById(R.id.et_nickname)).getText().toString().trim());

        DialogHelper.showDefaulteMessageProgressDialog(this);
        HttpUtils.post().url(coreManager.getConfig().USER_REGISTER)
                .params(params)
                .build()
                .execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {

                    @Override
                    public void onResponse(ObjectResult<LoginRegisterResult> result) {
                        DialogHelper.dismissProgressDialog();
                        if (LoginHelper.login(mContext, coreManager, phone, password, result)) {
                            ToastUtil.showToast(mContext, R.string.register_success);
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

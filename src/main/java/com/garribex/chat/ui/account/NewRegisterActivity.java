/*
 * Registration screen that takes a username, a password and an invite code, checks them locally,
 * asks the server to validate the username, and on success passes a hashed password on to
 * RegisterUserBasicInfoActivity. onCreate looks up the views first, then attaches listeners, then
 * builds the agreement text. A shared TextWatcher keeps the register button disabled until both
 * the username and the password hold non-blank text. The type field drives the all-digits check
 * and UsernameHelper.verify, and is sent as registerType, so changing it changes both the local
 * validation and the request.
 */
package com.garribex.chat.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.bean.LoginRegisterResult;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.helper.LoginHelper;
import com.garribex.chat.helper.UsernameHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.CommonalityTools;
import com.garribex.chat.util.DeviceInfoUtil;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NewRegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText mUserNameEdit;
    private EditText mPasswordEdit;
    private EditText mInviteCodeEdit;
    private Button mRegisterBtn;
    private Button mLoginBtn;
    private ImageView mPasswordEyeView;
    /**
     * Starts false, so the first tap on the eye icon reveals the password and the next tap masks
     * it again.
     */
    private boolean mPasswordVisible = false;
    private TextView mPrivacyText;
    // 1: username registration, 0: phone registration with SMS code
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);

        // The order matters: initEvent and setupPrivacyText use the view fields that initView
        // assigns, so initView must run first.
        initView();
        initEvent();
        setupPrivacyText();
    }

    private void initView() {
        mUserNameEdit = (EditText) findViewById(R.id.et_username);
        mPasswordEdit = (EditText) findViewById(R.id.et_password);
        mInviteCodeEdit = (EditText) findViewById(R.id.et_invitecode);

        mRegisterBtn = (Button) findViewById(R.id.btn_register);
        mLoginBtn = (Button) findViewById(R.id.go_btn_login);
        mPasswordEyeView = (ImageView) findViewById(R.id.iv_password_eye);
        mPrivacyText = (TextView) findViewById(R.id.tv_privacy);

        // Only the TextWatcher from initEvent enables the button again, so the form cannot be
        // submitted before something is typed into both fields.
        mRegisterBtn.setEnabled(false);

        // registerInviteCode works as a switch here: zero or less hides the invite field, any
        // positive value shows it, and 2 also swaps the hint. The value 1 is treated as mandatory
        // later, in verifyPhoneNumber.
        if (coreManager.getConfig().registerInviteCode > 0) {
            findViewById(R.id.et_invite_view).setVisibility(View.VISIBLE);
            if (coreManager.getConfig().registerInviteCode == 2) {
                mInviteCodeEdit.setHint("\u586b\u5199\u9080\u8bf7\u7801(\u9009\u586b)");
            }
        } else {
            findViewById(R.id.et_invite_view).setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        mRegisterBtn.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mPasswordEyeView.setOnClickListener(this);

        // Both fields share one watcher, so editing either one re-checks both. The button is
        // enabled at full opacity only when both trimmed texts are non-empty; otherwise it is
        // disabled at half opacity. For example, a username of two spaces with password "abc"
        // leaves it disabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean canRegister = !TextUtils.isEmpty(mUserNameEdit.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mPasswordEdit.getText().toString().trim());
                mRegisterBtn.setEnabled(canRegister);
                if (canRegister) {
                    mRegisterBtn.setAlpha(1.0f);
                } else {
                    mRegisterBtn.setAlpha(0.5f);
                }
            }
        };

        mUserNameEdit.addTextChangedListener(textWatcher);
        mPasswordEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Both ClickableSpans are placed by indexOf on privacyText, so each bracketed title searched
     * for must appear verbatim in that sentence to get a valid span range.
     */
    private void setupPrivacyText() {
        String privacyText = "注册即代表您同意《用户协议》和《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder(privacyText);

        int userAgreementStart = privacyText.indexOf("《用户协议》");
        int userAgreementEnd = userAgreementStart + "《用户协议》".length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overriding updateDrawState keeps the link colour but drops the underline that
                // the default link style draws.
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        }, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyPolicyStart = privacyText.indexOf("《隐私政策》");
        int privacyPolicyEnd = privacyPolicyStart + "《隐私政策》".length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        }, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPrivacyText.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openUserAgreement() {
        ToastUtil.showToast(this, "打开用户协议");
    }

    private void openPrivacyPolicy() {
        ToastUtil.showToast(this, "打开隐私政策");
    }

    /**
     * One listener serves the three views registered in initEvent and picks the action by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_register) {
            register();
        } else if (id == R.id.go_btn_login) {
            login();
        } else if (id == R.id.iv_password_eye) {
            togglePasswordVisibility();
        }
    }

    private void togglePasswordVisibility() {
        mPasswordVisible = !mPasswordVisible;
        if (mPasswordVisible) {
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordEyeView.setImageResource(R.drawable.ic_eye_open);
        } else {
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordEyeView.setImageResource(R.drawable.ic_eye_close);
        }
        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        mPasswordEdit.setSelection(mPasswordEdit.getText().length());
    }

    /**
     * Hides the keyboard, then checks in this order: a non-empty username, a non-empty password, a
     * username of 5 to 16 characters, a password of at least 6 characters, and, for type 1, a
     * username that is not all digits. The first failing check shows a toast and stops. For
     * example, "12345" with password "abcdef" passes the length checks but is rejected as all
     * digits.
     */
    private void register() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mUserNameEdit.getWindowToken(), 0);
        }

        String username = mUserNameEdit.getText().toString().trim();
        // Both values are trimmed, so leading or trailing spaces never reach the server or the
        // hash.
        String password = mPasswordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(this, getString(R.string.hint_input_username));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, R.string.please_input_password);
            return;
        }
        if (username.length() < 5 || username.length() > 16) {
            ToastUtil.showToast(this, "用户名长度为5-16位");
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showToast(this, "密码长度不能小于6位");
            return;
        }

        if (type == 1) {
            if (CommonalityTools.isAllDigits(username)) {
                ToastUtil.showToast(this, "用户名不能全为数字！");
                return;
            }
        }

        nextStepWithOutAuthCode(username, password);
    }

    /**
     * phoneStr holds the username from register. The actual next step runs only through the
     * success callback of the server check.
     */
    private void nextStepWithOutAuthCode(final String phoneStr, final String passStr) {
        verifyPhoneNumber(phoneStr, () -> realNextStep(phoneStr, passStr));
    }

    /**
     * Returns without running onSuccess when UsernameHelper.verify rejects the name, when a
     * required invite code is empty, or when the server answer is anything other than resultCode
     * 1.
     */
    private void verifyPhoneNumber(String mPhoneStr, Runnable onSuccess) {
        if (!UsernameHelper.verify(this, mPhoneStr, type)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("telephone", mPhoneStr);
        // The area code is fixed at 86 here and again in realNextStep.
        map.put("areaCode", "86");
        map.put("serial", DeviceInfoUtil.getDeviceId(mContext));
        // Any non-blank invite code is sent. When registerInviteCode is 1, a blank code stops the
        // request with a toast before anything is sent.
        if (!TextUtils.isEmpty(mInviteCodeEdit.getText().toString().trim())) {
            map.put("inviteCode", "" + mInviteCodeEdit.getText().toString().trim());
        }
        if (coreManager.getConfig().registerInviteCode == 1) {
            if (TextUtils.isEmpty(mInviteCodeEdit.getText().toString().trim())) {
                ToastUtil.showToast(this, "请输入邀请码！");
                return;
            } else {
                map.put("inviteCode", "" + mInviteCodeEdit.getText().toString().trim());
            }
        }
        map.put("registerType", "" + type);
        if (type == 0) {
            map.put("smsCode", "mAuthCodeEdit.getText().toString().trim()");
        }

        // The request is a GET to VERIFY_TELEPHONE. A null result shows a data-exception toast,
        // resultCode 1 runs onSuccess, and any other code shows the server message, or a generic
        // server-error toast if that message is empty.
        HttpUtils.get().url(coreManager.getConfig().VERIFY_TELEPHONE)
                .params(map)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        DialogHelper.dismissProgressDialog();
                        if (result == null) {
                            ToastUtil.showToast(NewRegisterActivity.this, R.string.data_exception);
                        } else {
                            if (result.getResultCode() == 1) {
                                onSuccess.run();
                            } else if (!TextUtils.isEmpty(result.getResultMsg())) {
                                ToastUtil.showToast(NewRegisterActivity.this, result.getResultMsg());
                            } else {
                                ToastUtil.showToast(NewRegisterActivity.this, R.string.tip_server_error);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showErrorNet(NewRegisterActivity.this);
                    }
                });
    }

    /**
     * Only the MD5 digest of the password is passed on. The invite code is read from the field
     * again at this point, so it reflects any edit made while the request was running.
     */
    private void realNextStep(String phoneStr, String passStr) {
        RegisterUserBasicInfoActivity.start(this, "86", phoneStr,
                Md5Util.toMD5(passStr), type, mInviteCodeEdit.getText().toString().trim());
    }

    private void registerSuccess(String username, String digestPwd, ObjectResult<LoginRegisterResult> result) {
        ToastUtil.showToast(this, R.string.register_success);

        result.getData();
        LoginHelper.broadcastLogin(this);

        finish();
    }

    private void login() {
        finish();
    }
}

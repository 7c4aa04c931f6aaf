/*
 * Shows the signed-in account first and the accounts saved under the "loginList" preference after
 * it, and switches to a tapped account. A switch is three network steps in a fixed order: login
 * signs in with the chosen account's saved credentials, then logout ends the current session, and
 * only then loginSuccess installs the new session. Because of this order, a refused or failed
 * login leaves the current session as it was. loginSuccess also writes the new account back into
 * "loginList", keyed by user id, so the list grows with each account that signs in here.
 */
package com.garribex.chat.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.bean.AccountInfo;
import com.garribex.chat.bean.LoginRegisterResult;
import com.garribex.chat.helper.AvatarHelper;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.helper.LoginHelper;
import com.garribex.chat.helper.PrivacySettingHelper;
import com.garribex.chat.sp.UserSp;
import com.garribex.chat.ui.account.DataDownloadActivity;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.ui.lock.DeviceLockHelper;
import com.garribex.chat.util.CommonAdapter;
import com.garribex.chat.util.CommonViewHolder;
import com.garribex.chat.util.DeviceInfoUtil;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.PreferenceUtils;
import com.garribex.chat.util.ToastUtil;
import com.garribex.chat.view.HeadView;
import com.garribex.chat.xmpp.XmppConnectionImpl;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The title is set to "切换账号" ("switch account"), and each row of the list is one saved account.
 */
public class SwitchAccct extends BaseActivity {
    private ListView mListView;

    private String currentLanguage;
    private TextView tvTitle;
    /**
     * The list backs both the adapter and the click handler, so a row position indexes it
     * directly; index 0 is always the current user.
     */
    private List<AccountInfo> accountInfos;
    private AccountAdapter accountAdapter;
    /**
     * Never reassigned in the code here, so loginSuccess always takes the branch that stores it
     * under "logintype".
     */
    private int loginType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_switch_language);
        initView();
    }

    private void initView() {
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText("切换账号");
        // The current user is built from the live session rather than from the preference, so it
        // appears even if it was never saved.
        accountInfos = new ArrayList<>();
        AccountInfo accountInfo=new AccountInfo();
        accountInfo.setUserId(coreManager.getSelf().getUserId());
        accountInfo.setPassword(coreManager.getSelf().getPassword());
        accountInfo.setAccount(coreManager.getSelf().getAccount());
        accountInfo.setUserName(coreManager.getSelf().getNickName());
        accountInfos.add(accountInfo);
        // The preference holds a JSON object that maps user id to a serialized AccountInfo.
        String str = PreferenceUtils.getString(mContext, "loginList");
        // fastjson turns each nested object into a JSONObject, which is why the values are typed
        // that way and converted with toJavaObject below; with nothing stored the parse yields
        // null, so an empty map is used.
        Map<String,JSONObject> loginList = JSON.parseObject(str, Map.class);
        if (loginList == null) {
            loginList = new HashMap<>();
        }
        for (Map.Entry<String, JSONObject> stringJSONObjectEntry : loginList.entrySet()) {
            AccountInfo account= stringJSONObjectEntry.getValue().toJavaObject(AccountInfo.class);
            // The saved entry for the signed-in user is skipped, because that account was already
            // added at index 0.
            if(!stringJSONObjectEntry.getValue().getString("userId").equals(coreManager.getSelf().getUserId())){
                accountInfos.add(account);
            }
        }

        initUI();
    }

    private void initUI() {
        mListView = findViewById(R.id.lg_lv);
        accountAdapter = new AccountAdapter(this, accountInfos);
        mListView.setAdapter(accountAdapter);
        // Tapping the current account only shows a toast ("当前账号已登录", already logged in); tapping
        // any other row starts the login-first switch.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccountInfo account=accountInfos.get(position);
                if(account.getUserId().equals(coreManager.getSelf().getUserId())){
                    ToastUtil.showToast(SwitchAccct.this,"当前账号已登录");
                    return;
                }
                DialogHelper.showDefaulteMessageProgressDialog(mContext);
                login(account);

            }
        });
    }



    /**
     * Runs only after the new account's login succeeded; loginResult is passed through untouched
     * so loginSuccess can install it once the old session is gone.
     */
    private void logout(AccountInfo account, ObjectResult<LoginRegisterResult> loginResult){
        Map<String, String> params = new HashMap<>();
        String telephone = coreManager.getSelf().getTelephone();

        // Example: areaCode "86" and a stored telephone "86123" become "123" before hashing; if
        // the number does not start with the code, it is hashed as is.
        String areaCode = PreferenceUtils.getString(MyApplication.getContext(), "areaCode", "86");
        if (telephone.startsWith(areaCode)) {
            telephone = telephone.substring(areaCode.length());
        }
        // The server receives the MD5 of the bare number, not the number itself.
        telephone= Md5Util.toMD5(telephone);
        params.put("telephone", telephone);
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        // The area code sent is fixed at 86, whatever value was read from preferences above.
        params.put("areaCode", String.valueOf(86));
        params.put("deviceKey", "android");

        HttpUtils.get().url(coreManager.getConfig().USER_LOGOUT)
                .params(params)
                .build()
                .execute(new BaseCallback<String>(String.class) {

                    // Proceeds on any server reply, whatever its result code: it clears the lock
                    // password and stored user info, marks the user status, drops the XMPP
                    // connection and broadcasts logout before installing the new session.
                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        DialogHelper.showMessageProgressDialog(mContext, "正在切换账号中...");
                        DeviceLockHelper.clearPassword();
                        UserSp.getInstance(mContext).clearUserInfo();
                        MyApplication.getInstance().mUserStatus = 1;

                        XmppConnectionImpl.getInstance().logoutXmpp();
                        LoginHelper.broadcastLogout(mContext);
                        loginSuccess(account.getAccount(), account.getPassword(), loginResult);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showErrorNet(SwitchAccct.this);
                    }
                });
    }

    /**
     * The stored account string is sent as "telephone", with area code 86 and registerType 1, plus
     * this device's id.
     */
    private void login(AccountInfo account) {

        final String username = account.getAccount();
        String password = account.getPassword();

        DialogHelper.showDefaulteMessageProgressDialog(this);

        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("areaCode", "86");
        params.put("telephone", username);
        params.put("registerType", "1");
        params.put("device_id", DeviceInfoUtil.getDeviceId(this));

        HttpUtils.get().url(coreManager.getConfig().USER_LOGIN)
                .params(params)
                .build()
                .execute(new BaseCallback<LoginRegisterResult>(LoginRegisterResult.class) {

                    @Override
                    public void onResponse(ObjectResult<LoginRegisterResult> result) {
                        DialogHelper.dismissProgressDialog();
                        // A result code of 1 counts as success and hands the full result on to
                        // logout; any other code shows the server's message and stops the switch.
                        if (result.getResultCode() == 1) {
                            logout(account, result);
                        } else {
                            ToastUtil.showToast(SwitchAccct.this, result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showErrorNet(SwitchAccct.this);
                    }
                });
    }

    /**
     * setLoginUser decides whether the result can be used; only then are the login preferences,
     * pay password, privacy settings, push alias and multi-device setup updated, in that order.
     */
    private void loginSuccess(String telephone, String password, ObjectResult<LoginRegisterResult> result) {
        boolean operationSuccess = LoginHelper.setLoginUser(mContext, coreManager, telephone, password, result);
        if (operationSuccess) {
            // 保存登录记录
            PreferenceUtils.putString(mContext, "areaCode", "86");

            // With loginType fixed at 1, this stores othertype 0 and logintype 1.
            if (loginType == 7) {
                PreferenceUtils.putInt(mContext, "othertype", loginType);
            } else {
                PreferenceUtils.putInt(mContext, "othertype", 0);
                PreferenceUtils.putInt(mContext, "logintype", loginType);
            }
            PreferenceUtils.putBoolean(mContext, "loginstatu", true);

            LoginRegisterResult.Settings settings = result.getData().getSettings();

            //保存用户支付密码
            MyApplication.getInstance().initPayPassword(result.getData().getUserId(), result.getData().getPayPassword());

            // 设置隐私信息
            PrivacySettingHelper.setPrivacySettings(SwitchAccct.this, settings);
            // The push alias is the new user id, so pushes follow the switched account.
            JPushInterface.setAlias(getApplicationContext(),1,result.getData().getUserId());
            MyApplication.getInstance().initMulti();

            // Starts the data download screen, which is passed the server's isupdate flag; this
            // screen then finishes.
            DataDownloadActivity.start(mContext, result.getData().getIsupdate());
            // 把本次登录的账号记入已登录账号列表
            String str = PreferenceUtils.getString(mContext, "loginList");
            // The list is read again from the preference rather than from the copy made in
            // initView, so it holds whatever was saved before this write.
            Map<String,AccountInfo > loginList = JSON.parseObject(str, Map.class);
            if (loginList == null) {
                loginList = new HashMap<>();
            }
            AccountInfo account=new AccountInfo();
            account.setAccount(telephone);
            account.setUserId(result.getData().getUserId());
            account.setPassword(password);
            account.setUserName(result.getData().getNickName());
            // Keying by user id means signing in again to a saved account replaces its entry, with
            // its credentials and nickname refreshed, instead of adding a duplicate.
            loginList.put(result.getData().getUserId(),account);
            PreferenceUtils.putString(mContext, "loginList",JSON.toJSONString(loginList));
            DialogHelper.dismissProgressDialog();
            finish();
        } else {
            String tip;
            // Falls back to a generic incomplete-information string when the server gave no
            // message.
            if (TextUtils.isEmpty(result.getResultMsg())) {
                tip = getString(R.string.tip_incomplete_information);
            } else {
                tip = result.getResultMsg();
            }
            ToastUtil.showToast(mContext, tip);
        }
    }



    /**
     * Binds one row per AccountInfo: nickname, avatar by user id, and a status icon.
     */
    class AccountAdapter extends CommonAdapter<AccountInfo> {

        public AccountAdapter(Context context, List<AccountInfo> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonViewHolder viewHolder = CommonViewHolder.get(mContext, convertView, parent, R.layout.item_account, position);

            TextView username = (TextView) viewHolder.getView(R.id.username);

            ImageView ivCheck = (ImageView) viewHolder.getView(R.id.user_status);
            HeadView headView = (HeadView) viewHolder.getView(R.id.user_head);//头像
            username.setText(data.get(position).getUserName());
            // The status icon is shown by comparing account strings, not user ids, so it marks the
            // row whose account equals the signed-in one.
            if(coreManager.getSelf().getAccount().equals(data.get(position).getAccount())){
                ivCheck.setVisibility(View.VISIBLE);
            }else{
                ivCheck.setVisibility(View.GONE);
            }

            AvatarHelper.getInstance().displayAvatar(data.get(position).getUserId(), headView);

            return viewHolder.getConvertView();
        }
    }
}

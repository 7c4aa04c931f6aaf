/*
 * Turns a login or registration answer into a session. setLoginUser checks the answer and keeps
 * the user and access token. login builds on it: it stores further account data, records the
 * account in the "loginList" preference, broadcasts the login and opens the data download screen.
 * The login and logout broadcasts are sent only to this app's own package.
 */
package com.garribex.chat.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garribex.chat.MyApplication;
import com.garribex.chat.bean.AccountInfo;
import com.garribex.chat.bean.LoginRegisterResult;
import com.garribex.chat.bean.User;
import com.garribex.chat.sp.UserSp;
import com.garribex.chat.ui.account.DataDownloadActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.util.PreferenceUtils;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import cn.jpush.android.api.JPushInterface;

public class LoginHelper {
    public static final String ACTION_LOGIN = "com.dwjluoajdlw.zdjowi.action.login";
    public static final String ACTION_LOGOUT = "com.dwjluoajdlw.zdjowi.action.logout";

    /**
     * Keeps the user and session of a successful login or registration answer; false when the answer lacks them.
     */
    public static boolean setLoginUser(Context context, CoreManager coreManager, String telephone, String password,
                                       ObjectResult<LoginRegisterResult> result) {
        LoginRegisterResult data = result.getData();
        // Result code 1 is the only one taken as success. A missing user id or access token also
        // refuses the answer, and this happens before anything is stored, so a false return leaves
        // the earlier session as it was.
        if (result.getResultCode() != 1 || data == null
                || TextUtils.isEmpty(data.getUserId()) || TextUtils.isEmpty(data.getAccessToken())) {
            return false;
        }
        User user = new User();
        user.setUserId(data.getUserId());
        user.setNickName(data.getNickName());
        user.setTelephone(telephone);
        // The telephone doubles as the account name, and the password is kept on the user as
        // given.
        user.setAccount(telephone);
        user.setPassword(password);
        UserSp.getInstance(context).setAccessToken(data.getAccessToken());
        coreManager.setSelf(user);
        return true;
    }

    /**
     * Logs in with a login or registration answer: keeps the user ({@link #setLoginUser}), the pay password flag,
     * the privacy settings, the push alias, the IM, the account among those this device can switch to, then opens
     * the main screen; false when the answer is refused or lacks the user.
     */
    public static boolean login(Context context, CoreManager coreManager, String telephone, String password,
                                ObjectResult<LoginRegisterResult> result) {
        // When the answer is refused, login stops here before any of its other steps run.
        if (!setLoginUser(context, coreManager, telephone, password, result)) {
            return false;
        }
        LoginRegisterResult data = result.getData();
        MyApplication.getInstance().initPayPassword(data.getUserId(), data.getPayPassword());
        PrivacySettingHelper.setPrivacySettings(context, data.getSettings());
        JPushInterface.setAlias(context.getApplicationContext(), 1, data.getUserId());
        MyApplication.getInstance().initMulti();
        // If the preference holds nothing, parsing yields null, so a fresh object is started.
        JSONObject loginList = JSON.parseObject(PreferenceUtils.getString(context, "loginList"));
        if (loginList == null) {
            loginList = new JSONObject();
        }
        AccountInfo account = new AccountInfo();
        account.setAccount(telephone);
        account.setUserId(data.getUserId());
        account.setPassword(password);
        account.setUserName(data.getNickName());
        // The list is keyed by user id, so a repeat login replaces the earlier entry. For example,
        // logging in twice as user 42 leaves one "42" entry holding the latest password and
        // nickname.
        loginList.put(data.getUserId(), account);
        PreferenceUtils.putString(context, "loginList", JSON.toJSONString(loginList));
        broadcastLogin(context);
        DataDownloadActivity.start(context, data.getIsupdate());
        return true;
    }

    public static void broadcastLogin(Context context) {
        // setPackage limits delivery to receivers inside this app.
        context.sendBroadcast(new Intent(ACTION_LOGIN).setPackage(context.getPackageName()));
    }

    public static void broadcastLogout(Context context) {
        context.sendBroadcast(new Intent(ACTION_LOGOUT).setPackage(context.getPackageName()));
    }
}

package com.garribex.chat.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garribex.chat.bean.LoginRegisterResult;
import com.garribex.chat.bean.User;
import com.garribex.chat.sp.UserSp;
import com.garribex.chat.ui.base.CoreManager;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

public class LoginHelper {
    public static final String ACTION_LOGIN = "com.dwjluoajdlw.zdjowi.action.login";
    public static final String ACTION_LOGOUT = "com.dwjluoajdlw.zdjowi.action.logout";

    /**
     * Keeps the user and session of a successful login or registration answer; false when the answer lacks them.
     */
    public static boolean setLoginUser(Context context, CoreManager coreManager, String telephone, String password,
                                       ObjectResult<LoginRegisterResult> result) {
        LoginRegisterResult data = result.getData();
        if (result.getResultCode() != 1 || data == null
                || TextUtils.isEmpty(data.getUserId()) || TextUtils.isEmpty(data.getAccessToken())) {
            return false;
        }
        User user = new User();
        user.setUserId(data.getUserId());
        user.setNickName(data.getNickName());
        user.setTelephone(telephone);
        user.setAccount(telephone);
        user.setPassword(password);
        UserSp.getInstance(context).setAccessToken(data.getAccessToken());
        coreManager.setSelf(user);
        return true;
    }

    public static void broadcastLogin(Context context) {
        context.sendBroadcast(new Intent(ACTION_LOGIN).setPackage(context.getPackageName()));
    }

    public static void broadcastLogout(Context context) {
        context.sendBroadcast(new Intent(ACTION_LOGOUT).setPackage(context.getPackageName()));
    }
}

/*
 * Stores the logged-in user as fastjson text, and the access token, in the private preferences
 * file "login_user_info". Each getInstance call makes a new wrapper over that same file. Writes
 * use apply, so they finish in the background.
 */
package com.garribex.chat.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.garribex.chat.MyApplication;
import com.garribex.chat.bean.User;

/**
 * The logged-in user and the session's access token, kept across starts.
 */
public class UserSp {
    private final SharedPreferences sp;

    private UserSp(Context context) {
        sp = context.getSharedPreferences("login_user_info", Context.MODE_PRIVATE);
    }

    public static UserSp getInstance(Context context) {
        return new UserSp(context);
    }

    public User getUser() {
        String json = sp.getString("user", null);
        // Returns null when no user was saved.
        return json == null ? null : JSON.parseObject(json, User.class);
    }

    public void saveUser(User user) {
        sp.edit().putString("user", JSON.toJSONString(user)).apply();
    }

    public String getAccessToken() {
        return sp.getString("access_token", null);
    }

    public void setAccessToken(String accessToken) {
        sp.edit().putString("access_token", accessToken).apply();
    }

    public void clearUserInfo() {
        // Clearing removes the user and the token together, and the application's in-memory mSelf
        // is dropped too.
        sp.edit().clear().apply();
        MyApplication.getInstance().mSelf = null;
    }
}

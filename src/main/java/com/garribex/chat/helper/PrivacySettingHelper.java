package com.garribex.chat.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garribex.chat.bean.LoginRegisterResult;
import com.garribex.chat.util.PreferenceUtils;

public class PrivacySettingHelper {

    /**
     * Keeps the privacy settings the server sent with the login.
     */
    public static void setPrivacySettings(Context context, LoginRegisterResult.Settings settings) {
        PreferenceUtils.putString(context, "privacySettings", JSON.toJSONString(settings));
    }
}

package com.garribex.chat.helper;

import android.content.Context;

import com.garribex.chat.util.ToastUtil;

public class UsernameHelper {

    /**
     * Checks a username (type 1: letters, digits and underscores) or a phone number (type 0: digits); toasts
     * and returns false when it doesn't fit.
     */
    public static boolean verify(Context context, String name, int type) {
        boolean fits = type == 1 ? name.matches("[A-Za-z0-9_]+") : name.matches("[0-9]+");
        if (!fits) {
            ToastUtil.showToast(context, type == 1 ? "用户名只能包含字母、数字和下划线" : "请输入正确的手机号码");
        }
        return fits;
    }
}

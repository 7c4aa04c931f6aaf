package com.welmebex.wepay.utlis;

import android.content.Context;

/**
 * The wallet's messages, shown as the app shows its own.
 */
public class ToastUtil {
    public static void showToast(Context context, String text) {
        com.garribex.chat.util.ToastUtil.showToast(context, text);
    }
}

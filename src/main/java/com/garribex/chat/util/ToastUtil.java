/*
 * Every overload ends in Toast.makeText. Resource ids resolve through the Context, and the
 * Context-free forms use MyApplication.getContext(). showNetError and showErrorNet both show
 * net_exception, and showErrorData shows data_exception. All are short toasts except
 * showLongToast.
 */
package com.garribex.chat.util;

import android.content.Context;
import android.widget.Toast;

import com.garribex.chat.MyApplication;
import com.garribex.chat.R;

public class ToastUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    /**
     * Uses the application Context, so it serves callers that have no Activity at hand.
     */
    public static void showToast(String message) {
        showToast(MyApplication.getContext(), message);
    }

    public static void showToast(int resId) {
        showToast(MyApplication.getContext(), resId);
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showErrorNet(Context context) {
        showToast(context, R.string.net_exception);
    }

    public static void showNetError(Context context) {
        showErrorNet(context);
    }

    public static void showErrorData(Context context) {
        showToast(context, R.string.data_exception);
    }
}

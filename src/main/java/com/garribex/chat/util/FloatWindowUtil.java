package com.garribex.chat.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class FloatWindowUtil {

    /**
     * Whether the app may show windows over other apps (asked for from Android M on).
     */
    public static boolean checkFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}

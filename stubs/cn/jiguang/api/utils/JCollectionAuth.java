/*
 * Stand-in for the JPush push SDK (see JPushInterface): whether the SDK may collect device data.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }

    public static boolean getAuth(Context context) {
        return context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getBoolean("auth", false);
    }
}

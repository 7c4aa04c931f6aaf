/*
 * Stand-in for the JPush push SDK (not served; the push service itself can't be had): keeps the state the app's
 * calls set (debug mode, started or stopped, alias, registration id) in the app's preferences.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static boolean sDebug;

    private static SharedPreferences state(Context context) {
        return context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebugMode() {
        return sDebug;
    }

    /** Registers the device with the push service: it then has a registration id. */
    public static void init(Context context) {
        SharedPreferences state = state(context);
        if (state.getString("registrationId", null) == null) {
            state.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        state(context).edit().putString("alias", alias).apply();
    }

    public static String getAlias(Context context) {
        return state(context).getString("alias", null);
    }

    public static void stopPush(Context context) {
        state(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        state(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return state(context).getBoolean("stopped", false);
    }

    /** Empty until {@link #init} has registered the device. */
    public static String getRegistrationID(Context context) {
        return state(context).getString("registrationId", "");
    }
}

/*
 * Every method opens the private "chat_settings" file through prefs, so all keys share one
 * namespace. When a key is absent, getters return the given default, or null from the two-argument
 * getString. Putters use apply, which changes the in-memory values at once and writes to disk in
 * the background. Reading a key as a different type than it was stored with throws
 * ClassCastException.
 */
package com.garribex.chat.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one SharedPreferences file.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
    }

    public static String getString(Context ctx, String key) {
        return prefs(ctx).getString(key, null);
    }

    public static String getString(Context ctx, String key, String defValue) {
        return prefs(ctx).getString(key, defValue);
    }

    public static int getInt(Context ctx, String key, int defValue) {
        return prefs(ctx).getInt(key, defValue);
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return prefs(ctx).getBoolean(key, defValue);
    }

    public static void putString(Context ctx, String key, String value) {
        prefs(ctx).edit().putString(key, value).apply();
    }

    public static void putInt(Context ctx, String key, int value) {
        prefs(ctx).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        prefs(ctx).edit().putBoolean(key, value).apply();
    }
}

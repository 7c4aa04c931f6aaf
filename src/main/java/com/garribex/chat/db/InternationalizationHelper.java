package com.garribex.chat.db;

import android.content.Context;

import com.garribex.chat.MyApplication;

/**
 * The app's texts by their keys (the string resources of the same names); a key without a text is shown as it is.
 */
public class InternationalizationHelper {

    public static String getString(String key) {
        Context context = MyApplication.getContext();
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}

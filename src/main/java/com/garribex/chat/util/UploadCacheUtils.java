package com.garribex.chat.util;

import android.content.Context;

/**
 * Remembers the local file each uploaded video came from, so that this device plays its own copy.
 */
public class UploadCacheUtils {
    private static final String KEY = "upload_cache_";

    public static void save(Context ctx, String url, String localPath) {
        PreferenceUtils.putString(ctx, KEY + url, localPath);
    }

    /**
     * @return the local copy of the uploaded file at url while it is there, else url itself
     */
    public static String get(Context ctx, String url) {
        String path = PreferenceUtils.getString(ctx, KEY + url);
        return FileUtil.isExist(path) ? path : url;
    }
}

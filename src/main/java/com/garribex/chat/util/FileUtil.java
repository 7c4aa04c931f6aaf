/*
 * isExist gives false for a null or empty path, and otherwise whether File.exists holds.
 */
package com.garribex.chat.util;

import android.text.TextUtils;

import java.io.File;

/**
 * Local files.
 */
public class FileUtil {

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}

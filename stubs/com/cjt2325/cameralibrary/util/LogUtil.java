/*
 * Stand-in for the JCameraView camera library's log helper (com.cjt2325.cameralibrary, not served).
 */
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "CJT";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}

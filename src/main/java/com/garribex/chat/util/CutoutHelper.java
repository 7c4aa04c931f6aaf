package com.garribex.chat.util;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class CutoutHelper {

    /**
     * Lets the window's content reach into a display cutout (Android P and later).
     */
    public static void setWindowOut(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }
}

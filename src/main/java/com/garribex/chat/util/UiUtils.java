package com.garribex.chat.util;

import android.os.SystemClock;
import android.view.View;

public class UiUtils {
    private static final int MIN_CLICK_DELAY_TIME = 800;
    private static View lastView;
    private static long lastClickTime;

    /**
     * False for a second click on the same view within 800 ms of the one before, which is dropped.
     */
    public static boolean isNormalClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (view == lastView && now - lastClickTime <= MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastView = view;
        lastClickTime = now;
        return true;
    }
}

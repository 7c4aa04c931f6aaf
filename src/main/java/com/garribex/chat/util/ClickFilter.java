package com.garribex.chat.util;

import android.os.SystemClock;

public class ClickFilter {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True for a click within 500 ms of the last one let through, which is dropped.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long sinceLast = time - lastClickTime;
        // a time before the last click (the clock was reset) lets the click through
        if (sinceLast >= 0 && sinceLast < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

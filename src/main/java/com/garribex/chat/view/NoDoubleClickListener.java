/*
 * Click listener base that drops any click arriving within 800 ms of the last accepted one and
 * hands the rest to onNoDoubleClick.
 */
package com.garribex.chat.view;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    /**
     * Static and separate from NoClickListener's timestamp, so throttling is shared across all
     * instances of this class only.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 800;


    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);

}

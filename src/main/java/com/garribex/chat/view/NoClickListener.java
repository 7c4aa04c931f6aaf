/*
 * Click listener base that forwards a click to onNoDoubleClick only when more than 800 ms have
 * passed since the last accepted click.
 */
package com.garribex.chat.view;

import android.view.View;

public abstract class NoClickListener implements View.OnClickListener {
    /**
     * Static, so one timestamp is shared by every instance: a click on one view blocks clicks on
     * all others for 800 ms.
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

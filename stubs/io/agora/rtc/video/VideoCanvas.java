/*
 * Stand-in for Agora's RTC SDK (see io.agora.rtc.RtcEngine): a view that shows one user's video (uid 0: this
 * device's camera).
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}

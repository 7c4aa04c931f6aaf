/*
 * Sets up the player with the passed path and an empty title, lets the player handle back first,
 * and releases every video when the screen pauses.
 */
package com.garribex.chat.video;

import android.os.Bundle;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Plays one video ("video_file_path", a local path or an address) on the whole screen.
 */
public class ChatVideoPreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_video_preview);
        getSupportActionBar().hide();
        JCVideoPlayerStandard player = findViewById(R.id.video_player);
        player.setUp(getIntent().getStringExtra("video_file_path"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
    }

    @Override
    public void onBackPressed() {
        // backPress reports true when the player took the press itself, such as when leaving full
        // screen; only otherwise does the activity close.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}

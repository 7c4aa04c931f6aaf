package com.garribex.chat.helper;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.blankj.utilcode.util.ThreadUtils;

import com.bumptech.glide.Glide;
import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.ui.base.CoreManager;

import java.util.HashMap;

/**
 * Users' avatars, served by the server under its avatar address; the plain avatar until one loads.
 */
public class AvatarHelper {
    private static final AvatarHelper INSTANCE = new AvatarHelper();

    public static AvatarHelper getInstance() {
        return INSTANCE;
    }

    public static String getAvatarUrl(String userId, boolean isThumb) {
        return CoreManager.requireConfig(MyApplication.getContext()).AVATAR_URL + userId + (isThumb ? "?thumb=1" : "");
    }

    public void displayAvatar(String userId, ImageView imageView) {
        displayAvatar(userId, imageView, true);
    }

    public void displayAvatar(String userId, ImageView imageView, boolean isThumb) {
        Glide.with(imageView.getContext()).load(getAvatarUrl(userId, isThumb))
                .placeholder(R.drawable.avatar_normal).error(R.drawable.avatar_normal).into(imageView);
    }

    /**
     * Shows a video's first frame, read off the main thread from a local path or an address.
     */
    public void asyncDisplayOnlineVideoThumb(String url, ImageView imageView) {
        imageView.setTag(R.id.video_thumb_url, url);
        ThreadUtils.getIoPool().submit(() -> {
            Bitmap frame = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (url.startsWith("http")) {
                    retriever.setDataSource(url, new HashMap<>());
                } else {
                    retriever.setDataSource(url);
                }
                frame = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                // not a video that can be read
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            Bitmap shown = frame;
            imageView.post(() -> {
                // the view may show another video by now
                if (shown != null && url.equals(imageView.getTag(R.id.video_thumb_url))) {
                    imageView.setImageBitmap(shown);
                }
            });
        });
    }
}

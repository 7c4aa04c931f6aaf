package com.garribex.chat.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.ui.base.CoreManager;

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
        Glide.with(imageView.getContext()).load(getAvatarUrl(userId, true))
                .placeholder(R.drawable.avatar_normal).error(R.drawable.avatar_normal).into(imageView);
    }
}

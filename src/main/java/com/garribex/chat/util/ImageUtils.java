package com.garribex.chat.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garribex.chat.R;

public class ImageUtils {

    /**
     * Shows a user's avatar from its address; the plain avatar until it loads or when it fails.
     */
    public static void loadSignalAvatarWithUrl(Context context, String url, ImageView imageView, String userId) {
        Glide.with(context).load(url).placeholder(R.drawable.avatar_normal).error(R.drawable.avatar_normal).dontAnimate().into(imageView);
    }
}

/*
 * Plugs Glide in as the image loader for the EasyPhotos album picker, so that the picker shows
 * photos, GIFs and cached bitmaps through Glide. The note editor hands the picker the single
 * lazily created instance when it opens the album.
 */
package com.garribex.chat.ui.note;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotosEngine implements ImageEngine {
    private static EasyPhotosEngine instance = null;

    private EasyPhotosEngine() {
    }

    /**
     * Creates the instance on the first call. The second null check, done inside the class lock,
     * stops two threads that race past the first check from building two instances.
     */
    public static EasyPhotosEngine getInstance() {
        if (instance == null) {
            synchronized (EasyPhotosEngine.class) {
                if (instance == null) {
                    instance = new EasyPhotosEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        // asBitmap decodes a GIF as a still image, its first frame, instead of animating it.
        Glide.with(context).load(gifUri).asBitmap().into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).load(gifUri).asGif().into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // Blocks the calling thread until Glide has produced a bitmap of the requested width and
        // height. Load failures come back as the thrown exception.
        return Glide.with(context).load(uri).asBitmap().into(width, height).get();
    }
}

/*
 * Stand-in for the EasyPhotos album library (no registry serves it): createAlbum and its builder start the
 * album (ui.EasyPhotosActivity), which answers RESULT_OK with the picks under RESULT_PHOTOS.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * @param showCamera a camera tile (this album has none)
     * @param useWidth   whether the picks' sizes are read (they aren't here)
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        EasyPhotosActivity.imageEngine = imageEngine;
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final Intent intent;

        AlbumBuilder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, EasyPhotosActivity.class);
        }

        /** For the camera's pictures; this album has no camera. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setCount(int count) {
            intent.putExtra("count", count);
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean shown) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean shown) {
            return this;
        }

        public AlbumBuilder setVideo(boolean video) {
            intent.putExtra("video", video);
            return this;
        }

        public AlbumBuilder setVideoMaxSecond(int seconds) {
            intent.putExtra("videoMaxSecond", seconds);
            return this;
        }

        public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selected) {
            intent.putParcelableArrayListExtra("selected", selected);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

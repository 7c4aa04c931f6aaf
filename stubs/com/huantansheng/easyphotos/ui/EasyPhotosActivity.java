/*
 * Stand-in for the EasyPhotos album library (no registry serves it): the album. A grid of the device's images
 * (and videos up to the longest allowed) from MediaStore, newest first; a tap picks or drops one, up to the
 * count; "完成" answers RESULT_OK with the picks in the order they were picked.
 */
package com.huantansheng.easyphotos.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * One grid of every matching file, newest first, with no folder list, preview screen or camera,
 * all of which the library's album offers.
 */
public class EasyPhotosActivity extends Activity {
    public static ImageEngine imageEngine;

    private final List<Photo> photos = new ArrayList<>();
    private ArrayList<Photo> selected;
    private int count;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = getIntent().getIntExtra("count", 9);
        selected = getIntent().getParcelableArrayListExtra("selected");
        if (selected == null) {
            selected = new ArrayList<>();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, selected));
            finish();
        });
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(4);
        grid.setVerticalSpacing(4);
        adapter = new Adapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            load();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Loads on any answer, granted or not; the library's album instead shows a notice asking
        // for the permission when it is denied.
        load();
    }

    private void load() {
        Uri files = MediaStore.Files.getContentUri("external");
        String selection = "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (getIntent().getBooleanExtra("video", false)) {
            selection += " OR (media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    + " AND duration<=" + getIntent().getIntExtra("videoMaxSecond", Integer.MAX_VALUE / 1000) * 1000L + ")";
        }
        String[] columns = {"_id", "_data", "_display_name", "mime_type", "media_type"};
        try (Cursor c = getContentResolver().query(files, columns, selection, null, "date_modified DESC")) {
            while (c != null && c.moveToNext()) {
                boolean video = c.getInt(4) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                Uri uri = ContentUris.withAppendedId(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
                photos.add(new Photo(c.getString(2), uri, c.getString(1), c.getString(3)));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(Photo photo) {
        if (!selected.remove(photo)) {
            if (selected.size() >= count) {
                Toast.makeText(this, "最多只能选择" + count + "个", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(photo);
        }
        showCount();
        adapter.notifyDataSetChanged();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + count + ")");
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout tile = (FrameLayout) convertView;
            if (tile == null) {
                tile = new FrameLayout(parent.getContext());
                tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 3));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFDDDDDD);
                tile.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TextView mark = new TextView(parent.getContext());
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xCC3C92FA);
                tile.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            Photo photo = photos.get(position);
            imageEngine.loadPhoto(parent.getContext(), photo.uri, (ImageView) tile.getChildAt(0));
            int picked = selected.indexOf(photo);
            // Videos are marked with a plain text tag, not with their length as the library's
            // tiles show it.
            String video = photo.type != null && photo.type.startsWith("video") ? "视频 " : "";
            TextView mark = (TextView) tile.getChildAt(1);
            mark.setText(video + (picked >= 0 ? String.valueOf(picked + 1) : ""));
            mark.setVisibility(mark.length() == 0 ? View.GONE : View.VISIBLE);
            return tile;
        }
    }
}

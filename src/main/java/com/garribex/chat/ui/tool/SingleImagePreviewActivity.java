package com.garribex.chat.ui.tool;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garribex.chat.R;
import com.garribex.chat.ui.base.BaseActivity;

/**
 * One image ("image_uri", an address or a local path) on the whole screen; a tap closes it.
 */
public class SingleImagePreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image_preview);
        getSupportActionBar().hide();
        ImageView image = findViewById(R.id.image_view);
        Glide.with(this).load(getIntent().getStringExtra("image_uri")).error(R.drawable.pic_error).into(image);
        image.setOnClickListener(v -> finish());
    }
}

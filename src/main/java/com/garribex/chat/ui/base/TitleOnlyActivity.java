package com.garribex.chat.ui.base;

import android.os.Bundle;
import android.widget.TextView;

import com.garribex.chat.R;

/**
 * A screen with only its title bar: the plainest form of the screens the tree opens but holds no code of.
 */
public abstract class TitleOnlyActivity extends BaseActivity {
    private final int titleId;

    protected TitleOnlyActivity(int titleId) {
        this.titleId = titleId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title_center)).setText(titleId);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }
}

/*
 * Opens a bare search screen with the action bar hidden. It shows a title with the search string
 * and a left icon that closes the screen.
 */
package com.garribex.chat.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.BaseActivity;

/**
 * Search, in the scope it is opened with ("friend", "chatHistory").
 */
public class SearchAllActivity extends BaseActivity {

    /**
     * Takes an Activity rather than any Context because the intent carries no new-task flag.
     */
    public static void start(Activity ctx, String searchKey) {
        Intent intent = new Intent(ctx, SearchAllActivity.class);
        intent.putExtra("searchKey", searchKey);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        // With the action bar hidden, the layout's own title views take its place.
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.search);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }
}

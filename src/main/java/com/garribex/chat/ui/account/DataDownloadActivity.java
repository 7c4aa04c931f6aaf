package com.garribex.chat.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.base.BaseActivity;

/**
 * The step after a login: opens the main screen in a new task, in place of the screens of the login.
 */
public class DataDownloadActivity extends BaseActivity {

    public static void start(Context ctx, int isupdate) {
        Intent intent = new Intent(ctx, DataDownloadActivity.class);
        intent.putExtra("isupdate", isupdate);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}

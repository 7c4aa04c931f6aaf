/*
 * A screen showing only a title bar, titled R.string.my_group; start opens it from any context
 * with no extras.
 */
package com.garribex.chat.ui.contacts;

import android.content.Context;
import android.content.Intent;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.TitleOnlyActivity;

public class RoomActivity extends TitleOnlyActivity {

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, RoomActivity.class));
    }

    public RoomActivity() {
        super(R.string.my_group);
    }
}

/*
 * A TitleOnlyActivity built with the search_public_number string; start launches it from a given
 * Context with a plain explicit Intent.
 */
package com.garribex.chat.ui.nearby;

import android.content.Context;
import android.content.Intent;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.TitleOnlyActivity;

public class PublicNumberSearchActivity extends TitleOnlyActivity {

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, PublicNumberSearchActivity.class));
    }

    public PublicNumberSearchActivity() {
        super(R.string.search_public_number);
    }
}

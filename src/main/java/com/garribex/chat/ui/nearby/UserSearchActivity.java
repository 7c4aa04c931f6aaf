/*
 * A TitleOnlyActivity built with the add_friends string, with nothing of its own.
 */
package com.garribex.chat.ui.nearby;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.TitleOnlyActivity;

public class UserSearchActivity extends TitleOnlyActivity {

    public UserSearchActivity() {
        super(R.string.add_friends);
    }
}

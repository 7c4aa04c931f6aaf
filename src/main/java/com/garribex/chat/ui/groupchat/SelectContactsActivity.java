/*
 * A screen showing only a title bar, titled R.string.create_group, with a back button that closes
 * it.
 */
package com.garribex.chat.ui.groupchat;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.TitleOnlyActivity;

public class SelectContactsActivity extends TitleOnlyActivity {

    public SelectContactsActivity() {
        super(R.string.create_group);
    }
}

/*
 * A screen showing only a title bar, titled R.string.near_person, with a back button that closes
 * it.
 */
package com.garribex.chat.ui.me;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.TitleOnlyActivity;

public class NearPersonActivity extends TitleOnlyActivity {

    public NearPersonActivity() {
        super(R.string.near_person);
    }
}

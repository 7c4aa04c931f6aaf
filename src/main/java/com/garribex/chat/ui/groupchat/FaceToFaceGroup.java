/*
 * A screen showing only a title bar, titled R.string.face_group, with a back button that closes
 * it.
 */
package com.garribex.chat.ui.groupchat;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.TitleOnlyActivity;

public class FaceToFaceGroup extends TitleOnlyActivity {

    public FaceToFaceGroup() {
        super(R.string.face_group);
    }
}

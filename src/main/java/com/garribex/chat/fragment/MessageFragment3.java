package com.garribex.chat.fragment;

import androidx.fragment.app.Fragment;

import com.garribex.chat.R;

/**
 * The home tab's page "全部 (all messages)"; the tree holds no code of its list.
 */
public class MessageFragment3 extends Fragment {

    public MessageFragment3() {
        super(R.layout.fragment_message_page);
    }
}

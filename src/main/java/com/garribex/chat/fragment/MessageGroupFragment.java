package com.garribex.chat.fragment;

import androidx.fragment.app.Fragment;

import com.garribex.chat.R;

/**
 * The home tab's page "群聊 (group chats)"; the tree holds no code of its list.
 */
public class MessageGroupFragment extends Fragment {

    public MessageGroupFragment() {
        super(R.layout.fragment_message_page);
    }
}

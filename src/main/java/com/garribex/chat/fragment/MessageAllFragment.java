package com.garribex.chat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garribex.chat.R;
import com.garribex.chat.broadcast.MsgBroadcast;
import com.garribex.chat.db.dao.FriendDao;
import com.garribex.chat.ui.base.CoreManager;

/**
 * The home tab's page "全部 (all messages)": one row per conversation of the user (the friend's name, the last
 * message, its unread count), the latest first, reloaded on the message broadcasts. A row opens nothing: the
 * tree has no chat screen.
 */
public class MessageAllFragment extends Fragment {
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    public MessageAllFragment() {
        super(R.layout.fragment_message_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        IntentFilter filter = new IntentFilter(MsgBroadcast.ACTION_MSG_UI_UPDATE);
        filter.addAction(MsgBroadcast.ACTION_MSG_NUM_UPDATE);
        requireActivity().registerReceiver(mUpdateReceiver, filter);
        load();
    }

    @Override
    public void onDestroyView() {
        requireActivity().unregisterReceiver(mUpdateReceiver);
        super.onDestroyView();
    }

    private void load() {
        ((ListView) requireView()).setAdapter(new SimpleAdapter(requireContext(),
                FriendDao.getInstance().getConversations(new CoreManager(requireContext()).getSelf().getUserId()),
                R.layout.row_message, new String[]{"name", "content", "unReadNum"},
                new int[]{R.id.tv_name, R.id.tv_content, R.id.tv_num}));
    }
}

/*
 * Lists the logged-in user's friends from FriendDao by nickname; a tap returns that friend as the
 * result with RESULT_OK and closes the screen.
 */
package com.garribex.chat.ui.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.garribex.chat.R;
import com.garribex.chat.bean.User;
import com.garribex.chat.databinding.AcctivitySelectFriendBinding;
import com.garribex.chat.db.dao.FriendDao;
import com.garribex.chat.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one friend: the picked one's "userId" and "nickName" are the result.
 */
public class SelectFriendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        AcctivitySelectFriendBinding binding = DataBindingUtil.setContentView(this, R.layout.acctivity_select_friend);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((android.widget.TextView) findViewById(R.id.tv_title_center)).setText(R.string.select_friend);
        // This needs a logged-in user, since getSelf is dereferenced at once.
        List<User> friends = FriendDao.getInstance().getFriends(coreManager.getSelf().getUserId());
        // names is filled in the same order as friends, so a tapped position indexes both lists
        // alike.
        List<String> names = new ArrayList<>();
        for (User friend : friends) {
            names.add(friend.getNickName());
        }
        binding.selectFriendRv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Leaving through the title's back button sets no result, so the caller receives the
        // default cancelled result.
        binding.selectFriendRv.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("userId", friends.get(position).getUserId())
                    .putExtra("nickName", friends.get(position).getNickName()));
            finish();
        });
    }
}

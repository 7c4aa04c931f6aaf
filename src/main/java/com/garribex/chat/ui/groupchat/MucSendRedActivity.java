/*
 * Keeps two lists of the same bean objects: members, every other room member sorted by initial,
 * and shown, the subset matching the search text, which the adapter and the side bar read. A tap
 * toggles the select flag on the bean itself, so a pick survives any later filtering. The finish
 * button walks members rather than shown, so picks hidden by the current search are still
 * returned.
 */
package com.garribex.chat.ui.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.chat.R;
import com.garribex.chat.bean.MucSendRedSelectBean;
import com.garribex.chat.bean.RoomMember;
import com.garribex.chat.databinding.ActivityMucSendRedBinding;
import com.garribex.chat.databinding.ItemMucSendRedSelectBinding;
import com.garribex.chat.db.dao.RoomMemberDao;
import com.garribex.chat.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the members of a group chat (roomid) that a group red packet goes to: the room's other members as kept
 * on this device, by name initial, searched by name and found by their initial on the side bar; "finish"
 * returns the picked user ids ("userIds").
 */
public class MucSendRedActivity extends BaseActivity {
    /**
     * Built once in onCreate and never filtered, this list is the source of the returned ids.
     */
    private final List<MucSendRedSelectBean> members = new ArrayList<>();
    /**
     * This is rebuilt from members on every text change, so it keeps their sorted order.
     */
    private final List<MucSendRedSelectBean> shown = new ArrayList<>();
    private ActivityMucSendRedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_muc_send_red);
        binding.tvTitleCenter.setText(R.string.muc_send_red_select);
        binding.ivTitleLeft.setOnClickListener(v -> finish());
        binding.tvTitleRight.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            for (MucSendRedSelectBean member : members) {
                if (member.isSelect()) {
                    picked.add(member.getUserId());
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("userIds", picked));
            finish();
        });
        // This needs a logged-in user, since getSelf is dereferenced directly.
        String self = coreManager.getSelf().getUserId();
        for (RoomMember member : RoomMemberDao.getInstance().getRoomMember(getIntent().getStringExtra("roomid"))) {
            // Calling equals on the user's own id means a member with a null id does not throw
            // here.
            if (!self.equals(member.getUserId())) {
                MucSendRedSelectBean bean = new MucSendRedSelectBean();
                bean.setUserId(member.getUserId());
                bean.setNickname(member.getUserName());
                members.add(bean);
            }
        }
        // by initial, "#" after the letters
        members.sort((a, b) -> initial(a).replace('#', '[').compareTo(initial(b).replace('#', '[')));
        // The sort above compares initials only, and List.sort is stable, so members that share an
        // initial keep the order the DAO returned them in.
        shown.addAll(members);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(new Adapter());
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // contains is case-sensitive, and an empty or all-space search matches every name;
                // for example, "Al" keeps "Alice" but drops "alice".
                shown.clear();
                for (MucSendRedSelectBean member : members) {
                    if (member.getNickname().contains(s.toString().trim())) {
                        shown.add(member);
                    }
                }
                // The whole list is redrawn, which also refreshes the group headers decided in
                // onBindViewHolder.
                binding.listView.getAdapter().notifyDataSetChanged();
            }
        });
        binding.sidebar.setTextView(binding.textDialog);
        binding.sidebar.setOnTouchingLetterChangedListener(letter -> {
            // Scrolls to the first shown row with that initial and places it at the top; a letter
            // with no rows leaves the list where it is.
            for (int i = 0; i < shown.size(); i++) {
                if (initial(shown.get(i)).equals(letter)) {
                    ((LinearLayoutManager) binding.listView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    /** A name's initial on the side bar: its first letter, or "#". */
    private static String initial(MucSendRedSelectBean member) {
        // After upper-casing, only ASCII A to Z count: "bob" gives "B", while "9lives" and an
        // empty name give "#".
        String name = member.getNickname().toUpperCase();
        return !name.isEmpty() && name.charAt(0) >= 'A' && name.charAt(0) <= 'Z' ? name.substring(0, 1) : "#";
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ItemMucSendRedSelectBinding binding;

        Holder(ItemMucSendRedSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Reads shown, so its positions are positions in the filtered list.
     */
    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemMucSendRedSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MucSendRedSelectBean member = shown.get(position);
            String initial = initial(member);
            // The header shows only on the first row of each initial group, which relies on shown
            // staying ordered by initial.
            boolean first = position == 0 || !initial.equals(initial(shown.get(position - 1)));
            holder.binding.catagoryTitle.setText(initial);
            holder.binding.catagoryTitle.setVisibility(first ? android.view.View.VISIBLE : android.view.View.GONE);
            holder.binding.setMucSendRedSelectBean(member);
            holder.binding.executePendingBindings();
            // The listener captures this row's bean, and the flag it flips is what the finish
            // button later collects from members.
            holder.itemView.setOnClickListener(v -> member.setSelect(!member.isSelect()));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}

/*
 * Lets the user pick up to a given number of members of one group chat and returns them to the
 * calling activity. onCreate reads the room id and the limit from the intent. It then wires the
 * title bar, the search box and the list, and loads the room's members from RoomMemberDao, leaving
 * out the logged-in user. Checked members are tracked as user ids in the shared selected set. The
 * row binder and the finish button both read that set, so a checked state survives search
 * filtering. Finishing returns the chosen members as a parcelable list under "list" with
 * RESULT_OK.
 */
package com.garribex.chat.ui.groupchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.R;
import com.garribex.chat.bean.RoomMember;
import com.garribex.chat.db.dao.RoomMemberDao;
import com.garribex.chat.helper.AvatarHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 选择群成员，最多选择 maxSelect 个
 */
public class GroupMemberSelectActivity extends BaseActivity {
    private String mLoginUserId;
    private String roomId;
    private EditText mEditText;
    private RecyclerView rv_list;
    /**
     * Full member list, without the logged-in user. Both search filtering and the final result are
     * built from this list.
     */
    private List<RoomMember> mMucMembers;

    /**
     * Upper bound on the size of selected. It is overwritten by the "max" intent extra, which also
     * defaults to 1.
     */
    private int maxSelect = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_group_member_select);
        mLoginUserId = coreManager.getSelf().getUserId();
        roomId = getIntent().getStringExtra("roomid");
        maxSelect = getIntent().getIntExtra("max", 1);
        initAction();
        initView();
        initData();
    }

    private void initAction() {
        getSupportActionBar().hide();

        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText(getString(R.string.select_contacts));

        TextView tvRight = (TextView) findViewById(R.id.tv_title_right);
        tvRight.setText(getString(R.string.finish));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result keeps the order of mMucMembers, not the order of tapping. With
                // nothing selected, the activity stays open and shows a toast.
                if (!selected.isEmpty()) {
                    ArrayList<RoomMember> result = new ArrayList<>();
                    for (int i = 0; i < mMucMembers.size(); i++) {
                        RoomMember member = mMucMembers.get(i);
                        if (selected.contains(member.getUserId())) {
                            result.add(member);
                        }
                    }
                    setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", result));
                    finish();
                } else {
                    Toast.makeText(view.getContext(), "未选择聊天成员,请选择后重试！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initView() {
        mEditText = (EditText) findViewById(R.id.search_edit);
        mEditText.setHint(getString(R.string.search));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-blank query keeps members whose user name contains it as a case-sensitive
                // substring. A blank query restores the full list.
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    mAdapter.setNewInstance(mMucMembers);
                } else {
                    List<RoomMember> list = new ArrayList<>();
                    for (int i = 0; i < mMucMembers.size(); i++) {
                        if (mMucMembers.get(i).getUserName().contains(str)) {
                            list.add(mMucMembers.get(i));
                        }
                    }
                    mAdapter.setNewInstance(list);
                }
            }
        });

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        // position indexes whatever list the adapter holds now, which may be a filtered one.
        // getItemOrNull guards against an index that is out of range.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomMember member = mAdapter.getItemOrNull(position);
            if (member == null) {
                return;
            }

            // Deselecting is always allowed. Adding is refused once the set is full: with max 2
            // and two ids chosen, a third tap shows the toast and changes nothing.
            if (selected.contains(member.getUserId())) {
                selected.remove(member.getUserId());
            } else{
                if (selected.size() >= maxSelect) {
                    ToastUtil.showToast("最多选择" + maxSelect + "个联系人");
                    return;
                }
                selected.add(member.getUserId());
            }
            // The non-empty payload makes the three-argument convert refresh only the checkbox, so
            // the avatar is not reloaded.
            mAdapter.notifyItemChanged(position, 0);
        });
    }

    private void initData() {
        mMucMembers = new ArrayList<>();
        // mMucMembers must be created before setAdapter fills it from this query.
        List<RoomMember> roomMember = RoomMemberDao.getInstance().getRoomMember(roomId);
        setAdapter(roomMember);
    }

    private void setAdapter(List<RoomMember> roomMember) {
        for (int i = 0; i < roomMember.size(); i++) {
            RoomMember member = roomMember.get(i);
            // Skips the current user, so the user cannot select themself.
            if (!member.getUserId().equals(mLoginUserId)) {
                mMucMembers.add(member);
            }
        }
        mAdapter.setList(mMucMembers);
        rv_list.setAdapter(mAdapter);
    }

    /**
     * Created when the activity object is built, so initView can register the click listener
     * before setAdapter attaches the adapter to the RecyclerView.
     */
    private final MemberAdapter mAdapter = new MemberAdapter();

    private class MemberAdapter extends BaseQuickAdapter<RoomMember, BaseViewHolder> {
        MemberAdapter() {
            super(R.layout.row_select_contacts_jitsi);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, RoomMember member) {
            CheckBox invite_ck = (CheckBox) holder.getView(R.id.invite_ck);
            ImageView invite_avatar = (ImageView) holder.getView(R.id.invite_avatar);
            TextView invite_name = (TextView) holder.getView(R.id.invite_name);

            // The checked state comes from selected by user id rather than from the row view. A
            // recycled or refiltered row therefore shows the correct state.
            invite_ck.setChecked(selected.contains(member.getUserId()));
            Glide.with(getContext())
                    .load(AvatarHelper.getAvatarUrl(member.getUserId(), true))
                    .error(R.drawable.avatar_normal)
                    .into(invite_avatar);
            invite_name.setText(member.getUserName());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, RoomMember member, @NonNull List<?> payloads) {
            // An empty payload means a full rebind. Any payload only syncs the checkbox with
            // selected.
            if (payloads.isEmpty()) {
                super.convert(holder, member, payloads);
            } else {
                CheckBox invite_ck = (CheckBox) holder.getView(R.id.invite_ck);
                invite_ck.setChecked(selected.contains(member.getUserId()));
            }
        }
    }

    /**
     * Holds the user ids of the checked members. Being a set, it cannot count an id twice.
     */
    private final HashSet<String> selected = new HashSet<>();

}

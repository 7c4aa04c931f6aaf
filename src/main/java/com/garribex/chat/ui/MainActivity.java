/*
 * Waits for CoreManager's config load, then either hands off to login or builds the screen around
 * the logged-in user. For a user it logs into XMPP and fills two parallel lists of entry names and
 * actions that back the list on the last tab. It then sets up three tabs over two fragments. A tab
 * change shows one fragment and hides the others, or shows the entry list when the tab lies past
 * the fragments. Results from the note and friend pickers come back through onActivityResult.
 */
package com.garribex.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.garribex.chat.AppConfig;
import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.bean.User;
import com.garribex.chat.call.CallManager;
import com.garribex.chat.call.ImVideoCallActivity;
import com.garribex.chat.fragment.MallFragment;
import com.garribex.chat.fragment.HomeFragment;
import com.garribex.chat.bean.NoteInfoModel;
import com.garribex.chat.helper.LoginHelper;
import com.garribex.chat.ui.account.LoginActivity;
import com.garribex.chat.ui.account.YiSxPayCodeActivity;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.sp.UserSp;
import com.garribex.chat.ui.lock.DeviceLockHelper;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.garribex.chat.ui.circle.BusinessCircleSearchActivity;
import com.garribex.chat.ui.contacts.SelectFriendActivity;
import com.garribex.chat.ui.dialog.EditDialog;
import com.garribex.chat.ui.me.InviteCenterActivity;
import com.garribex.chat.ui.me.SwitchAccct;
import com.garribex.chat.ui.order.MyOrderActivity;
import com.garribex.chat.ui.me.VipActivity;
import com.garribex.chat.ui.me.redpacket.WalletControllerActivity;
import com.garribex.chat.xmpp.XmppConnectionImpl;
import com.garribex.chat.ui.note.NoteDetailActivity;
import com.garribex.chat.ui.note.NoteListActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The launcher and main screen. It loads the server's config, then sends a user who is not logged in to
 * the login screen; a logged-in user gets one tab per main fragment, and a last tab with the list of entries that
 * open the other screens.
 */
public class MainActivity extends BaseActivity {
    /**
     * Fragments for the first tabs, in order. A tab index at or past the list's size means the
     * entry list.
     */
    private final List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Names and actions are kept in step: row i shows entryNames[i] and runs entryActions[i]. Both
     * must always be added together, as addEntry does.
     */
    private final List<String> entryNames = new ArrayList<>();
    private final List<Runnable> entryActions = new ArrayList<>();
    /**
     * Request codes that onActivityResult uses to tell the two pickers apart.
     */
    private static final int REQUEST_SEND_NOTE = 1;
    private static final int REQUEST_CALL_FRIEND = 2;
    /**
     * Set only after the config has loaded and a user is logged in. showTab uses it, so showTab
     * must not run before then.
     */
    private ListView entryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Everything else waits for the config callback, since the logout and call code read the
        // config's address and keys.
        CoreManager.loadConfig(this, this::onConfigLoaded);
    }

    private void onConfigLoaded() {
        // The callback may arrive after the screen has begun closing, and then nothing is built.
        if (isFinishing()) {
            return;
        }
        // No saved self means no session. The login screen replaces this one, and no tabs or
        // entries are made.
        if (coreManager.getSelf() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // Logs into the XMPP connection with the user's id before the screen is built.
        XmppConnectionImpl.getInstance().login(coreManager.getSelf().getUserId());
        // Entries appear in the list in the order they are added here.
        addEntry(R.string.switch_account, new Intent(this, SwitchAccct.class));
        addEntry(R.string.my_order, new Intent(this, MyOrderActivity.class));
        addEntry(R.string.vip_center, new Intent(this, VipActivity.class));
        addEntry(R.string.invite_list, new Intent(this, InviteCenterActivity.class));
        addEntry(R.string.wallet_home, new Intent(this, WalletControllerActivity.class));
        addEntry(R.string.wepay_wallet, new Intent(this, com.welmebex.wepay.ui.activity.StartActivity.class));
        // The pay code entry passes the user's id and the fixed type "2".
        addEntry(R.string.pay_code, () -> YiSxPayCodeActivity.start(this, coreManager.getSelf().getUserId(), "2"));
        addEntry(R.string.video_call, () -> {
            EditDialog dialog = new EditDialog(this);
            // The text confirmed in the dialog is taken as the id of the user to call.
            dialog.setSureListener(this::callUser);
            dialog.show();
        });
        // The picked friend comes back in onActivityResult under REQUEST_CALL_FRIEND.
        addEntry(R.string.video_call_friend, () -> startActivityForResult(
                new Intent(this, SelectFriendActivity.class), REQUEST_CALL_FRIEND));
        addEntry(R.string.my_notes, new Intent(this, NoteListActivity.class));
        // Opens the notes list in its send mode; the picked note comes back under
        // REQUEST_SEND_NOTE.
        addEntry(R.string.send_note, () -> startActivityForResult(
                new Intent(this, NoteListActivity.class).putExtra("IS_SEND_COLLECTION", true), REQUEST_SEND_NOTE));
        addEntry(R.string.business_circle_search, new Intent(this, BusinessCircleSearchActivity.class));
        addEntry(R.string.logout, this::logout);

        entryList = findViewById(R.id.main_entries);
        entryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entryNames));
        // The clicked position indexes straight into entryActions, which lines up with the
        // adapter's entryNames.
        entryList.setOnItemClickListener((parent, view, position, id) -> entryActions.get(position).run());

        TabLayout tabLayout = findViewById(R.id.main_tabs);
        tabFragments.add(new HomeFragment());
        tabFragments.add(new MallFragment());
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_message));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_mall));
        // The third tab has no fragment. With two fragments, position 2 equals tabFragments.size()
        // and shows the entry list.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_me));
        // Only selection changes matter; reselecting the tab already shown does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab was selected as it was added, before the listener existed, so it is shown
        // by hand here.
        showTab(0);
    }

    /**
     * Video-calls the user of the given id, on a channel of its own.
     */
    private void callUser(String friendUid) {
        // Reads the caller's own id and nickname.
        User self = coreManager.getSelf();
        AppConfig config = coreManager.getConfig();
        // The channel name joins the caller's id, the callee's id and the current time in
        // milliseconds. For example, caller 7 and callee 42 at time 1000 give "7_42_1000". The
        // callee's id is passed again in the place of its name.
        ImVideoCallActivity.Companion.start(this, self.getUserId(), friendUid, self.getNickName(), friendUid,
                self.getUserId() + "_" + friendUid + "_" + System.currentTimeMillis(),
                config.agoraAppId, config.agoraToken, CallManager.CALL);
    }

    /**
     * Logs out as SwitchAccct does before it logs in elsewhere, then shows the login screen in place of this task.
     */
    private void logout() {
        User self = coreManager.getSelf();
        // The phone number is sent as its MD5, along with the session's access token. "86" and
        // "android" are sent as fixed values.
        HttpUtils.get().url(coreManager.getConfig().USER_LOGOUT)
                .params("telephone", Md5Util.toMD5(self.getTelephone()))
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .params("areaCode", "86")
                .params("deviceKey", "android")
                .build()
                .execute(new BaseCallback<String>(String.class) {

                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        // Local cleanup runs only once the server answers. It clears the device
                        // lock password, the saved user and token, sets the user status, ends the
                        // XMPP session, then sends the logout broadcast.
                        DeviceLockHelper.clearPassword();
                        UserSp.getInstance(mContext).clearUserInfo();
                        MyApplication.getInstance().mUserStatus = 1;
                        XmppConnectionImpl.getInstance().logoutXmpp();
                        LoginHelper.broadcastLogout(mContext);
                        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back
                        // cannot return to the logged-out screens.
                        startActivity(new Intent(mContext, LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error nothing local is cleared, and the user stays logged
                        // in.
                        ToastUtil.showErrorNet(mContext);
                    }
                });
    }

    /**
     * Wraps the intent in an action that starts it; the same Intent object is reused on every
     * click.
     */
    private void addEntry(int name, Intent intent) {
        addEntry(name, () -> startActivity(intent));
    }

    /**
     * Every entry goes through here, which keeps the name and action lists the same length.
     */
    private void addEntry(int name, Runnable open) {
        entryNames.add(getString(name));
        entryActions.add(open);
    }

    /**
     * A note picked to send opens as its receiver sees it; a friend picked to call is video-called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both cases need RESULT_OK and data, so a cancelled picker does nothing.
        if (requestCode == REQUEST_SEND_NOTE && resultCode == RESULT_OK && data != null) {
            // The picked note comes back as the JSON of a NoteInfoModel in the "databook" extra,
            // and only its noteId is used.
            NoteDetailActivity.start(this, JSON.parseObject(data.getStringExtra("databook"), NoteInfoModel.class).noteId);
        } else if (requestCode == REQUEST_CALL_FRIEND && resultCode == RESULT_OK && data != null) {
            // The picked friend's id comes in the "userId" extra.
            callUser(data.getStringExtra("userId"));
        }
    }

    private void showTab(int position) {
        // With two fragments, positions 0 and 1 show a fragment in main_content. Position 2 shows
        // entryList and hides main_content.
        boolean isEntries = position >= tabFragments.size();
        entryList.setVisibility(isEntries ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_content).setVisibility(isEntries ? View.GONE : View.VISIBLE);
        // the tabs' fragments stay, hidden when another tab shows
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The chosen fragment is added the first time it shows and only shown after that. Other
        // fragments already added are hidden, so each keeps its state. On the entry tab no index
        // matches, so every added fragment is hidden.
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment fragment = tabFragments.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.main_content, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change at once, before showTab returns.
        transaction.commitNow();
    }

    /**
     * Opens the QR code scan.
     */
    public static void requestQrCodeScan(Activity activity) {
        // Starts the scanner screen from whichever activity is given.
        activity.startActivity(new Intent(activity, QrCodeScanActivity.class));
    }
}

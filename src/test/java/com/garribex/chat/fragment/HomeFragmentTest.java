/*
 * Drives the main screen's messages tab against the test server under Robolectric. Each test
 * registers or logs in accounts, then sends an IM message, changes connectivity, changes the
 * server's state or fires a broadcast, and checks the tab's title, conversation list, network bar
 * or "+" menu. Asynchronous results are awaited with waitFor. Broadcasts reach their receivers
 * only once the main looper is idled, so every broadcast is followed by an idle before the
 * assertions. A launched screen is checked by taking the next started intent from the activity's
 * shadow and starting that screen with it.
 */
package com.garribex.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.broadcast.MsgBroadcast;
import com.garribex.chat.db.dao.FriendDao;
import com.garribex.chat.search.SearchAllActivity;
import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.QrCodeScanActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.contacts.RoomActivity;
import com.garribex.chat.ui.groupchat.FaceToFaceGroup;
import com.garribex.chat.ui.groupchat.SelectContactsActivity;
import com.garribex.chat.ui.nearby.PublicNumberSearchActivity;
import com.garribex.chat.ui.nearby.UserSearchActivity;
import com.garribex.chat.xmpp.ListenerManager;
import com.garribex.chat.xmpp.listener.ChatMessageListener;
import com.garribex.chat.xmpp.util.ImHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The messages tab, with its unread count from the IM, its "+" menu and the screens it opens.
 */
public class HomeFragmentTest extends AppTest {

    @Test
    public void aMessageFromAnotherUserCountsAsUnreadAndListsItsConversation() {
        // Both accounts are registered before either logs in, because the message goes from bob to
        // alice's id.
        String aliceId = register("alice01", "secret1");
        String bobId = register("bobby01", "secret2");
        login("bobby01", "secret2");
        int[] sendState = {0};
        // The listener only records the send state, so the test can tell when the server has
        // accepted the message; it returns false for incoming messages.
        ChatMessageListener sender = new ChatMessageListener() {
            @Override
            public void onMessageSendStateChange(int messageState, String msgId) {
                sendState[0] = messageState;
            }

            @Override
            public boolean onNewMessage(String fromUserId, ChatMessage message, boolean isGroupMsg) {
                return false;
            }
        };
        ListenerManager.getInstance().addChatMessageListener(sender);
        ChatMessage message = new ChatMessage();
        message.setContent("hello");
        message.setPacketId("p1");
        ImHelper.sendChatMessage(aliceId, message);
        // Sending is asynchronous, so the test waits until the listener reports success before
        // switching the login to alice.
        waitFor(() -> sendState[0] == ChatMessageListener.MESSAGE_SEND_SUCCESS);
        // The listener is removed so that it does not keep receiving callbacks after the send.
        ListenerManager.getInstance().removeChatMessageListener(sender);

        login("alice01", "secret1");
        MainActivity main = startMain();
        TextView title = main.findViewById(R.id.tv_title_center);
        // The title carries the unread count, so one message from bob makes it read 1 once alice's
        // session has loaded.
        waitFor(() -> "消息（1）".contentEquals(title.getText()));
        // the page 全部 lists the conversation: the friend (named by the id, as no name of bob's is kept), the last
        // message, its unread count
        ListView page = (ListView) ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0);
        // The list fills asynchronously; one row means the single message produced a single
        // conversation.
        waitFor(() -> page.getCount() == 1);
        View row = page.getAdapter().getView(0, null, page);
        assertEquals(bobId, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The badge shows the same count of 1 as the title.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void menuAndTitleBarOpenTheirScreens() {
        login("alice01", "secret1");
        MainActivity main = startMain();
        PopupWindow popup = openMenu(main);
        View menu = popup.getContentView();
        // These two rows are hidden even with no limits set on the account, unlike the rows
        // checked in the next test.
        assertEquals(View.GONE, menu.findViewById(R.id.receipt_payment).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.near_person).getVisibility());
        assertOpens(main, menu.findViewById(R.id.create_group), SelectContactsActivity.class);
        assertOpens(main, menu.findViewById(R.id.face_group), FaceToFaceGroup.class);
        assertOpens(main, menu.findViewById(R.id.add_friends), UserSearchActivity.class);
        assertOpens(main, menu.findViewById(R.id.search_public_number), PublicNumberSearchActivity.class);
        assertOpens(main, menu.findViewById(R.id.scanning), QrCodeScanActivity.class);
        // Picking a menu row closes the popup, so after the five clicks it is no longer showing.
        assertFalse(popup.isShowing());
        // Besides the menu, the title bar's own buttons open the user search, the room list and
        // the search over everything.
        assertOpens(main, main.findViewById(R.id.add_friend), UserSearchActivity.class);
        assertOpens(main, main.findViewById(R.id.tv_chat_group), RoomActivity.class);
        assertOpens(main, main.findViewById(R.id.iv_title_right_right), SearchAllActivity.class);
    }

    @Test
    public void menuHidesTheRowsTheAccountsLimitsForbid() {
        // Setting both limits to 1 makes the main screen hide the rows for creating a group, the
        // face-to-face group and adding friends, together with their separator lines.
        server.config.cannotCreateGroup = 1;
        server.config.cannotSearchFriend = 1;
        login("alice01", "secret1");
        View menu = openMenu(startMain()).getContentView();
        for (int id : new int[]{R.id.create_group, R.id.line_create_group, R.id.face_group, R.id.line_face_group,
                R.id.add_friends, R.id.line_add_friends, R.id.receipt_payment, R.id.near_person}) {
            assertEquals(View.GONE, menu.findViewById(id).getVisibility());
        }
        // Scanning does not depend on either limit, so it stays visible.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scanning).getVisibility());
    }

    @Test
    public void barShowsWithoutNetworkAndOpensTheSettings() {
        login("alice01", "secret1");
        MainActivity main = startMain();
        View bar = main.findViewById(R.id.net_error_ll);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network stands for having no connection; the broadcast tells the screen to
        // check again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        // A click on the bar opens the system settings through an intent action rather than
        // through a named screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // A connected Wi-Fi network, followed by the same broadcast, hides the bar again.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void titleTellsWhenTheImServerRefusesTheLogin() {
        login("alice01", "secret1");
        // Clearing the server's tokens makes the IM login be refused, and the title shows the
        // password error text instead of the unread count.
        server.tokens.clear();
        MainActivity main = startMain();
        TextView title = main.findViewById(R.id.tv_title_center);
        waitFor(() -> main.getString(R.string.password_error).contentEquals(title.getText()));
    }

    @Test
    public void titleIsRecountedOnTheUnreadResetBroadcast() {
        login("alice01", "secret1");
        TextView title = startMain().findViewById(R.id.tv_title_center);
        String aliceId = new CoreManager(app).getSelf().getUserId();
        // A friend row with one message is written straight into the database for alice and marked
        // unread, so the count changes without any IM traffic.
        FriendDao.getInstance().updateFriendContent(aliceId, "10000009", "hello", 1, 1L);
        FriendDao.getInstance().markUserMessageUnRead(aliceId, "10000009");
        // The broadcast is limited to the app's own package; its action makes the tab recount
        // unread messages from the database and put the count in the title.
        app.sendBroadcast(new Intent("com.dwjluoajdlw.zdjowi.action.msg_num_reset").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("消息（1）", title.getText().toString());
    }

    @Test
    public void aClosedMainScreenNoLongerHearsTheImRefusal() {
        login("alice01", "secret1");
        // An ActivityController is used instead of start so that the screen can be driven through
        // pause, stop and destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> main.get().findViewById(R.id.magic_indicator) != null);
        main.pause().stop().destroy();
        // The test passes as long as this refusal broadcast, sent after the screen is destroyed,
        // throws nothing when the looper delivers it.
        MsgBroadcast.broadcastNotAuthorized(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity startMain() {
        MainActivity main = start(MainActivity.class);
        // The main screen is treated as ready only once the tab indicator exists in its views.
        waitFor(() -> main.findViewById(R.id.magic_indicator) != null);
        return main;
    }

    private static PopupWindow openMenu(MainActivity main) {
        // The "+" in the title bar opens the menu as a popup window, which the application's
        // shadow records as its latest popup.
        main.findViewById(R.id.iv_title_right).performClick();
        return shadowOf(main.getApplication()).getLatestPopupWindow();
    }

    /** The click opens the screen, which shows its title. */
    private static void assertOpens(MainActivity main, View view, Class<? extends android.app.Activity> screen) {
        // The click must start exactly this screen. The screen is then started with the same
        // intent, and a non-empty title shows that it built its layout from that intent.
        view.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        TextView title = start(screen, intent).findViewById(R.id.tv_title_center);
        assertFalse(title.getText().toString().isEmpty());
    }
}

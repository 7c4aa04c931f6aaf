/*
 * Drives three screens that are built on binding layouts. The group red packet's member picker is
 * checked for its sorting, section headers, search, sidebar index and the ids it returns. Picking
 * a friend from a main screen entry is checked to start a video call. The business circle search
 * is checked for clearing its field and cancelling. Data is written straight into the database or
 * through FriendDao before each screen starts. Results passed between screens are moved by hand
 * through the activities' shadows.
 */
package com.garribex.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.call.ImVideoCallActivity;
import com.garribex.chat.db.SQLiteHelper;
import com.garribex.chat.db.dao.FriendDao;
import com.garribex.chat.sortlist.SideBar;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.circle.BusinessCircleSearchActivity;
import com.garribex.chat.ui.contacts.SelectFriendActivity;
import com.garribex.chat.ui.groupchat.MucSendRedActivity;

import org.junit.Test;

import java.util.List;

/**
 * The chat screens that host binding layouts: the group red packet's members, picking a friend to call
 * and the business circle's search from the main screen.
 */
public class BindingHostsTest extends AppTest {

    @Test
    public void groupRedPacketMembersAreSearchedIndexedAndPicked() {
        login("alice01", "secret1");
        String self = new CoreManager(app).getSelf().getUserId();
        // The logged-in user is among the five members of room1. Of the other four, two names
        // start with B, one with C and one with a character that is not a Latin letter.
        for (String[] member : new String[][]{{self, "alice01"}, {"u2", "Carl"}, {"u3", "Bella"}, {"u4", "bob"}, {"u5", "阿明"}}) {
            SQLiteHelper.getInstance().getWritableDatabase().execSQL(
                    "INSERT INTO room_member (roomId, userId, userName) VALUES ('room1', ?, ?)", member);
        }
        MucSendRedActivity picker = start(MucSendRedActivity.class, new Intent(app, MucSendRedActivity.class).putExtra("roomid", "room1"));
        RecyclerView list = picker.findViewById(R.id.list_view);
        // A RecyclerView under Robolectric creates no view holders until it has been measured and
        // laid out, so every row read or click is preceded by this.
        layout(list);
        assertEquals("Bella", row(list, 0, R.id.user_name_tv).getText().toString());
        // Sorted by name, the rows are Bella, bob, Carl and 阿明. The last name has no letter, so
        // its header reads "#".
        assertEquals("#", row(list, 3, R.id.catagory_title).getText().toString());
        // bob shares the letter B with Bella in the row above, so his header is hidden.
        assertEquals(View.GONE, row(list, 1, R.id.catagory_title).getVisibility());

        // Clicking the third row, Carl (u2), checks his box.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> ((CheckBox) row(list, 2, R.id.check_box)).isChecked());
        ((EditText) picker.findViewById(R.id.search_et)).setText("a");
        layout(list);
        // Searching "a" leaves two rows, Bella and Carl; bob and 阿明 do not contain the letter.
        assertEquals(2, list.getAdapter().getItemCount());
        // The first filtered row is Bella (u3), so both Bella and Carl are now picked.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        SideBar sidebar = picker.findViewById(R.id.sidebar);
        // The sidebar gets no real layout here, so it is given a 24 by 270 pixel frame before the
        // touch is sent.
        sidebar.layout(0, 0, 24, 270);
        sidebar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 15, 0));
        // A touch at y=15 near the top of the bar selects B, and the letter shows in the pop-up
        // dialog.
        assertEquals("B", ((TextView) picker.findViewById(R.id.text_dialog)).getText().toString());

        picker.findViewById(R.id.tv_title_right).performClick();
        // The title's right button returns the picked user ids, u3 then u2, as the result.
        assertEquals(List.of("u3", "u2"), shadowOf(picker).getResultIntent().getStringArrayListExtra("userIds"));
    }

    @Test
    public void aFriendPickedFromTheMainScreenIsVideoCalled() {
        login("alice02", "secret1");
        String self = new CoreManager(app).getSelf().getUserId();
        // Two friends get a last message; u8's time of 200 is later than u7's time of 100.
        FriendDao.getInstance().updateFriendContent(self, "u7", "hi", 1, 100);
        FriendDao.getInstance().updateFriendContent(self, "u8", "yo", 1, 200);
        MainActivity main = start(MainActivity.class);
        ListView entries = main.findViewById(R.id.main_entries);
        waitFor(() -> entries.getCount() > 0);
        // The entry is found by its label, so its place in the list of entries does not matter.
        shadowOf(entries).performItemClick(entryNames(main).indexOf(main.getString(R.string.video_call_friend)));
        Intent request = shadowOf(main).getNextStartedActivity();
        SelectFriendActivity select = start(SelectFriendActivity.class, request);
        ListView friends = select.findViewById(R.id.select_friend_rv);
        assertEquals(2, friends.getCount());
        // The second row is u7, so u8 is listed above it.
        shadowOf(friends).performItemClick(1);
        // The picker's result is handed back to the main screen by hand, which makes the main
        // screen start the call for the chosen friend.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(ImVideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("u7", call.getStringExtra("friendUid"));
    }

    @Test
    public void businessCircleSearchClearsItsFieldAndCancels() {
        login("alice03", "secret1");
        BusinessCircleSearchActivity search = openEntry(R.string.business_circle_search, BusinessCircleSearchActivity.class);
        EditText field = search.findViewById(R.id.search_edit);
        field.setText("tea");
        // The delete button empties the field.
        search.findViewById(R.id.search_edit_delete).performClick();
        assertEquals("", field.getText().toString());
        search.findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes the search screen.
        assertTrue(search.isFinishing());
    }

    private static void layout(RecyclerView list) {
        // Both specs are EXACTLY, so the list gets a fixed 360 by 640 pixel size before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // This returns null unless the row is laid out, so callers call layout first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}

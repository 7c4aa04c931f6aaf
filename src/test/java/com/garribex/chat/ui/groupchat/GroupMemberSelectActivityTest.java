/*
 * Checks the member picker against rows written straight into the device's room_member table.
 * startPicker seeds two rooms and opens the picker for one of them with a pick limit. click lays
 * the list out so that a row's view exists before it is tapped. The first test filters, picks,
 * hits the limit, unpicks and reads the picks back from the result intent; the second shows that
 * finishing with nothing picked is refused.
 */
package com.garribex.chat.ui.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.bean.RoomMember;
import com.garribex.chat.db.SQLiteHelper;
import com.garribex.chat.ui.base.CoreManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking members of a group chat, as kept on this device.
 */
public class GroupMemberSelectActivityTest extends AppTest {

    @Test
    public void picksUpToTheMaxOfTheRoomsOtherMembers() {
        GroupMemberSelectActivity picker = startPicker(2);
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // Four members are seeded in room1, yet only three rows show, because both the logged-in
        // user's own row and room2's member are left out.
        assertEquals(3, list.getAdapter().getItemCount());
        EditText search = picker.findViewById(R.id.search_edit);
        search.setText("B");
        assertEquals(2, list.getAdapter().getItemCount());
        click(list, 0);
        click(list, 1);
        // Picks made under the filter survive clearing it: with u2 and u3 already chosen and a
        // limit of 2, the tap on u4 below is refused with the limit toast.
        search.setText("");
        click(list, 2);
        assertEquals("最多选择2个联系人", ShadowToast.getTextOfLatestToast());
        // Tapping a picked row again unpicks it and frees the slot that u4 then takes, so the
        // result holds u3 and u4.
        click(list, 0);
        click(list, 2);
        picker.findViewById(R.id.tv_title_right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> names = new ArrayList<>();
        for (RoomMember member : shadowOf(picker).getResultIntent().<RoomMember>getParcelableArrayListExtra("list")) {
            names.add(member.getUserName());
        }
        assertEquals(List.of("Bella", "Carl"), names);
    }

    @Test
    public void finishingWithNoPickIsRefused() {
        GroupMemberSelectActivity picker = startPicker(1);
        picker.findViewById(R.id.tv_title_right).performClick();
        assertEquals("未选择聊天成员,请选择后重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    private GroupMemberSelectActivity startPicker(int max) {
        login("alice01", "secret1");
        addMember("room1", new CoreManager(app).getSelf().getUserId(), "alice01");
        addMember("room1", "u2", "Bob");
        addMember("room1", "u3", "Bella");
        addMember("room1", "u4", "Carl");
        addMember("room2", "u5", "Dora");
        return start(GroupMemberSelectActivity.class, new Intent(app, GroupMemberSelectActivity.class)
                .putExtra("roomid", "room1").putExtra("max", max));
    }

    private static void addMember(String roomId, String userId, String userName) {
        SQLiteHelper.getInstance().getWritableDatabase().execSQL(
                "INSERT INTO room_member (roomId, userId, userName) VALUES (?, ?, ?)", new Object[]{roomId, userId, userName});
    }

    private static void click(RecyclerView list, int position) {
        // A RecyclerView has view holders only for rows it has laid out, so the list is measured
        // and laid out at a fixed 360 by 640 before each tap; this also rebinds the rows after a
        // search has changed them.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}

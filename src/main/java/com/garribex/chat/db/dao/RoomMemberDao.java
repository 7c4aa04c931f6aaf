/*
 * Reads one group chat's members from the table room_member through the shared SQLite helper's
 * readable database, turning each row into a RoomMember with its userId and userName.
 */
package com.garribex.chat.db.dao;

import android.database.Cursor;

import com.garribex.chat.bean.RoomMember;
import com.garribex.chat.db.SQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of the group chats, in the table "room_member".
 */
public class RoomMemberDao {
    private static final RoomMemberDao INSTANCE = new RoomMemberDao();

    public static RoomMemberDao getInstance() {
        return INSTANCE;
    }

    /**
     * Returns an empty list when the room has no rows. The query sets no order, so rows come as
     * SQLite yields them, and the cursor closes on leaving the try block.
     */
    public List<RoomMember> getRoomMember(String roomId) {
        List<RoomMember> members = new ArrayList<>();
        try (Cursor cursor = SQLiteHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT userId, userName FROM room_member WHERE roomId = ?", new String[]{roomId})) {
            while (cursor.moveToNext()) {
                RoomMember member = new RoomMember();
                member.setUserId(cursor.getString(0));
                member.setUserName(cursor.getString(1));
                members.add(member);
            }
        }
        return members;
    }
}

package com.garribex.chat.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garribex.chat.bean.User;
import com.garribex.chat.db.SQLiteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's conversations with a friend, in the table "friend": the last message and how many are unread.
 */
public class FriendDao {
    private static final FriendDao INSTANCE = new FriendDao();

    public static FriendDao getInstance() {
        return INSTANCE;
    }

    public int getMsgUnReadNumTotal(String ownerId) {
        try (Cursor cursor = SQLiteHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT SUM(unReadNum) FROM friend WHERE ownerId = ?", new String[]{ownerId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Keeps the conversation's last message.
     */
    public void updateFriendContent(String ownerId, String friendId, String content, int type, long timeSend) {
        SQLiteDatabase db = SQLiteHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("type", type);
        values.put("timeSend", timeSend);
        if (db.update("friend", values, "ownerId = ? AND userId = ?", new String[]{ownerId, friendId}) == 0) {
            values.put("ownerId", ownerId);
            values.put("userId", friendId);
            db.insert("friend", null, values);
        }
    }

    public void markUserMessageUnRead(String ownerId, String friendId) {
        SQLiteHelper.getInstance().getWritableDatabase().execSQL(
                "UPDATE friend SET unReadNum = unReadNum + 1 WHERE ownerId = ? AND userId = ?", new Object[]{ownerId, friendId});
    }

    /**
     * The user's friends, those one has a conversation with, the latest first; a friend's name as kept in the
     * table "user", else the id.
     */
    public List<User> getFriends(String ownerId) {
        List<User> friends = new ArrayList<>();
        try (Cursor cursor = SQLiteHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT f.userId, COALESCE(u.nickName, f.userId) FROM friend f LEFT JOIN user u ON u.userId = f.userId"
                        + " WHERE f.ownerId = ? ORDER BY f.timeSend DESC", new String[]{ownerId})) {
            while (cursor.moveToNext()) {
                User friend = new User();
                friend.setUserId(cursor.getString(0));
                friend.setNickName(cursor.getString(1));
                friends.add(friend);
            }
        }
        return friends;
    }

    /**
     * The user's conversations, the latest first: the friend's "name" (as getFriends has it), the last message
     * ("content") and its "unReadNum" (empty when none is unread).
     */
    public List<Map<String, String>> getConversations(String ownerId) {
        List<Map<String, String>> conversations = new ArrayList<>();
        try (Cursor cursor = SQLiteHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT COALESCE(u.nickName, f.userId), f.content, f.unReadNum FROM friend f LEFT JOIN user u ON u.userId = f.userId"
                        + " WHERE f.ownerId = ? ORDER BY f.timeSend DESC", new String[]{ownerId})) {
            while (cursor.moveToNext()) {
                Map<String, String> conversation = new HashMap<>();
                conversation.put("name", cursor.getString(0));
                conversation.put("content", cursor.getString(1));
                conversation.put("unReadNum", cursor.getInt(2) > 0 ? cursor.getString(2) : "");
                conversations.add(conversation);
            }
        }
        return conversations;
    }
}

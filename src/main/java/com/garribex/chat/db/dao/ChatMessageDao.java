/*
 * Writes chat messages through a single shared DAO. saveNewSingleChatMessage maps a ChatMessage,
 * with its owner and friend ids, to columns and inserts the row into chat_message. A row that
 * breaks a table constraint is ignored instead of failing.
 */
package com.garribex.chat.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.db.SQLiteHelper;

/**
 * Each user's messages with a friend, in the table "chat_message", one per packetId.
 */
public class ChatMessageDao {
    private static final ChatMessageDao INSTANCE = new ChatMessageDao();

    public static ChatMessageDao getInstance() {
        return INSTANCE;
    }

    /**
     * @return false when the message was kept already (or can't be written)
     */
    public boolean saveNewSingleChatMessage(String ownerId, String friendId, ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("ownerId", ownerId);
        values.put("friendId", friendId);
        values.put("packetId", message.getPacketId());
        values.put("type", message.getType());
        values.put("content", message.getContent());
        values.put("fromUserId", message.getFromUserId());
        values.put("fromUserName", message.getFromUserName());
        values.put("toUserId", message.getToUserId());
        values.put("filePath", message.getFilePath());
        values.put("timeSend", message.getTimeSend());
        // ContentValues keeps the boolean, and SQLite stores it as 1 or 0.
        values.put("isMySend", message.isMySend());
        // insertWithOnConflict returns the new row id, or -1 both when the constraint skipped the
        // row and when the insert failed.
        return SQLiteHelper.getInstance().getWritableDatabase()
                .insertWithOnConflict("chat_message", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }
}

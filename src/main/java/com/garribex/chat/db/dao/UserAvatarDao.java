package com.garribex.chat.db.dao;

import android.database.Cursor;

import com.garribex.chat.db.SQLiteHelper;

/**
 * When each user's avatar last changed, in the table "user_avatar".
 */
public class UserAvatarDao {
    private static final UserAvatarDao INSTANCE = new UserAvatarDao();

    public static UserAvatarDao getInstance() {
        return INSTANCE;
    }

    /**
     * @return the time, or "" when none is kept
     */
    public String getUpdateTime(String userId) {
        try (Cursor cursor = SQLiteHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT updateTime FROM user_avatar WHERE userId = ?", new String[]{userId})) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}

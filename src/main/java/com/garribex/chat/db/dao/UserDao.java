package com.garribex.chat.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.garribex.chat.bean.User;
import com.garribex.chat.db.SQLiteHelper;

/**
 * Users as last seen, in the table "user".
 */
public class UserDao {
    private static final UserDao INSTANCE = new UserDao();

    public static UserDao getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the user in place of its earlier row; true when written.
     */
    public boolean updateByUser(User user) {
        ContentValues values = new ContentValues();
        values.put("userId", user.getUserId());
        values.put("nickName", user.getNickName());
        values.put("telephone", user.getTelephone());
        values.put("score", user.getScore());
        values.put("balance", user.getBalance());
        return SQLiteHelper.getInstance().getWritableDatabase()
                .insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}

/*
 * Gives the app a single helper for chat.db at version 1, rebuilt whenever the application
 * instance changes. Tables are created on the first open that finds no database: onCreate reads
 * the raw SQL script and runs each semicolon-separated statement in turn.
 */
package com.garribex.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garribex.chat.MyApplication;
import com.garribex.chat.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's one SQLite database; its tables are made by the statements of res/raw/chat_db.sql.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
    private static SQLiteHelper sInstance;
    private static MyApplication sOwner;
    private final Context mContext;

    private SQLiteHelper(Context context) {
        super(context, "chat.db", null, 1);
        mContext = context;
    }

    public static synchronized SQLiteHelper getInstance() {
        // Compares identity, so the first call (when sOwner is null) and any new application
        // instance build a fresh helper.
        if (sOwner != MyApplication.getInstance()) {
            sOwner = MyApplication.getInstance();
            sInstance = new SQLiteHelper(sOwner);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = mContext.getResources().openRawResource(R.raw.chat_db)) {
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            // The script may use ';' only between statements; a semicolon inside a literal would
            // split that statement.
            for (String statement : new String(bytes, 0, read, StandardCharsets.UTF_8).split(";")) {
                // Skips blank pieces, such as the text after the final semicolon.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Keeps a table that maps each pid to a code text, in a SQLite database opened lazily on the
 * application instance from MainApp. All access goes through db(), which creates the helper once
 * under the class lock and returns the writable database. insert replaces any row with the same
 * pid, getCode returns the match or null, and getPids lists every key. Nothing here closes the
 * database; each query closes only its own cursor.
 */
package com.app.shanjiang.retail.sqliteUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.shanjiang.main.MainApp;

import java.util.ArrayList;
import java.util.List;

/** A SQLite cache (wechat_code.db) of the WeChat mini-program code images of goods and shops. */
public class WeChatDBUtils {

    private static final String TABLE = "wechat_code";
    /**
     * Created on first use and then shared by every call for the life of the process.
     */
    private static SQLiteOpenHelper helper;

    /**
     * synchronized guards helper creation; getWritableDatabase is still called on each access and
     * returns the helper's open database after the first call.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            // Version 1 with an empty onUpgrade, so raising this number leaves the existing table
            // untouched.
            helper = new SQLiteOpenHelper(MainApp.getAppInstance(), "wechat_code.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // pid is the primary key, which makes the replace in insert overwrite rather
                    // than duplicate.
                    db.execSQL("CREATE TABLE " + TABLE + " (pid TEXT PRIMARY KEY, code TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Stores (or replaces) the code of an id. */
    public static void insert(DBVo vo) {
        ContentValues values = new ContentValues();
        values.put("pid", vo.getPid());
        values.put("code", vo.getCode());
        // On the same pid, CONFLICT_REPLACE deletes the old row and inserts the new one, so a
        // second insert for an id leaves one row with the newer code.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The cached code of an id, or null. */
    public static String getCode(String pid) {
        // String.valueOf turns a null pid into the text "null", so a null argument looks up that
        // literal key.
        Cursor cursor = db().query(TABLE, new String[]{"code"}, "pid=?", new String[]{String.valueOf(pid)}, null, null, null);
        try {
            // pid is unique, so at most one row matches; no row gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The ids that have a cached code. */
    public static List<String> getPids() {
        List<String> pids = new ArrayList<>();
        Cursor cursor = db().query(TABLE, new String[]{"pid"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                pids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // The query has no ORDER BY, so the order is whatever SQLite returns.
        return pids;
    }
}

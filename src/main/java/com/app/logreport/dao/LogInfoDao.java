/*
 * Translates between LogInfo objects and LOG_INFO rows for greenDAO. createTable and dropTable
 * manage the table, bindValues fills an insert or update statement from an entity, and readKey and
 * readEntity rebuild the key and entity from a cursor row. The column order is fixed in four
 * places that must agree: the Properties ordinals, the CREATE TABLE list, the bind indexes
 * (ordinal plus one) and the cursor offsets (offset plus ordinal).
 */
package com.app.logreport.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.app.logreport.beans.LogInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO mapping of LogInfo (table LOG_INFO), keyed by the Long _id column.
 */
public class LogInfoDao extends AbstractDao<LogInfo, Long> {

    /**
     * createTable and dropTable write the quoted table name out themselves, so renaming the table
     * means changing those strings as well.
     */
    public static final String TABLENAME = "LOG_INFO";

    /**
     * The ordinal of each property is its column position, so ordinal n must match the nth column
     * created in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Os = new Property(1, String.class, "os", false, "OS");
        public final static Property SysVer = new Property(2, String.class, "sysVer", false, "SYS_VER");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property Imei = new Property(4, String.class, "imei", false, "IMEI");
        public final static Property Chan = new Property(5, String.class, "chan", false, "CHAN");
        public final static Property AppType = new Property(6, String.class, "appType", false, "APP_TYPE");
        public final static Property AppVer = new Property(7, String.class, "appVer", false, "APP_VER");
        public final static Property LogLevel = new Property(8, String.class, "logLevel", false, "LOG_LEVEL");
        public final static Property LogType = new Property(9, String.class, "logType", false, "LOG_TYPE");
        public final static Property Session = new Property(10, String.class, "session", false, "SESSION");
        public final static Property Token = new Property(11, String.class, "token", false, "TOKEN");
        public final static Property Uid = new Property(12, String.class, "uid", false, "UID");
        public final static Property NetType = new Property(13, String.class, "netType", false, "NET_TYPE");
        /**
         * Declared as long.class rather than Long, matching the primitive field and the NOT NULL
         * column.
         */
        public final static Property LogTime = new Property(14, long.class, "logTime", false, "LOG_TIME");
        public final static Property Url = new Property(15, String.class, "url", false, "URL");
        public final static Property Msg = new Property(16, String.class, "msg", false, "MSG");
        public final static Property Stack = new Property(17, String.class, "stack", false, "STACK");
        public final static Property Data = new Property(18, String.class, "data", false, "DATA");
    }

    public LogInfoDao(DaoConfig config) {
        super(config);
    }

    public LogInfoDao(DaoConfig config, LogDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing if the table already exists; with false,
     * SQLite raises an error in that case. AUTOINCREMENT stops SQLite from reusing the ids of
     * deleted rows.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OS\" TEXT,"+ // 1: os
                "\"SYS_VER\" TEXT,"+ // 2: sysVer
                "\"UUID\" TEXT,"+ // 3: uuid
                "\"IMEI\" TEXT,"+ // 4: imei
                "\"CHAN\" TEXT,"+ // 5: chan
                "\"APP_TYPE\" TEXT,"+ // 6: appType
                "\"APP_VER\" TEXT,"+ // 7: appVer
                "\"LOG_LEVEL\" TEXT,"+ // 8: logLevel
                "\"LOG_TYPE\" TEXT,"+ // 9: logType
                "\"SESSION\" TEXT,"+ // 10: session
                "\"TOKEN\" TEXT,"+ // 11: token
                "\"UID\" TEXT,"+ // 12: uid
                "\"NET_TYPE\" TEXT,"+ // 13: netType
                "\"LOG_TIME\" INTEGER NOT NULL,"+ // 14: logTime
                "\"URL\" TEXT,"+ // 15: url
                "\"MSG\" TEXT,"+ // 16: msg
                "\"STACK\" TEXT,"+ // 17: stack
                "\"DATA\" TEXT);"); // 18: data
    }

    /**
     * With ifExists false, SQLite fails if the table is missing; DevOpenHelper passes true.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LogInfo entity) {
        // Clears old values so a null field binds NULL instead of keeping a value left from an
        // earlier use of the statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT value. A
        // set id writes that exact row.
        if (id != null) {
            // SQLite parameters count from 1, so each index is the property ordinal plus one: id
            // (ordinal 0) binds at 1 and data (ordinal 18) binds at 19.
            stmt.bindLong(1, id);
        }
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(2, os);
        }
        String sysVer = entity.getSysVer();
        if (sysVer != null) {
            stmt.bindString(3, sysVer);
        }
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(5, imei);
        }
        String chan = entity.getChan();
        if (chan != null) {
            stmt.bindString(6, chan);
        }
        String appType = entity.getAppType();
        if (appType != null) {
            stmt.bindString(7, appType);
        }
        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(8, appVer);
        }
        String logLevel = entity.getLogLevel();
        if (logLevel != null) {
            stmt.bindString(9, logLevel);
        }
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(10, logType);
        }
        String session = entity.getSession();
        if (session != null) {
            stmt.bindString(11, session);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(12, token);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(13, uid);
        }
        String netType = entity.getNetType();
        if (netType != null) {
            stmt.bindString(14, netType);
        }
        // Bound without a null check because logTime is primitive and the column is NOT NULL; an
        // unset time is stored as 0.
        stmt.bindLong(15, entity.getLogTime());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(16, url);
        }
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(17, msg);
        }
        String stack = entity.getStack();
        if (stack != null) {
            stmt.bindString(18, stack);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(19, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. A NULL _id gives a null
        // key rather than 0, which getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LogInfo readEntity(Cursor cursor, int offset) {
        LogInfo entity = new LogInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LogInfo entity, int offset) {
        // Each column is read at offset plus the property ordinal; for example, with offset 5,
        // logTime comes from column 19. The isNull checks keep SQL NULL as Java null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSysVer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImei(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppVer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogLevel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSession(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToken(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNetType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Needs no isNull check, because the column is NOT NULL.
        entity.setLogTime(cursor.getLong(offset + 14));
        entity.setUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMsg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStack(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setData(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected Long updateKeyAfterInsert(LogInfo entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so the caller's object
        // carries its key after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LogInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored records in place.
        return true;
    }
}

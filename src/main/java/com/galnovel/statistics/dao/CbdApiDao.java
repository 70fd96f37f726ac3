/*
 * Maps CbdApi objects to the CBD_API SQLite table through greenDAO's AbstractDao. Properties and
 * createTable define the same twelve columns in the same order. bindValues writes an entity into a
 * prepared statement, and readKey and the two readEntity methods read columns back from a cursor
 * starting at a given offset. After an insert, updateKeyAfterInsert copies the row id into the
 * entity. Two added helpers delete rows by a list of ids using hand-built SQL and fetch rows in
 * ascending id order.
 */
package com.galnovel.statistics.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.orhanobut.logger.Logger;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

public class CbdApiDao extends AbstractDao<CbdApi, Long> {

    public static final String TABLENAME = "CBD_API";

    /**
     * Each ordinal must match the column's position in createTable and the cursor offset used in
     * readEntity; only Id is flagged as primary key, mapped to the "_id" column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DnsTime = new Property(1, String.class, "dnsTime", false, "DNS_TIME");
        public final static Property ConnectionTime = new Property(2, String.class, "connectionTime", false, "CONNECTION_TIME");
        public final static Property RequestTime = new Property(3, String.class, "requestTime", false, "REQUEST_TIME");
        public final static Property IsRealConnection = new Property(4, boolean.class, "isRealConnection", false, "IS_REAL_CONNECTION");
        public final static Property IsDnsCache = new Property(5, boolean.class, "isDnsCache", false, "IS_DNS_CACHE");
        public final static Property ResponseState = new Property(6, String.class, "responseState", false, "RESPONSE_STATE");
        public final static Property RequestUrl = new Property(7, String.class, "requestUrl", false, "REQUEST_URL");
        public final static Property TraceType = new Property(8, String.class, "traceType", false, "TRACE_TYPE");
        public final static Property PlatformType = new Property(9, String.class, "platformType", false, "PLATFORM_TYPE");
        public final static Property StateCode = new Property(10, String.class, "stateCode", false, "STATE_CODE");
        public final static Property ErrorMsg = new Property(11, String.class, "errorMsg", false, "ERROR_MSG");
    }


    public CbdApiDao(DaoConfig config) {
        super(config);
    }

    /**
     * Supplies the session that deleteEntities reaches through getSession().
     */
    public CbdApiDao(DaoConfig config, AnalysisDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表.
     *
     * @param db           db.
     * @param ifNotExists if not exists.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can be run against a database that already has it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CBD_API\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DNS_TIME\" TEXT," + // 1: dnsTime
                "\"CONNECTION_TIME\" TEXT," + // 2: connectionTime
                "\"REQUEST_TIME\" TEXT," + // 3: requestTime
                "\"IS_REAL_CONNECTION\" INTEGER NOT NULL ," + // 4: isRealConnection
                "\"IS_DNS_CACHE\" INTEGER NOT NULL ," + // 5: isDnsCache
                "\"RESPONSE_STATE\" TEXT," + // 6: responseState
                "\"REQUEST_URL\" TEXT," + // 7: requestUrl
                "\"TRACE_TYPE\" TEXT," + // 8: traceType
                "\"PLATFORM_TYPE\" TEXT," + // 9: platformType
                "\"STATE_CODE\" TEXT," + // 10: stateCode
                "\"ERROR_MSG\" TEXT);"); // 11: errorMsg
    }

    /**
     * 删除数据库表.
     *
     * @param db       db.
     * @param ifExists if exists.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CBD_API\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CbdApi entity) {
        // The statement object is reused, so old bindings are cleared first; without this a field
        // that is null on this entity would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, one above the Property ordinal: Id (ordinal 0)
            // binds to parameter 1 and ErrorMsg (ordinal 11) to parameter 12.
            stmt.bindLong(1, id);
        }

        String dnsTime = entity.getDnsTime();
        if (dnsTime != null) {
            stmt.bindString(2, dnsTime);
        }

        String connectionTime = entity.getConnectionTime();
        if (connectionTime != null) {
            stmt.bindString(3, connectionTime);
        }

        String requestTime = entity.getRequestTime();
        if (requestTime != null) {
            stmt.bindString(4, requestTime);
        }
        // The flags are bound every time because their columns are NOT NULL: true becomes 1 and
        // false becomes 0.
        stmt.bindLong(5, entity.getIsRealConnection() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsDnsCache() ? 1L: 0L);

        String responseState = entity.getResponseState();
        if (responseState != null) {
            stmt.bindString(7, responseState);
        }

        String requestUrl = entity.getRequestUrl();
        if (requestUrl != null) {
            stmt.bindString(8, requestUrl);
        }

        String traceType = entity.getTraceType();
        if (traceType != null) {
            stmt.bindString(9, traceType);
        }

        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(10, platformType);
        }

        String stateCode = entity.getStateCode();
        if (stateCode != null) {
            stmt.bindString(11, stateCode);
        }

        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(12, errorMsg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; offset lets a query place these
        // columns after others.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CbdApi readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so SQL NULL becomes Java null rather
        // than depending on how the cursor converts a missing value.
        CbdApi entity = new CbdApi( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dnsTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // connectionTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // requestTime
                cursor.getShort(offset + 4) != 0, // isRealConnection
                cursor.getShort(offset + 5) != 0, // isDnsCache
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // responseState
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // requestUrl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // traceType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // platformType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stateCode
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // errorMsg
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CbdApi entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDnsTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConnectionTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequestTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsRealConnection(cursor.getShort(offset + 4) != 0);
        entity.setIsDnsCache(cursor.getShort(offset + 5) != 0);
        entity.setResponseState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRequestUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTraceType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlatformType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStateCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setErrorMsg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(CbdApi entity, long rowId) {
        // Writes the generated row id back, so later updates or deletes through this same object
        // target its row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CbdApi entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * A null or empty argument returns true without running any SQL. For ids "3" and "7" the built
     * statement is "delete from CBD_API where _id in ( '3','7' ) ".
     */
    public boolean deleteEntities(String... strings) {
        if (strings == null || strings.length == 0) {
            return true;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("delete from " + TABLENAME + " ");
        builder.append("where _id in ( ");
        // String.valueOf turns a null element into the text 'null' instead of failing.
        for (String item : strings
                ) {
            // escape quotes so an id cannot break out of the SQL literal
            builder.append("'" + String.valueOf(item).replace("'", "''") + "'");
            builder.append(",");
        }
        // Removes the comma after the last id; the loop has run at least once because empty input
        // returned earlier.
        builder.deleteCharAt(builder.length() - 1);
        builder.append(" ) ");
        StringBuilder deleteSQL = builder;
        try {
            getSession().getDatabase().execSQL(deleteSQL.toString());
            return true;
        } catch (IllegalStateException e) {
            Logger.e("taojiji:" + e.getMessage());
            return false;
        }
    }

    /**
     * Returns at most entityLimit rows, lowest ids first.
     */
    public List<CbdApi> getEntitiesWithLimit(int entityLimit) {
        return queryBuilder().orderAsc(Properties.Id).limit(entityLimit).list();
    }

}

/*
 * Holds one LogInfoDao that is bound to this session's own copy of the master's DaoConfig, so each
 * session has a separate identity scope (entity cache) of the type it was given.
 */
package com.app.logreport.dao;

import android.database.sqlite.SQLiteDatabase;

import com.app.logreport.beans.LogInfo;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO session of the log database.
 */
public class LogDaoSession extends AbstractDaoSession {

    private final DaoConfig logInfoDaoConfig;

    private final LogInfoDao logInfoDao;

    public LogDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope and clear affect only this session's cache and not the
        // config that the master shares with other sessions.
        logInfoDaoConfig = daoConfigMap.get(LogInfoDao.class).clone();
        logInfoDaoConfig.initIdentityScope(type);

        logInfoDao = new LogInfoDao(logInfoDaoConfig, this);

        registerDao(LogInfo.class, logInfoDao);
    }

    public void clear() {
        logInfoDaoConfig.getIdentityScope().clear();
    }

    public LogInfoDao getLogInfoDao() {
        return logInfoDao;
    }
}

/*
 * The map passed in must hold a DaoConfig for CbdApiDao. The session clones that config, so its
 * identity scope belongs to this session alone. It then builds the DAO on the clone and registers
 * it for CbdApi entities.
 */
package com.galnovel.statistics.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO session of the statistics database (table CBD_API).
 */
public class AnalysisDaoSession extends AbstractDaoSession {

    private final DaoConfig cbdApiDaoConfig;

    private final CbdApiDao cbdApiDao;

    public AnalysisDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        cbdApiDaoConfig = daoConfigMap.get(CbdApiDao.class).clone();
        cbdApiDaoConfig.initIdentityScope(type);

        cbdApiDao = new CbdApiDao(cbdApiDaoConfig, this);

        registerDao(CbdApi.class, cbdApiDao);
    }

    public void clear() {
        // Empties the entities cached in the identity scope; the rows in the database stay as they
        // are.
        cbdApiDaoConfig.getIdentityScope().clear();
    }

    public CbdApiDao getCbdApiDao() {
        return cbdApiDao;
    }
}

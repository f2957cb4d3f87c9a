/*
 * Ties the app's four greenDAO tables together: createAllTables makes them, the constructor
 * registers each DAO's configuration, and newSession hands those configurations to a DaoSession. A
 * table added here needs its DAO in createAllTables, in the constructor and in DaoSession.
 */
package com.ixdevex.uplive.gd;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The app's database schema: its tables and how they are made.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        VipServiceUserDao.createTable(db, ifNotExists);
        VipUserInfoDao.createTable(db, ifNotExists);
        BindMobileSwitchModelDao.createTable(db, ifNotExists);
        OrderInfoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(VipServiceUserDao.class);
        registerDaoClass(VipUserInfoDao.class);
        registerDaoClass(BindMobileSwitchModelDao.class);
        registerDaoClass(OrderInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope lets a session hand back the same entity object for a key it has
        // already loaded.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database file, making the tables the first time. */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file is new, so the tables are made without IF NOT
            // EXISTS.
            createAllTables(db, false);
        }
    }
}

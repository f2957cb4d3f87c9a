/*
 * Maps BindMobileSwitchModel rows to and from a two-column SQLite table through greenDAO, with the
 * country code as its text key. Properties, createTable, bindValues and readEntity must agree on
 * column order: the country code at index 0 and the actions at 1. greenDAO calls bindValues to
 * write and readEntity or readKey to read, so a new column must be added to all of them.
 */
package com.ixdevex.uplive.gd;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdevex.uplive.model.db.BindMobileSwitchModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BIND_MOBILE_SWITCH_MODEL", keyed by country code.
 */
public class BindMobileSwitchModelDao extends AbstractDao<BindMobileSwitchModel, String> {

    public static final String TABLENAME = "BIND_MOBILE_SWITCH_MODEL";

    public static class Properties {
        /**
         * The ordinals are the cursor positions that readEntity adds to offset, and the true flag
         * marks the primary key.
         */
        public final static Property CountryCode = new Property(0, String.class, "countryCode", true, "COUNTRY_CODE");
        public final static Property Actions = new Property(1, String.class, "actions", false, "ACTIONS");
    }

    public BindMobileSwitchModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key column is NOT NULL, so SQLite rejects a row whose country code is null.
        db.execSQL("CREATE TABLE " + constraint + "\"BIND_MOBILE_SWITCH_MODEL\" (" + //
                "\"COUNTRY_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: countryCode
                "\"ACTIONS\" TEXT);"); // 1: actions
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIND_MOBILE_SWITCH_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BindMobileSwitchModel entity) {
        // Clearing first means a null field stays unbound and is stored as NULL rather than
        // keeping the previous row's value. Statement indexes start at 1, so column 0 binds at 1.
        stmt.clearBindings();
        if (entity.getCountryCode() != null) {
            stmt.bindString(1, entity.getCountryCode());
        }
        if (entity.getActions() != null) {
            stmt.bindString(2, entity.getActions());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BindMobileSwitchModel entity) {
        // Binds the same way as the overload above, for a raw Android statement; the two must stay
        // identical.
        stmt.clearBindings();
        if (entity.getCountryCode() != null) {
            stmt.bindString(1, entity.getCountryCode());
        }
        if (entity.getActions() != null) {
            stmt.bindString(2, entity.getActions());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public BindMobileSwitchModel readEntity(Cursor cursor, int offset) {
        return new BindMobileSwitchModel(readKey(cursor, offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, BindMobileSwitchModel entity, int offset) {
        entity.setCountryCode(readKey(cursor, offset));
        entity.setActions(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(BindMobileSwitchModel entity, long rowId) {
        return entity.getCountryCode();
    }

    @Override
    public String getKey(BindMobileSwitchModel entity) {
        return entity != null ? entity.getCountryCode() : null;
    }

    @Override
    public boolean hasKey(BindMobileSwitchModel entity) {
        return entity.getCountryCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

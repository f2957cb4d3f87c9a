/*
 * Stores VipUserInfo objects in a seven-column SQLite table through greenDAO's AbstractDao. The
 * columns are an autoincrement _id key, a unique uid, and five text columns m1 to m5. Writes go
 * through bindValues and reads through readEntity and readKey. After an insert,
 * updateKeyAfterInsert puts the generated id back into the entity. Each column's position is
 * repeated in four places: Properties, the CREATE statement, the bind index (position plus one)
 * and the cursor offset (offset plus position). Adding or reordering a column means editing all
 * four in step.
 */
package com.ixdevex.uplive.gd;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdevex.uplive.chat.model.VipUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIP_USER_INFO".
*/
public class VipUserInfoDao extends AbstractDao<VipUserInfo, Long> {

    public static final String TABLENAME = "VIP_USER_INFO";

    /**
     * Properties of entity VipUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key (flag true) mapped to _id; uid is an ordinary column, so loading
         * by key uses id, and a query by uid has to go through the Uid property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "uid");
        public final static Property M1 = new Property(2, String.class, "m1", false, "m1");
        public final static Property M2 = new Property(3, String.class, "m2", false, "m2");
        public final static Property M3 = new Property(4, String.class, "m3", false, "m3");
        public final static Property M4 = new Property(5, String.class, "m4", false, "m4");
        public final static Property M5 = new Property(6, String.class, "m5", false, "m5");
    }


    public VipUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VipUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so ids of deleted
        // rows are not reused. UNIQUE on uid makes a plain insert of a second row with an existing
        // uid fail with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"VIP_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"uid\" INTEGER UNIQUE ," + // 1: uid
                "\"m1\" TEXT," + // 2: m1
                "\"m2\" TEXT," + // 3: m2
                "\"m3\" TEXT," + // 4: m3
                "\"m4\" TEXT," + // 5: m4
                "\"m5\" TEXT);"); // 6: m5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIP_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VipUserInfo entity) {
        // Clearing first turns every null field skipped below into SQL NULL; without it a skipped
        // column would keep the value bound for the previous entity on this reused statement. A
        // null id lets SQLite generate the key on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            // Example: uid is property ordinal 1, so it binds at index 2 and is read back at
            // cursor offset+1; m5 at ordinal 6 binds at index 7.
            stmt.bindLong(2, uid);
        }
 
        String m1 = entity.getM1();
        if (m1 != null) {
            stmt.bindString(3, m1);
        }
 
        String m2 = entity.getM2();
        if (m2 != null) {
            stmt.bindString(4, m2);
        }
 
        String m3 = entity.getM3();
        if (m3 != null) {
            stmt.bindString(5, m3);
        }
 
        String m4 = entity.getM4();
        if (m4 != null) {
            stmt.bindString(6, m4);
        }
 
        String m5 = entity.getM5();
        if (m5 != null) {
            stmt.bindString(7, m5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VipUserInfo entity) {
        // Uses the same column-to-index mapping as the DatabaseStatement overload above, and the
        // two must be kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
 
        String m1 = entity.getM1();
        if (m1 != null) {
            stmt.bindString(3, m1);
        }
 
        String m2 = entity.getM2();
        if (m2 != null) {
            stmt.bindString(4, m2);
        }
 
        String m3 = entity.getM3();
        if (m3 != null) {
            stmt.bindString(5, m3);
        }
 
        String m4 = entity.getM4();
        if (m4 != null) {
            stmt.bindString(6, m4);
        }
 
        String m5 = entity.getM5();
        if (m5 != null) {
            stmt.bindString(7, m5);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 without building an entity; offset is where this
        // entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VipUserInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, uid, m1 to m5, matching cursor positions
        // offset+0 to offset+6; each NULL column becomes null rather than a default value.
        VipUserInfo entity = new VipUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // m1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // m2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // m3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // m4
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // m5
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VipUserInfo entity, int offset) {
        // Refreshes an existing object in place. Every field is overwritten, and a field is set to
        // null when its column is NULL, so nothing from the old state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setM1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setM2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setM3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setM4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setM5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VipUserInfo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the rowid is the _id value, so after an insert
        // the entity's id equals the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VipUserInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VipUserInfo entity) {
        // Only id counts as the key, so an entity with a uid but a null id has no key.
        // Dereferences entity, so it expects a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

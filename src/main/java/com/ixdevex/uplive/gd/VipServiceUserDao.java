/*
 * Maps VipServiceUser objects to a single-column SQLite table through greenDAO's AbstractDao. The
 * only column, _id, holds the uid and is also the row's primary key. createTable and dropTable
 * manage the schema, and bindValues writes an entity into a prepared statement. readEntity and
 * readKey rebuild entities and keys from a cursor, and updateKeyAfterInsert copies the
 * database-assigned row id back into the entity. Column position 0 appears in four places: the
 * Properties entry, the CREATE statement, bind index 1 and cursor offset+0. These must change
 * together.
 */
package com.ixdevex.uplive.gd;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdevex.uplive.chat.model.VipServiceUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIP_SERVICE_USER".
*/
public class VipServiceUserDao extends AbstractDao<VipServiceUser, Long> {

    public static final String TABLENAME = "VIP_SERVICE_USER";

    /**
     * Properties of entity VipServiceUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and column name _id must match the CREATE TABLE column and the offset+0 reads
         * in readKey and readEntity; the true flag marks this property as the primary key.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
    }


    public VipServiceUserDao(DaoConfig config) {
        super(config);
    }
    
    public VipServiceUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "VIP_SERVICE_USER" and does nothing when the table already exists; with false, creating
        // over an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIP_SERVICE_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIP_SERVICE_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VipServiceUser entity) {
        // greenDAO reuses prepared statements, so clearing first makes a null uid bind as SQL NULL
        // instead of the previous entity's value; on insert SQLite then assigns the rowid itself.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            // Statement bind indexes are 1-based, so column position 0 binds at index 1.
            stmt.bindLong(1, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VipServiceUser entity) {
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, for example 0 for a plain
        // query on this table; the null check returns null for a NULL _id instead of letting
        // getLong produce a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VipServiceUser readEntity(Cursor cursor, int offset) {
        VipServiceUser entity = new VipServiceUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // uid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VipServiceUser entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VipServiceUser entity, long rowId) {
        // Called after an insert with SQLite's rowid; because _id is an INTEGER PRIMARY KEY the
        // rowid is the uid, so an entity inserted with a null uid receives its generated value
        // here.
        entity.setUid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VipServiceUser entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VipServiceUser entity) {
        // Dereferences entity, so unlike getKey it expects a non-null argument.
        return entity.getUid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

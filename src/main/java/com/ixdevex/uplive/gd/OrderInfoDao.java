/*
 * Maps OrderInfo rows to and from the ORDER_INFO table through greenDAO, keyed by the text order
 * id. The table has four columns in a fixed order (order id, channel, amount and receipt), and
 * Properties, createTable, bindValues and readEntity must all use that order. Writes go through
 * bindValues, and reads go through readEntity, which fills a fresh OrderInfo through its setters.
 */
package com.ixdevex.uplive.gd;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.OrderInfo;

/**
 * DAO for table "ORDER_INFO", keyed by order id.
 */
public class OrderInfoDao extends AbstractDao<OrderInfo, String> {

    public static final String TABLENAME = "ORDER_INFO";

    public static class Properties {
        public final static Property OrderId = new Property(0, String.class, "orderId", true, "ORDER_ID");
        public final static Property Channel = new Property(1, String.class, "channel", false, "CHANNEL");
        /**
         * The ordinals are the positions that readEntity adds to offset, and only OrderId carries
         * the key flag.
         */
        public final static Property Amount = new Property(2, int.class, "amount", false, "AMOUNT");
        public final static Property Receipt = new Property(3, String.class, "receipt", false, "RECEIPT");
    }

    public OrderInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The order id and amount columns are NOT NULL, so SQLite rejects a row with a null order
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_INFO\" (" + //
                "\"ORDER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"CHANNEL\" TEXT," + // 1: channel
                "\"AMOUNT\" INTEGER NOT NULL ," + // 2: amount
                "\"RECEIPT\" TEXT);"); // 3: receipt
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderInfo entity) {
        // Cleared bindings leave null strings stored as NULL. Indexes start at 1, so the amount,
        // which is property 2, binds at 3.
        stmt.clearBindings();
        if (entity.getOrderId() != null) {
            stmt.bindString(1, entity.getOrderId());
        }
        if (entity.getChannel() != null) {
            stmt.bindString(2, entity.getChannel());
        }
        // The amount is bound on every write, even when it is zero.
        stmt.bindLong(3, entity.getAmount());
        if (entity.getReceipt() != null) {
            stmt.bindString(4, entity.getReceipt());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderInfo entity) {
        // Binds the same way as the overload above, for a raw Android statement; keep the two
        // identical.
        stmt.clearBindings();
        if (entity.getOrderId() != null) {
            stmt.bindString(1, entity.getOrderId());
        }
        if (entity.getChannel() != null) {
            stmt.bindString(2, entity.getChannel());
        }
        stmt.bindLong(3, entity.getAmount());
        if (entity.getReceipt() != null) {
            stmt.bindString(4, entity.getReceipt());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public OrderInfo readEntity(Cursor cursor, int offset) {
        OrderInfo entity = new OrderInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderInfo entity, int offset) {
        // offset is the cursor index of this row's first column: with offset 0 the fields come
        // from columns 0 to 3, and with offset 4 they come from columns 4 to 7.
        entity.setOrderId(readKey(cursor, offset));
        entity.setChannel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read without an isNull check, since the column cannot hold NULL.
        entity.setAmount(cursor.getInt(offset + 2));
        entity.setReceipt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(OrderInfo entity, long rowId) {
        return entity.getOrderId();
    }

    @Override
    public String getKey(OrderInfo entity) {
        return entity != null ? entity.getOrderId() : null;
    }

    @Override
    public boolean hasKey(OrderInfo entity) {
        return entity.getOrderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

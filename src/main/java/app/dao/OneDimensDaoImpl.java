/*
 * Holds the prepared SQL for the onedimens table: an insert-or-replace adapter that writes one
 * FenmeDexEntity across eight columns, and a shared statement that deletes one row by id.
 * OneDimensInsertTask and OneDimensDeleteTask cast the DAO to this class and run these fields
 * inside their own transactions, while OneDimensQuery reads rows back through the database field.
 */
package app.dao;

import app.calc.model.FenmeDexEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.calc.util.Utils;

public final class OneDimensDaoImpl implements OneDimensDao {
    /**
     * Used by the tasks for main-thread checks and transactions, and by OneDimensQuery to run its
     * select.
     */
    public final RoomDatabase database;

    /**
     * On each insert call, Room's adapter acquires its statement, calls bind, executes the insert
     * and releases the statement.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Takes the row id as its only argument. Each acquire needs a matching release, as the delete
     * task does in finally.
     */
    public final SharedSQLiteStatement deleteStatement;

    public OneDimensDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Binds one FenmeDexEntity as ? 1 to 8: id, date, x1, x2, y1, y2, x, y, in the order of
        // the INSERT below.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object entity) {
                final FenmeDexEntity fenmeDexEntity = (FenmeDexEntity) entity;
                // An id of 0 becomes NULL through nullif in the query, so a new entity with id 0
                // is inserted without an explicit id.
                supportSQLiteStatement.bindLong(1, fenmeDexEntity.id);
                // Utils.toTimestamp converts the date. A null result binds NULL, and any other
                // result binds as a long.
                final Long dateValue = Utils.toTimestamp(fenmeDexEntity.getDate());
                if (dateValue == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindLong(2, dateValue);
                }
                // bindString does not accept null, so each nullable string column is checked and
                // sent through bindNull instead.
                if (fenmeDexEntity.x1 == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, fenmeDexEntity.x1);
                }
                if (fenmeDexEntity.x2 == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, fenmeDexEntity.x2);
                }
                if (fenmeDexEntity.y1 == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, fenmeDexEntity.y1);
                }
                if (fenmeDexEntity.y2 == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, fenmeDexEntity.y2);
                }
                if (fenmeDexEntity.x == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, fenmeDexEntity.x);
                }
                if (fenmeDexEntity.y == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, fenmeDexEntity.y);
                }
            }
            
            public String createQuery() {
                // The column list fixes the placeholder order that bind follows. Adding a column
                // means changing both together, or values land in the wrong column.
                return "INSERT OR REPLACE INTO `onedimens`(`id`,`date`,`x1`,`x2`,`y1`,`y2`,`x`,`y`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<FenmeDexEntity>(database) {
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final FenmeDexEntity entity) {
                supportSQLiteStatement.bindLong(1, entity.id);
            }
            public String createQuery() {
                return "DELETE FROM `onedimens` WHERE `id` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM onedimens WHERE id = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM onedimens";
            }
        };
    }
}

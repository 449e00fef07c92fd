/*
 * Holds the prepared SQL for the twodimens table: an insert-or-replace adapter that writes one
 * TwoDimenEntity across thirteen columns, and a shared statement that deletes one row by id.
 * Because TwoDimensDao declares no methods, TwoDimensInsertTask and TwoDimensDeleteTask cast the
 * DAO to this class to reach these fields, and they run them inside their own transactions.
 * TwoDimensQuery reads rows back through the database field.
 */
package app.dao;

import app.calc.model.TwoDimenEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.calc.util.Utils;

public final class TwoDimensDaoImpl implements TwoDimensDao {
    /**
     * Used for main-thread checks, transactions and TwoDimensQuery's select.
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

    public TwoDimensDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            // Binds ? 1 to 13 in the order of the INSERT column list: id, date, x1, x2, y1, y2, x,
            // y, x1y1, x2y1, x1y2, x2y2, result.
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object entity) {
                final TwoDimenEntity twoDimenEntity = (TwoDimenEntity) entity;
                // An id of 0 becomes NULL through nullif in the query, so a new entity with id 0
                // is inserted without an explicit id. With any other id, OR REPLACE replaces a row
                // it conflicts with.
                supportSQLiteStatement.bindLong(1, twoDimenEntity.id);
                // Utils.toTimestamp converts the date. A null result binds NULL, and any other
                // result binds as a long.
                final Long dateValue = Utils.toTimestamp(twoDimenEntity.getDate());
                if (dateValue == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindLong(2, dateValue);
                }
                // bindString does not accept null, so every nullable string is checked first and
                // sent through bindNull.
                if (twoDimenEntity.x1 == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, twoDimenEntity.x1);
                }
                if (twoDimenEntity.x2 == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, twoDimenEntity.x2);
                }
                if (twoDimenEntity.y1 == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, twoDimenEntity.y1);
                }
                if (twoDimenEntity.y2 == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, twoDimenEntity.y2);
                }
                if (twoDimenEntity.x == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, twoDimenEntity.x);
                }
                if (twoDimenEntity.y == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, twoDimenEntity.y);
                }
                // These four columns bind in the order x1y1, x2y1, x1y2, x2y2. This is the same
                // order in which TwoDimensQuery passes them to the constructor.
                if (twoDimenEntity.x1y1 == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindString(9, twoDimenEntity.x1y1);
                }
                if (twoDimenEntity.x2y1 == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, twoDimenEntity.x2y1);
                }
                if (twoDimenEntity.x1y2 == null) {
                    supportSQLiteStatement.bindNull(11);
                }
                else {
                    supportSQLiteStatement.bindString(11, twoDimenEntity.x1y2);
                }
                if (twoDimenEntity.x2y2 == null) {
                    supportSQLiteStatement.bindNull(12);
                }
                else {
                    supportSQLiteStatement.bindString(12, twoDimenEntity.x2y2);
                }
                // result is the last placeholder, 13, matching the number of question marks in the
                // VALUES list.
                if (twoDimenEntity.result == null) {
                    supportSQLiteStatement.bindNull(13);
                }
                else {
                    supportSQLiteStatement.bindString(13, twoDimenEntity.result);
                }
            }
            
            public String createQuery() {
                // Thirteen placeholders, one per listed column. A column added here needs a
                // matching bind index, or later values land in the wrong column.
                return "INSERT OR REPLACE INTO `twodimens`(`id`,`date`,`x1`,`x2`,`y1`,`y2`,`x`,`y`,`x1y1`,`x2y1`,`x1y2`,`x2y2`,`result`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<TwoDimenEntity>(database) {
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final TwoDimenEntity entity) {
                supportSQLiteStatement.bindLong(1, entity.id);
            }
            public String createQuery() {
                return "DELETE FROM `twodimens` WHERE `id` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM twodimens WHERE id = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM twodimens";
            }
        };
    }

}

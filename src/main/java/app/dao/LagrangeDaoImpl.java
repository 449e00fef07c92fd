/*
 * Holds the prepared SQL for the lagrange table: an insert-or-replace adapter that writes one
 * EntitySummary, and shared statements that delete one row by id or every row. The task classes
 * cast the DAO to this type and run these fields inside their own transactions, while
 * LagrangeQuery reads rows back through the database field.
 */
package app.dao;

import app.calc.model.EntitySummary;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LagrangeDaoImpl implements LagrangeDao {
    /**
     * Shared with the tasks and LagrangeQuery, which use it for main-thread checks, transactions
     * and queries.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public LagrangeDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            // Binds title into the x column and body into y, the same pairing LagrangeQuery uses
            // when it reads x back as title and y as body. A null string goes through bindNull
            // because bindString does not accept null.
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object entity) {
                final EntitySummary entitySummary = (EntitySummary) entity;
                supportSQLiteStatement.bindLong(1, entitySummary.id);
                if (entitySummary.title == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, entitySummary.title);
                }
                if (entitySummary.body == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, entitySummary.body);
                }
            }
            
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a fresh EntitySummary with id 0 is
                // inserted without an explicit id.
                return "INSERT OR REPLACE INTO `lagrange`(`id`,`x`,`y`) VALUES (nullif(?, 0),?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<EntitySummary>(database) {
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final EntitySummary entity) {
                supportSQLiteStatement.bindLong(1, entity.id);
            }
            public String createQuery() {
                return "DELETE FROM `lagrange` WHERE `id` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM lagrange WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM lagrange";
            }
        };
    }
}

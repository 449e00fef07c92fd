package app.dao;

import app.calc.model.EntitySummary;

import b.w.b_2;
import b.w.c_2;
import b.w.i;
import b.w.m;
import b.y.a.f.e;

/**
 * Each ? in the SQL below is filled by its 1-based bind index, so the binder and the column list
 * must change together.
 */
public final class LagrangeDaoImpl implements LagrangeDao {
    public final i database;

    public final c_2 insertionAdapter;

    public final m deleteStatement;

    public final m deleteAllStatement;

    public LagrangeDaoImpl(final i database) {
        this.database = database;
        // Binds one EntitySummary as ? 1 to 3 in the column order id, x, y of the INSERT below.
        this.insertionAdapter = new c_2(database) {
            public void a(final e supportSQLiteStatement, final Object entity) {
                final EntitySummary entitySummary = (EntitySummary) entity;
                supportSQLiteStatement.b.bindLong(1, entitySummary.id);
                // x and y are bound as NULL explicitly when absent, rather than passing null to
                // bindString.
                if (entitySummary.x == null) {
                    supportSQLiteStatement.b.bindNull(2);
                }
                else {
                    supportSQLiteStatement.b.bindString(2, entitySummary.x);
                }
                if (entitySummary.y == null) {
                    supportSQLiteStatement.b.bindNull(3);
                }
                else {
                    supportSQLiteStatement.b.bindString(3, entitySummary.y);
                }
            }
            
            public String c() {
                // nullif sends an id of 0 as NULL instead of key 0. OR REPLACE lets a row that
                // clashes on a key take the place of the stored one.
                return "INSERT OR REPLACE INTO `lagrange`(`id`,`x`,`y`) VALUES (nullif(?, 0),?,?)";
            }
        };
        new b_2<EntitySummary>(database) {
            public String c() {
                return "DELETE FROM `lagrange` WHERE `id` = ?";
            }
        };
        this.deleteStatement = new m(database) {
            public String c() {
                return "DELETE FROM lagrange WHERE id = ?";
            }
        };
        this.deleteAllStatement = new m(database) {
            public String c() {
                return "DELETE FROM lagrange";
            }
        };
    }
}

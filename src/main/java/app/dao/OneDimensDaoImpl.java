package app.dao;

import app.calc.model.FenmeDexEntity;

import b.w.b_2;
import b.w.c_2;
import b.w.i;
import b.w.m;
import b.y.a.f.e;
import b.z.y;

/**
 * Bind positions follow the INSERT column list. Changing one without the other shifts every later
 * value into the wrong column.
 */
public final class OneDimensDaoImpl implements OneDimensDao {
    public final i database;

    public final c_2 insertionAdapter;

    public final m deleteStatement;

    public OneDimensDaoImpl(final i database) {
        this.database = database;
        // Binds one FenmeDexEntity as ? 1 to 8: id, date, x1, x2, y1, y2, x, y, in the order of
        // the INSERT below.
        this.insertionAdapter = new c_2(database) {
            public void a(final e supportSQLiteStatement, final Object entity) {
                final FenmeDexEntity fenmeDexEntity = (FenmeDexEntity) entity;
                supportSQLiteStatement.b.bindLong(1, fenmeDexEntity.id);
                // The date passes through y.a first. A null result binds NULL, and any other
                // result binds as a long.
                final Long dateValue = y.a(fenmeDexEntity.getDate());
                if (dateValue == null) {
                    supportSQLiteStatement.b.bindNull(2);
                }
                else {
                    supportSQLiteStatement.b.bindLong(2, (long)dateValue);
                }
                // Each text field is bound as NULL explicitly when absent, rather than passing
                // null to bindString.
                if (fenmeDexEntity.x1 == null) {
                    supportSQLiteStatement.b.bindNull(3);
                }
                else {
                    supportSQLiteStatement.b.bindString(3, fenmeDexEntity.x1);
                }
                if (fenmeDexEntity.x2 == null) {
                    supportSQLiteStatement.b.bindNull(4);
                }
                else {
                    supportSQLiteStatement.b.bindString(4, fenmeDexEntity.x2);
                }
                if (fenmeDexEntity.y1 == null) {
                    supportSQLiteStatement.b.bindNull(5);
                }
                else {
                    supportSQLiteStatement.b.bindString(5, fenmeDexEntity.y1);
                }
                if (fenmeDexEntity.y2 == null) {
                    supportSQLiteStatement.b.bindNull(6);
                }
                else {
                    supportSQLiteStatement.b.bindString(6, fenmeDexEntity.y2);
                }
                if (fenmeDexEntity.x == null) {
                    supportSQLiteStatement.b.bindNull(7);
                }
                else {
                    supportSQLiteStatement.b.bindString(7, fenmeDexEntity.x);
                }
                if (fenmeDexEntity.y == null) {
                    supportSQLiteStatement.b.bindNull(8);
                }
                else {
                    supportSQLiteStatement.b.bindString(8, fenmeDexEntity.y);
                }
            }
            
            public String c() {
                // nullif sends an id of 0 as NULL instead of key 0. OR REPLACE lets a row that
                // clashes on a key take the place of the stored one.
                return "INSERT OR REPLACE INTO `onedimens`(`id`,`date`,`x1`,`x2`,`y1`,`y2`,`x`,`y`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        new b_2<FenmeDexEntity>(database) {
            public String c() {
                return "DELETE FROM `onedimens` WHERE `id` = ?";
            }
        };
        this.deleteStatement = new m(database) {
            public String c() {
                return "DELETE FROM onedimens WHERE id = ?";
            }
        };
        new m(database) {
            public String c() {
                return "DELETE FROM onedimens";
            }
        };
    }
}

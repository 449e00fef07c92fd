package app.dao;

import app.calc.model.TwoDimenEntity;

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
public final class TwoDimensDaoImpl implements TwoDimensDao {
    public final i database;

    public final c_2 insertionAdapter;
    public final m deleteStatement;

    public TwoDimensDaoImpl(final i database) {
        this.database = database;
        // Binds one TwoDimenEntity as ? 1 to 13 in the INSERT column order. For example, x is 7,
        // x1y1 is 9, x2y2 is 12 and result is 13.
        this.insertionAdapter = new c_2(database) {
            public void a(final e supportSQLiteStatement, final Object entity) {
                final TwoDimenEntity twoDimenEntity = (TwoDimenEntity) entity;
                supportSQLiteStatement.b.bindLong(1, twoDimenEntity.id);
                // The date passes through y.a first. A null result binds NULL, and any other
                // result binds as a long.
                final Long dateValue = y.a(twoDimenEntity.getDate());
                if (dateValue == null) {
                    supportSQLiteStatement.b.bindNull(2);
                }
                else {
                    supportSQLiteStatement.b.bindLong(2, (long)dateValue);
                }
                // Each of the eleven text fields is bound as NULL explicitly when absent, rather
                // than passing null to bindString.
                if (twoDimenEntity.x1 == null) {
                    supportSQLiteStatement.b.bindNull(3);
                }
                else {
                    supportSQLiteStatement.b.bindString(3, twoDimenEntity.x1);
                }
                if (twoDimenEntity.x2 == null) {
                    supportSQLiteStatement.b.bindNull(4);
                }
                else {
                    supportSQLiteStatement.b.bindString(4, twoDimenEntity.x2);
                }
                if (twoDimenEntity.y1 == null) {
                    supportSQLiteStatement.b.bindNull(5);
                }
                else {
                    supportSQLiteStatement.b.bindString(5, twoDimenEntity.y1);
                }
                if (twoDimenEntity.y2 == null) {
                    supportSQLiteStatement.b.bindNull(6);
                }
                else {
                    supportSQLiteStatement.b.bindString(6, twoDimenEntity.y2);
                }
                if (twoDimenEntity.x == null) {
                    supportSQLiteStatement.b.bindNull(7);
                }
                else {
                    supportSQLiteStatement.b.bindString(7, twoDimenEntity.x);
                }
                if (twoDimenEntity.y == null) {
                    supportSQLiteStatement.b.bindNull(8);
                }
                else {
                    supportSQLiteStatement.b.bindString(8, twoDimenEntity.y);
                }
                // Positions 9 to 12 run x1y1, x2y1, x1y2, x2y2. The two middle names are easy to
                // swap without any error.
                if (twoDimenEntity.x1y1 == null) {
                    supportSQLiteStatement.b.bindNull(9);
                }
                else {
                    supportSQLiteStatement.b.bindString(9, twoDimenEntity.x1y1);
                }
                if (twoDimenEntity.x2y1 == null) {
                    supportSQLiteStatement.b.bindNull(10);
                }
                else {
                    supportSQLiteStatement.b.bindString(10, twoDimenEntity.x2y1);
                }
                if (twoDimenEntity.x1y2 == null) {
                    supportSQLiteStatement.b.bindNull(11);
                }
                else {
                    supportSQLiteStatement.b.bindString(11, twoDimenEntity.x1y2);
                }
                if (twoDimenEntity.x2y2 == null) {
                    supportSQLiteStatement.b.bindNull(12);
                }
                else {
                    supportSQLiteStatement.b.bindString(12, twoDimenEntity.x2y2);
                }
                if (twoDimenEntity.result == null) {
                    supportSQLiteStatement.b.bindNull(13);
                }
                else {
                    supportSQLiteStatement.b.bindString(13, twoDimenEntity.result);
                }
            }
            
            public String c() {
                // nullif sends an id of 0 as NULL instead of key 0. OR REPLACE lets a row that
                // clashes on a key take the place of the stored one.
                return "INSERT OR REPLACE INTO `twodimens`(`id`,`date`,`x1`,`x2`,`y1`,`y2`,`x`,`y`,`x1y1`,`x2y1`,`x1y2`,`x2y2`,`result`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new b_2<TwoDimenEntity>(database) {
            public String c() {
                return "DELETE FROM `twodimens` WHERE `id` = ?";
            }
        };
        this.deleteStatement = new m(database) {
            public String c() {
                return "DELETE FROM twodimens WHERE id = ?";
            }
        };
        new m(database) {
            public String c() {
                return "DELETE FROM twodimens";
            }
        };
    }

}

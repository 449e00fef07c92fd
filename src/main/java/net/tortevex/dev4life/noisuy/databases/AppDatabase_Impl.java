/*
 * Implements AppDatabase for Room: its open helper creates the lagrange, onedimens and twodimens
 * tables at schema version 1, and its invalidation tracker watches the same three tables so Room
 * can tell observers when they change. Each DAO getter creates its impl on the first call and
 * returns that one afterwards.
 */
package net.tortevex.dev4life.noisuy.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.LagrangeDao;
import app.dao.LagrangeDaoImpl;
import app.dao.OneDimensDao;
import app.dao.OneDimensDaoImpl;
import app.dao.TwoDimensDao;
import app.dao.TwoDimensDaoImpl;

/**
 * Creates the three tables whose columns the DAO impls and queries name, and hands out the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public LagrangeDaoImpl lagrangeDao;
    public OneDimensDaoImpl oneDimensDao;
    public TwoDimensDaoImpl twoDimensDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The open helper compares this schema version with the stored one to decide between
        // onCreate and onUpgrade.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Points and calculator inputs and results are all kept as TEXT; only id and date
                // are integers, date holding milliseconds.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lagrange` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `x` TEXT, `y` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `onedimens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `x1` TEXT, `x2` TEXT, `y1` TEXT, `y2` TEXT, `x` TEXT, `y` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `twodimens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `x1` TEXT, `x2` TEXT, `y1` TEXT, `y2` TEXT, `x` TEXT, `y` TEXT, `x1y1` TEXT, `x2y1` TEXT, `x1y2` TEXT, `x2y2` TEXT, `result` TEXT)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // As Room's generated code does: without it LiveData never sees later changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only writes to the tables named here are reported, so a table left off would never
        // update its observers.
        return new InvalidationTracker(this, "lagrange", "onedimens", "twodimens");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when called on the main thread, so callers must run this on a
        // background thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // One transaction means all three tables are emptied together, or, if a DELETE throws,
        // endTransaction rolls all of them back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `lagrange`");
            db.execSQL("DELETE FROM `onedimens`");
            db.execSQL("DELETE FROM `twodimens`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized LagrangeDao lagrangeDao() {
        if (lagrangeDao == null) {
            lagrangeDao = new LagrangeDaoImpl(this);
        }
        return lagrangeDao;
    }

    @Override
    public synchronized OneDimensDao oneDimensDao() {
        if (oneDimensDao == null) {
            oneDimensDao = new OneDimensDaoImpl(this);
        }
        return oneDimensDao;
    }

    @Override
    public synchronized TwoDimensDao twoDimensDao() {
        if (twoDimensDao == null) {
            twoDimensDao = new TwoDimensDaoImpl(this);
        }
        return twoDimensDao;
    }
}

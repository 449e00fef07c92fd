/*
 * Declares the Room database with its three DAOs and keeps one process-wide instance, built lazily
 * in the file noisuy.db.
 */
package net.tortevex.dev4life.noisuy.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.LagrangeDao;
import app.dao.OneDimensDao;
import app.dao.TwoDimensDao;

/**
 * The app's one database. Room finds its implementation, AppDatabase_Impl, beside this class.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Building on the application context keeps the database from holding on to whichever
            // activity asked for it first.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "noisuy.db").build();
        }
        return instance;
    }

    public abstract LagrangeDao lagrangeDao();

    public abstract OneDimensDao oneDimensDao();

    public abstract TwoDimensDao twoDimensDao();
}

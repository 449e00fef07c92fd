/*
 * Opens the app database and builds a LiveData list of lagrange rows, sorted by x, that re-runs
 * LagrangeQuery whenever Room reports the lagrange table changed while the list is observed.
 */
package app.dao;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.calc.model.EntitySummary;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.tortevex.dev4life.noisuy.databases.AppDatabase;

public class LagrangeRepository {
    public static LagrangeRepository instance;
    public AppDatabase database;
    /**
     * One worker thread, so tasks submitted here run one at a time in submission order, off the
     * main thread.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    public LiveData<List<EntitySummary>> lagrangeList;

    public LagrangeRepository(Context context) {
        database = AppDatabase.getInstance(context);
        LagrangeDaoImpl dao = (LagrangeDaoImpl) database.lagrangeDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lagrange ORDER BY x ASC", 0);
        lagrangeList = dao.database.getInvalidationTracker().createLiveData(new String[]{"lagrange"}, false, new LagrangeQuery(dao, query));
    }
}

/*
 * Opens the app database and builds a LiveData list of onedimens rows, newest date first, that
 * re-runs OneDimensQuery whenever Room reports the onedimens table changed while the list is
 * observed.
 */
package app.dao;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.calc.model.FenmeDexEntity;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.tortevex.dev4life.noisuy.databases.AppDatabase;

public class OneDimensRepository {

    public static OneDimensRepository instance;
    public AppDatabase database;
    public Executor executor = Executors.newSingleThreadExecutor();
    public LiveData<List<FenmeDexEntity>> onedimensList;

    public OneDimensRepository(Context context) {
        database = AppDatabase.getInstance(context);
        OneDimensDaoImpl dao = (OneDimensDaoImpl) database.oneDimensDao();
        // Zero arguments, matching the query text, which has no placeholders. OneDimensQuery
        // releases this object when it is finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onedimens ORDER BY date DESC", 0);
        onedimensList = dao.database.getInvalidationTracker().createLiveData(new String[]{"onedimens"}, false, new OneDimensQuery(dao, query));
    }
}

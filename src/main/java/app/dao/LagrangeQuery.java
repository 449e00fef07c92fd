/*
 * Loads every lagrange row for a LiveData query: call() runs the held query, maps each cursor row
 * to an EntitySummary and returns the list, and finalize() hands the query back with release(). An
 * empty result gives an empty list.
 */
package app.dao;

import android.database.Cursor;

import app.calc.model.EntitySummary;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LagrangeQuery implements Callable {
    public final LagrangeDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        List list;
        try {
            // Each lookup throws if the result has no id, x or y column, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int xIndex = CursorUtil.getColumnIndexOrThrow(cursor, "x");
            int yIndex = CursorUtil.getColumnIndexOrThrow(cursor, "y");
            list = new ArrayList(cursor.getCount());

            while (true) {
                if (!cursor.moveToNext()) {
                    break;
                }

                EntitySummary entitySummary = new EntitySummary();
                // getInt yields 0 for a NULL id, and x and y land in title and body, mirroring how
                // the insertion adapter binds them.
                entitySummary.id = cursor.getInt(idIndex);
                entitySummary.title = cursor.getString(xIndex);
                entitySummary.body = cursor.getString(yIndex);
                list.add(entitySummary);
            }
        }
        finally {
            // Closing in finally frees the cursor even when a column lookup or row read throws.
            cursor.close();
        }

        return list;
    }

    @Override
    public void finalize() {
        // This runs only when the object is garbage collected, so when release() happens cannot be
        // predicted.
        this.query.release();
    }

    public LagrangeQuery(LagrangeDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}

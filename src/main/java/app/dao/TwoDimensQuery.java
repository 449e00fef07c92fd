/*
 * Loads every twodimens row for a LiveData query: call() runs the held query, turns each cursor
 * row into a TwoDimenEntity through its constructor and returns the list, and finalize() releases
 * the query. An empty result gives an empty list.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.calc.util.Utils;

import app.calc.model.TwoDimenEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TwoDimensQuery implements Callable {
    public final TwoDimensDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        List list;
        try {
            // Each lookup throws if the result lacks that column, so a renamed column fails here
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int x1Index = CursorUtil.getColumnIndexOrThrow(cursor, "x1");
            int x2Index = CursorUtil.getColumnIndexOrThrow(cursor, "x2");
            int y1Index = CursorUtil.getColumnIndexOrThrow(cursor, "y1");
            int y2Index = CursorUtil.getColumnIndexOrThrow(cursor, "y2");
            int xIndex = CursorUtil.getColumnIndexOrThrow(cursor, "x");
            int yIndex = CursorUtil.getColumnIndexOrThrow(cursor, "y");
            int x1y1Index = CursorUtil.getColumnIndexOrThrow(cursor, "x1y1");
            int x2y1Index = CursorUtil.getColumnIndexOrThrow(cursor, "x2y1");
            int x1y2Index = CursorUtil.getColumnIndexOrThrow(cursor, "x1y2");
            int x2y2Index = CursorUtil.getColumnIndexOrThrow(cursor, "x2y2");
            int resultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "result");
            // Sized to the cursor's row count, so adding every row never regrows the list.
            list = new ArrayList(cursor.getCount());

            // Each pass moves to the next row. moveToNext returns false after the last row, or at
            // once when there are none.
            while(true) {
                if (!cursor.moveToNext()) {
                    break;
                }

                // isNull is checked first because getLong on a NULL column returns 0, which would
                // reach Utils.toDate as a value instead of null. The eleven strings follow the
                // constructor's position order, with x2y1 before x1y2. Swapping any two still
                // compiles and silently moves data between fields.
                TwoDimenEntity entity = new TwoDimenEntity(cursor.getInt(idIndex),
                        Utils.toDate(cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex)),
                        cursor.getString(x1Index),
                        cursor.getString(x2Index),
                        cursor.getString(y1Index),
                        cursor.getString(y2Index),
                        cursor.getString(xIndex),
                        cursor.getString(yIndex),
                        cursor.getString(x1y1Index),
                        cursor.getString(x2y1Index),
                        cursor.getString(x1y2Index),
                        cursor.getString(x2y2Index),
                        cursor.getString(resultIndex));
                // getInt gives 0 for a NULL id and getString gives null for a NULL text column, so
                // missing values reach the entity as 0 or null.
                list.add(entity);
            }
        } finally {
            // Closing in finally frees the cursor even when a lookup or row read throws. The
            // exception then leaves call() without a list.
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

    public TwoDimensQuery(TwoDimensDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}

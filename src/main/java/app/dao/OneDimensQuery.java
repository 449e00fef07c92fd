package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.calc.util.Utils;

import app.calc.model.FenmeDexEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query into a new list of FenmeDexEntity. An empty result gives an empty
 * list.
 */
public class OneDimensQuery implements Callable {
    public final OneDimensDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        List list;
        try {

            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int x1Index = CursorUtil.getColumnIndexOrThrow(cursor, "x1");
            int x2Index = CursorUtil.getColumnIndexOrThrow(cursor, "x2");
            int y1Index = CursorUtil.getColumnIndexOrThrow(cursor, "y1");
            int y2Index = CursorUtil.getColumnIndexOrThrow(cursor, "y2");
            int xIndex = CursorUtil.getColumnIndexOrThrow(cursor, "x");
            int yIndex = CursorUtil.getColumnIndexOrThrow(cursor, "y");
            // Sized to the row count so the list does not grow while filling.
            list = new ArrayList(cursor.getCount());

            while(true) {
                if (!cursor.moveToNext()) {
                    break;
                }

                // isNull is checked first because getLong on a NULL column returns 0, which would
                // reach Utils.toDate as a value instead of null. The remaining arguments follow the
                // constructor's position order, so two swapped strings still compile.
                FenmeDexEntity entity = new FenmeDexEntity(cursor.getInt(idIndex),
                        Utils.toDate(cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex)),
                        cursor.getString(x1Index),
                        cursor.getString(x2Index),
                        cursor.getString(y1Index),
                        cursor.getString(y2Index),
                        cursor.getString(xIndex),
                        cursor.getString(yIndex));
                list.add(entity);
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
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

    public OneDimensQuery(OneDimensDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}

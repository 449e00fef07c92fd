package app.dao;

import android.database.Cursor;

import b.w.k;
import b.z.y;

import app.calc.model.TwoDimenEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query into a new list of TwoDimenEntity. An empty result gives an empty
 * list.
 */
public class TwoDimensQuery implements Callable {
    public final TwoDimensDaoImpl dao;
    public final k query;

    @Override
    public Object call() {
        Cursor cursor = b.w.p.a_2.a(this.dao.database, this.query, false);
        List list;
        try {
            int idIndex = a.a.a.a.a_2.a(cursor, "id");
            int dateIndex = a.a.a.a.a_2.a(cursor, "date");
            int x1Index = a.a.a.a.a_2.a(cursor, "x1");
            int x2Index = a.a.a.a.a_2.a(cursor, "x2");
            int y1Index = a.a.a.a.a_2.a(cursor, "y1");
            int y2Index = a.a.a.a.a_2.a(cursor, "y2");
            int xIndex = a.a.a.a.a_2.a(cursor, "x");
            int yIndex = a.a.a.a.a_2.a(cursor, "y");
            int x1y1Index = a.a.a.a.a_2.a(cursor, "x1y1");
            int x2y1Index = a.a.a.a.a_2.a(cursor, "x2y1");
            int x1y2Index = a.a.a.a.a_2.a(cursor, "x1y2");
            int x2y2Index = a.a.a.a.a_2.a(cursor, "x2y2");
            int resultIndex = a.a.a.a.a_2.a(cursor, "result");
            // Sized to the row count so the list does not grow while filling.
            list = new ArrayList(cursor.getCount());

            while(true) {
                if (!cursor.moveToNext()) {
                    break;
                }

                // isNull is checked first because getLong on a NULL column returns 0, which would
                // reach y.a as a value instead of null. The eleven strings follow the
                // constructor's position order, with x2y1 before x1y2. Swapping any two still
                // compiles and silently moves data between fields.
                TwoDimenEntity entity = new TwoDimenEntity(cursor.getInt(idIndex),
                        y.a(cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex)),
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
                ((List)list).add(entity);
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
            cursor.close();
        }

        return list;
    }

    @Override
    public void finalize() {
        // This runs only when the object is garbage collected, so when query.b() happens cannot be
        // predicted.
        this.query.b();
    }

    public TwoDimensQuery(TwoDimensDaoImpl dao, k query) {
        this.dao = dao;
        this.query = query;
    }
}

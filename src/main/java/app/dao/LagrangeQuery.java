package app.dao;

import android.database.Cursor;

import app.calc.model.EntitySummary;

import b.w.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query into a new list of EntitySummary. An empty result gives an empty
 * list, never null.
 */
public class LagrangeQuery implements Callable {
    public final LagrangeDaoImpl dao;
    public final k query;

    @Override
    public Object call() {
        Cursor cursor = b.w.p.a_2.a(this.dao.database, this.query, false);
        List list;
        try {
            int idIndex = a.a.a.a.a_2.a(cursor, "id");
            int xIndex = a.a.a.a.a_2.a(cursor, "x");
            int yIndex = a.a.a.a.a_2.a(cursor, "y");
            // Sized to the row count so the list does not grow while filling.
            list = new ArrayList(cursor.getCount());

            while (true) {
                if (!cursor.moveToNext()) {
                    break;
                }

                EntitySummary entitySummary = new EntitySummary();
                entitySummary.id = cursor.getInt(idIndex);
                entitySummary.x = cursor.getString(xIndex);
                entitySummary.y = cursor.getString(yIndex);
                ((List) list).add(entitySummary);
            }
        }
        finally {
            // Closed in finally so the cursor is released even if a column lookup or read throws.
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

    public LagrangeQuery(LagrangeDaoImpl dao, k query) {
        this.dao = dao;
        this.query = query;
    }
}

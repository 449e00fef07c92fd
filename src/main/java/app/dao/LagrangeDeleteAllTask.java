/*
 * Empties the lagrange table in one transaction on the calling thread, using the DAO's shared
 * delete-all statement and releasing it afterwards.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

public class LagrangeDeleteAllTask implements Runnable{
    public final LagrangeRepository repository;

    public LagrangeDeleteAllTask(LagrangeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        LagrangeDao lagrangeDao = repository.database.lagrangeDao();
        // The cast assumes the DAO is LagrangeDaoImpl. Any other implementation throws
        // ClassCastException.
        LagrangeDaoImpl impl = (LagrangeDaoImpl) lagrangeDao;
        impl.database.assertNotMainThread();
        SupportSQLiteStatement statement = impl.deleteAllStatement.acquire();

        // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // transaction back.
        impl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
            // Only the statement deleteAllStatement hands out has its in-use flag cleared, as in the
            // single-row delete.
            impl.deleteAllStatement.release(statement);

        }
    }
}

package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

public class LagrangeDeleteTask implements Runnable {
    public final LagrangeRepository repository;
    public final int id;

    public LagrangeDeleteTask(LagrangeRepository repository, int id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public void run() {
        LagrangeDao lagrangeDao = repository.database.lagrangeDao();
        // lagrangeDao() must return a LagrangeDaoImpl, or this cast throws ClassCastException.
        LagrangeDaoImpl impl = (LagrangeDaoImpl) lagrangeDao;
        impl.database.assertNotMainThread();
        // The id is bound before beginTransaction() runs, so a bind failure opens no transaction.
        SupportSQLiteStatement statement = impl.deleteStatement.acquire();
        statement.bindLong(1, id);

        impl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
            // Only the statement deleteStatement hands out has its in-use flag cleared. Any other
            // statement is left untouched.
            impl.deleteStatement.release(statement);
        }
    }
}

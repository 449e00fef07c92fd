package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

public class TwoDimensDeleteTask implements Runnable {
    public final TwoDimensRepository repository;
    public final int id;

    public TwoDimensDeleteTask(TwoDimensRepository repository, int id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public void run() {
        TwoDimensDao twoDimensDao = repository.database.twoDimensDao();
        // twoDimensDao() must return a TwoDimensDaoImpl, or this cast throws ClassCastException.
        TwoDimensDaoImpl impl = (TwoDimensDaoImpl) twoDimensDao;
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

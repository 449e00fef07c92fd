package app.dao;

import androidx.room.SharedSQLiteStatement;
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
        // The id is bound before c() runs. A bind failure therefore leaves c() and e() unrun.
        SupportSQLiteStatement statement = impl.deleteStatement.acquire();
        statement.bindLong(1, id);
        impl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
            SharedSQLiteStatement sharedStatement = impl.deleteStatement;
            // Only the statement that is the shared field c has its flag cleared. Any other
            // statement is left untouched.
            sharedStatement.release(statement);
        }
    }
}

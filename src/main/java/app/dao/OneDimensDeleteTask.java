package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class OneDimensDeleteTask implements Runnable{
    public final OneDimensRepository repository;
    public final int id;

    public OneDimensDeleteTask(OneDimensRepository repository, int id) {
        this.repository = repository;
        this.id =id;
    }

    @Override
    public void run() {
        OneDimensDao onedimensDao = repository.database.oneDimensDao();
        // oneDimensDao() must return a OneDimensDaoImpl, or this cast throws ClassCastException.
        OneDimensDaoImpl impl = (OneDimensDaoImpl) onedimensDao;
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

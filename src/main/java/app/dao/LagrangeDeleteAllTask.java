package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class LagrangeDeleteAllTask implements Runnable{
    public final LagrangeRepository repository;

    public LagrangeDeleteAllTask(LagrangeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        LagrangeDao lagrangeDan = repository.database.lagrangeDao();
        // lagrangeDao() must return a LagrangeDaoImpl, or this cast throws ClassCastException.
        LagrangeDaoImpl impl = (LagrangeDaoImpl) lagrangeDan;
        impl.database.assertNotMainThread();
        // Takes no parameters, so nothing is bound before the delete runs.
        SupportSQLiteStatement statement = impl.deleteAllStatement.acquire();

        impl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
            SharedSQLiteStatement sharedStatement = impl.deleteAllStatement;
            // The flag is cleared only when the statement is the shared field c, matching the
            // single-row delete.
            sharedStatement.release(statement);

        }
    }
}

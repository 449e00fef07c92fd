/*
 * Writes one EntitySummary into the lagrange table through the DAO's insertion adapter, inside a
 * transaction on the calling thread.
 */
package app.dao;

import app.calc.model.EntitySummary;

public class LagrangeInsertTask implements Runnable{
    public final LagrangeRepository repository;
    public final EntitySummary lagrange;

    public LagrangeInsertTask(LagrangeRepository repository, EntitySummary lagrange){
        this.repository = repository;
        this.lagrange = lagrange;
    }

    @Override
    public void run() {
        LagrangeDao lagrangeDao = repository.database.lagrangeDao();
        LagrangeDaoImpl impl = (LagrangeDaoImpl) lagrangeDao;
        // Room throws here when the task runs on the main thread, unless the database was built to
        // allow main-thread queries, so the task belongs on a background thread.
        impl.database.assertNotMainThread();
        impl.database.beginTransaction();
        try {
            impl.insertionAdapter.insert(lagrange);
            impl.database.setTransactionSuccessful();
        } finally {
            // In finally, so endTransaction() always follows beginTransaction(), while
            // setTransactionSuccessful() is skipped if the insert throws.
            impl.database.endTransaction();
        }
    }
}

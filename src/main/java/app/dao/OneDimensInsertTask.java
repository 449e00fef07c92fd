/*
 * Writes one FenmeDexEntity into the onedimens table through the DAO's insertion adapter, inside
 * one transaction on the calling thread.
 */
package app.dao;

import app.calc.model.FenmeDexEntity;

public class OneDimensInsertTask implements Runnable {
    public final OneDimensRepository repository;
    public final FenmeDexEntity onedimens;
    public OneDimensInsertTask( OneDimensRepository repository, FenmeDexEntity onedimens) {
        this.repository = repository;
        this.onedimens = onedimens;
    }

    @Override
    public void run() {
        OneDimensDao onedimensDao = repository.database.oneDimensDao();
        // The cast assumes the DAO is OneDimensDaoImpl. Any other implementation throws
        // ClassCastException before the transaction begins.
        OneDimensDaoImpl impl = (OneDimensDaoImpl) onedimensDao;
        // Room throws here on the main thread unless main-thread queries are allowed.
        impl.database.assertNotMainThread();
        impl.database.beginTransaction();
        try {
            impl.insertionAdapter.insert(onedimens);
            impl.database.setTransactionSuccessful();
        } finally {
            // In finally, so endTransaction() always follows beginTransaction(), while
            // setTransactionSuccessful() is skipped if the insert throws.
            impl.database.endTransaction();
        }
    }
}

/*
 * Writes one TwoDimenEntity into the twodimens table through the DAO's insertion adapter, inside
 * one transaction on the calling thread.
 */
package app.dao;

import app.calc.model.TwoDimenEntity;

public class TwoDimensInsertTask implements Runnable {
    public final TwoDimensRepository repository;
    public final TwoDimenEntity twodimens;

    public TwoDimensInsertTask(TwoDimensRepository repository, TwoDimenEntity twodimens) {
        this.repository = repository;
        this.twodimens = twodimens;
    }

    @Override
    public void run() {
        TwoDimensDao twoDimensDao = repository.database.twoDimensDao();
        // The cast is how the task reaches insertionAdapter, since TwoDimensDao declares nothing.
        // Any other implementation throws ClassCastException.
        TwoDimensDaoImpl impl = (TwoDimensDaoImpl) twoDimensDao;
        // Room throws here on the main thread unless main-thread queries are allowed.
        impl.database.assertNotMainThread();
        impl.database.beginTransaction();
        try {
            impl.insertionAdapter.insert(twodimens);
            impl.database.setTransactionSuccessful();
        } finally {
            // In finally, so endTransaction() always follows beginTransaction(), while
            // setTransactionSuccessful() is skipped if the insert throws.
            impl.database.endTransaction();
        }
    }

}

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
        // lagrangeDao() must return a LagrangeDaoImpl, or this cast throws ClassCastException.
        LagrangeDaoImpl impl = (LagrangeDaoImpl) lagrangeDao;
        impl.database.b();
        impl.database.c();
        try {
            impl.insertionAdapter.a(lagrange);
            impl.database.m();
        } finally {
            // In finally, so e() always follows c(). m() is skipped if the insert throws.
            impl.database.e();
        }
    }
}

package app.dao;

import b.w.m;
import b.y.a.f.e;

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
        impl.database.b();
        // Takes no parameters, so nothing is bound before the delete runs.
        e statement = impl.deleteAllStatement.a();

        impl.database.c();
        try {
            statement.a();
            impl.database.m();
        } finally {
            impl.database.e();
            m sharedStatement = impl.deleteAllStatement;
            // The flag is cleared only when the statement is the shared field c, matching the
            // single-row delete.
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }

        }
    }
}

package app.dao;

import b.w.m;
import b.y.a.f.e;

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
        impl.database.b();
        // The id is bound before c() runs. A bind failure therefore leaves c() and e() unrun.
        e statement = impl.deleteStatement.a();
        statement.b.bindLong(1, id);
        impl.database.c();
        try {
            statement.a();
            impl.database.m();
        } finally {
            impl.database.e();
            m sharedStatement = impl.deleteStatement;
            // Only the statement that is the shared field c has its flag cleared. Any other
            // statement is left untouched.
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }
    }
}

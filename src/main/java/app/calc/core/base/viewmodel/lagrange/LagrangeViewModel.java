/*
 * Exposes the stored Lagrange points as LiveData and queues each save, delete and reset as a task
 * on the repository's executor instead of writing at once. Every instance shares one
 * LagrangeRepository, which the first view model creates under a class lock, so every screen
 * observes the same list.
 */
package app.calc.core.base.viewmodel.lagrange;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.calc.model.EntitySummary;
import app.dao.LagrangeDeleteAllTask;
import app.dao.LagrangeDeleteTask;
import app.dao.LagrangeInsertTask;
import app.dao.LagrangeRepository;

/**
 * The Lagrange points over the shared LagrangeRepository. Saving a point that has an id replaces it.
 */
public class LagrangeViewModel extends AndroidViewModel {
    public LagrangeRepository repository;
    public LiveData<List<EntitySummary>> pointList;

    public LagrangeViewModel(Application application) {
        super(application);
        // The lock on the class stops two view models built at the same moment from each creating
        // a repository.
        synchronized (LagrangeRepository.class) {
            if (LagrangeRepository.instance == null) {
                LagrangeRepository.instance = new LagrangeRepository(application);
            }
        }
        repository = LagrangeRepository.instance;
        pointList = repository.lagrangeList;
    }

    public void save(EntitySummary point) {
        repository.executor.execute(new LagrangeInsertTask(repository, point));
    }

    public void deletePoint(int id) {
        repository.executor.execute(new LagrangeDeleteTask(repository, id));
    }

    public void reset() {
        repository.executor.execute(new LagrangeDeleteAllTask(repository));
    }
}

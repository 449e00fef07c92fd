/*
 * Despite its name, a view model: it exposes the one-dimension results LiveData from the shared
 * OneDimensRepository and queues inserts and deletions by id on that repository's executor.
 * Whichever view model is built first creates the repository under a class lock, and later
 * instances reuse it.
 */
package app.calc.noisuy.main.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.calc.model.FenmeDexEntity;
import app.dao.OneDimensDeleteTask;
import app.dao.OneDimensInsertTask;
import app.dao.OneDimensRepository;

/**
 * The one-dimension calculator's stored results, newest first, over the shared OneDimensRepository.
 */
public class ResultRepository extends AndroidViewModel {
    public OneDimensRepository repository;
    public LiveData<List<FenmeDexEntity>> savedEntities;

    public ResultRepository(Application application) {
        super(application);
        synchronized (OneDimensRepository.class) {
            if (OneDimensRepository.instance == null) {
                OneDimensRepository.instance = new OneDimensRepository(application);
            }
        }
        repository = OneDimensRepository.instance;
        savedEntities = repository.onedimensList;
    }

    /**
     * Returns before the task runs, so the new row reaches savedEntities later, not by the time
     * this call returns.
     */
    public void insert(FenmeDexEntity entity) {
        repository.executor.execute(new OneDimensInsertTask(repository, entity));
    }

    public void deleteById(int id) {
        repository.executor.execute(new OneDimensDeleteTask(repository, id));
    }
}

/*
 * Gives the two-dimension screens their stored results as LiveData from the shared
 * TwoDimensRepository and queues inserts and deletions by id on its executor instead of writing at
 * once. The first view model built creates the repository under a class lock, and every later one
 * reuses it.
 */
package app.calc.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.calc.model.TwoDimenEntity;
import app.dao.TwoDimensDeleteTask;
import app.dao.TwoDimensInsertTask;
import app.dao.TwoDimensRepository;

/**
 * The two-dimension calculator's stored results, newest first, over the shared TwoDimensRepository.
 */
public class EntityViewModel extends AndroidViewModel {
    public TwoDimensRepository repository;
    public LiveData<List<TwoDimenEntity>> entities;

    public EntityViewModel(Application application) {
        super(application);
        synchronized (TwoDimensRepository.class) {
            if (TwoDimensRepository.instance == null) {
                TwoDimensRepository.instance = new TwoDimensRepository(application);
            }
        }
        repository = TwoDimensRepository.instance;
        entities = repository.twodimensList;
    }

    public void insert(TwoDimenEntity entity) {
        repository.executor.execute(new TwoDimensInsertTask(repository, entity));
    }

    /**
     * Deletion is by row id, so the caller passes the id of an entity already read from entities.
     */
    public void deleteById(int id) {
        repository.executor.execute(new TwoDimensDeleteTask(repository, id));
    }
}

/*
 * Shows stored FenmeDexEntity results in a vertical RecyclerView. The items list starts empty in
 * the constructor; SavedListObserver, attached to the repository's savedEntities in onViewCreated,
 * refills it on each emission and then creates or notifies the adapter.
 */
package app.fenmedex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import saved.history.ui.FenmeDexSavedAdapter;
import app.calc.noisuy.main.data.ResultRepository;
import app.calc.model.FenmeDexEntity;
import net.tortevex.dev4life.noisuy.R;

import java.util.ArrayList;
import java.util.List;

public class SavedListFragment extends Fragment implements FenmeDexSavedAdapter.FenmeDexSavedCallback {

    public RecyclerView recyclerView;
    /**
     * The observer hands this same list to the adapter it creates, so the list is refilled in
     * place rather than replaced.
     */
    public List<FenmeDexEntity> items;

    public ResultRepository viewModel;

    public RecyclerView.Adapter adapter;

    public SavedListFragment() {
        this.items = new ArrayList<FenmeDexEntity>();
    }

    //region Overrided Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_one_dimen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Fixed size tells RecyclerView that changes to the items do not change its own
        // dimensions.
        this.recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);

        SavedListObserver observer = new SavedListObserver(SavedListFragment.this);

        // Obtained from this fragment's own view model scope, like the repository in the
        // calculation fragment.
        viewModel = ViewModelProviders.of(SavedListFragment.this).get(ResultRepository.class);
        // The view is the lifecycle owner, so updates are delivered only while it is at least
        // started, and the observer goes with the view.
        viewModel.savedEntities.observe(getViewLifecycleOwner(),observer);
    }
    //endregion
}

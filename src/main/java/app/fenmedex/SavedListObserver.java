package app.fenmedex;

import androidx.lifecycle.Observer;

import saved.history.ui.FenmeDexSavedAdapter;
import app.calc.model.FenmeDexEntity;

import java.util.List;

/**
 * Copies each emitted list into the fragment's items. The adapter is created on the first emission
 * to each new view around that same list, and later emissions only notify it.
 */
public class SavedListObserver implements Observer<List<FenmeDexEntity>> {

    public final SavedListFragment fragment;

    public SavedListObserver(SavedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FenmeDexEntity> list) {
        this.fragment.items.clear();
        this.fragment.items.addAll(list);

        if(this.fragment.recyclerView.getAdapter() == null){
            this.fragment.adapter = new FenmeDexSavedAdapter(this.fragment.items, this.fragment.getContext(),fragment);
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        }else{
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}

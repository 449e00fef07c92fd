/*
 * Click handler for a saved row's delete button. It casts the adapter's callback to
 * SavedListFragment, logs that fragment's list size and the entity id, deletes the entity by id
 * through the fragment's view model and asks the fragment's adapter to redraw.
 */
package saved.history.ui;

import android.util.Log;
import android.view.View;

import app.calc.model.FenmeDexEntity;
import app.fenmedex.SavedListFragment;

public class FenmeDexEditClickListener implements View.OnClickListener{
    public final FenmeDexSavedAdapter adapter;
    public final FenmeDexEntity entity;

    public FenmeDexEditClickListener(FenmeDexSavedAdapter adapter, FenmeDexEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
       FenmeDexSavedAdapter.FenmeDexSavedCallback ic = adapter.callback;
       int id = entity.id;
       // Throws ClassCastException if the callback is any FenmeDexSavedCallback other than a
       // SavedListFragment.
       SavedListFragment mf = (SavedListFragment) ic;
       Log.i("calclog.example", "list size: " + mf.items.size() );
       Log.i("calclog.example", "id: "+id);
       mf.viewModel.deleteById(id);
       mf.adapter.notifyDataSetChanged();
        Log.i("calclog.example","onClick: id of entity "+ entity.id);
    }
}

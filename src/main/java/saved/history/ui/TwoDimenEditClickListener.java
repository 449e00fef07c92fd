/*
 * Click handler for a two-dimension saved row's delete button. It casts the adapter's callback to
 * SavedEntityFragment, deletes the entity by id through that fragment's view model, asks the
 * fragment's adapter to redraw and logs the id.
 */
package saved.history.ui;

import android.util.Log;
import android.view.View;

import app.calc.model.TwoDimenEntity;
import app.calc.ui.SavedEntityFragment;

public class TwoDimenEditClickListener implements View.OnClickListener {
    public final TwoDimenSavedAdapter adapter;
    public final TwoDimenEntity entity;

    public TwoDimenEditClickListener(TwoDimenSavedAdapter adapter, TwoDimenEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }



    @Override
    public void onClick(View v) {
        TwoDimenSavedAdapter.TwoDimenSavedCallback ic = adapter.callback;

        int id = entity.id;
        // Throws ClassCastException if the callback is not a SavedEntityFragment.
        SavedEntityFragment mf = (SavedEntityFragment) ic;
        mf.viewModel.deleteById(id);
        mf.adapter.notifyDataSetChanged();
        Log.i("calclog.example","onClick: id of entity "+ entity.id);
    }
}

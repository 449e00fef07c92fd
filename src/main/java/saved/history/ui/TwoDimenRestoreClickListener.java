/*
 * Click handler for a two-dimension saved row's restore button. It looks up the entity at the
 * bound position in the fragment's entity list and sends it, wrapped in a Bundle, as a local
 * broadcast within the app.
 */
package saved.history.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.calc.ui.SavedEntityFragment;

public class TwoDimenRestoreClickListener implements View.OnClickListener {
    public final TwoDimenSavedAdapter adapter;
    public final int position;
    public TwoDimenRestoreClickListener(TwoDimenSavedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }



    @Override
    public void onClick(View v) {
        TwoDimenSavedAdapter.TwoDimenSavedCallback ic = adapter.callback;
        // This is the position captured when the row was bound, and it indexes mf.entities as that
        // list stands at click time.
        int layoutPosition = position;
        SavedEntityFragment mf = (SavedEntityFragment) ic;
        Intent intent = new Intent("restore message two dimen");
        Bundle bundle = new Bundle();
        bundle.putSerializable("object entity two dimen", mf.entities.get(layoutPosition));
        // A receiver must register for the action "restore message two dimen", read the Bundle
        // under "id entity two dimen", then read the entity from it under "object entity two
        // dimen".
        intent.putExtra("id entity two dimen", bundle);
        LocalBroadcastManager.getInstance(mf.getContext()).sendBroadcast(intent);
    }
}

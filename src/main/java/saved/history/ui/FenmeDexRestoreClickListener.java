/*
 * Click handler for a saved row's restore button. It looks up the entity at the bound position in
 * the fragment's item list and sends it, wrapped in a Bundle, as a local broadcast within the app.
 */
package saved.history.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.fenmedex.SavedListFragment;

public class FenmeDexRestoreClickListener implements View.OnClickListener{
    public final FenmeDexSavedAdapter adapter;
    public final int position;

    public FenmeDexRestoreClickListener(FenmeDexSavedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FenmeDexSavedAdapter.FenmeDexSavedCallback ic = adapter.callback;
        // This is the position captured when the row was bound, and it indexes mf.items as that
        // list stands at click time.
        int layoutPosition = position;
        SavedListFragment mf = (SavedListFragment) ic;
        Intent intent = new Intent("restore message one dimen");
        Bundle bundle = new Bundle();
        bundle.putSerializable("object entity one dimen", mf.items.get(layoutPosition));
        // A receiver must register for the action "restore message one dimen", read the Bundle
        // under "id entity one dimen", then read the entity from it under "object entity one
        // dimen".
        intent.putExtra("id entity one dimen", bundle);
        LocalBroadcastManager.getInstance(mf.getContext()).sendBroadcast(intent);
    }
}

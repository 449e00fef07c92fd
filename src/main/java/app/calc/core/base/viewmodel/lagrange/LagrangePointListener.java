package app.calc.core.base.viewmodel.lagrange;

import androidx.lifecycle.Observer;

import java.util.List;

import app.calc.model.EntitySummary;
import net.tortevex.dev4life.noisuy.ui.lagrange.LagrangeFragment;
import saved.history.ui.ItemMenuAdapter;

/**
 * Refills the fragment's points in place. The adapter is created around that list on the first
 * emission to each new view, and later emissions only notify it.
 */
public class LagrangePointListener implements Observer<List<EntitySummary>> {
    public final LagrangeFragment fragment;

    public LagrangePointListener(LagrangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<EntitySummary> list) {
        fragment.points.clear();
        fragment.points.addAll(list);
        if (fragment.pointRecyclerView.getAdapter() == null) {
            fragment.adapter = new ItemMenuAdapter(fragment.points, fragment.getContext(), fragment);
            fragment.pointRecyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

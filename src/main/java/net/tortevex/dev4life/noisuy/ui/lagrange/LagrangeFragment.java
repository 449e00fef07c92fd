/*
 * Lets the user build a list of interpolation points and evaluate the Lagrange polynomial at an
 * entered x. onCreateView binds the views and subscribes a LagrangePointListener, given this
 * fragment, to the view model's point list. onViewCreated wires the buttons: add-data opens an
 * input dialog, reset goes through the view model, and calculate evaluates over points and writes
 * the result into the y field. The list adapter calls back onItemEdit and onItemDelete, which open
 * an edit dialog for the matching point or delete it through the view model.
 */
package net.tortevex.dev4life.noisuy.ui.lagrange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.util.Utils;

import com.google.android.material.textfield.TextInputEditText;

import app.lagrange.LagrangeEditFragment;
import app.lagrange.LagrangeInputFragment;
import app.calc.model.EntitySummary;
import app.calc.core.base.viewmodel.lagrange.LagrangeViewModel;
import app.calc.core.base.viewmodel.lagrange.LagrangePointListener;
import saved.history.ui.ItemMenuAdapter;

import net.tortevex.dev4life.noisuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment to calculating for single variable
 */
public class LagrangeFragment extends Fragment implements ItemMenuAdapter.ItemActionListener {

    public TextInputEditText xInput, yInput;
    public RecyclerView pointRecyclerView;
    public RecyclerView.Adapter adapter;
    public LagrangeViewModel viewModel;

    public AppCompatButton initDataButton, calculateButton, resetButton;
    /**
     * The points that calculate reads; the list starts empty, so a calculation before any data
     * only shows a snackbar.
     */
    public List<EntitySummary> points = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lagrange, container, false);

        initDataButton = root.findViewById(R.id.btnInitData);
        calculateButton = root.findViewById(R.id.btnCalculate);
        resetButton = root.findViewById(R.id.btnReset);

        xInput = root.findViewById(R.id.ed_x);
        yInput = root.findViewById(R.id.ed_y);

        pointRecyclerView = root.findViewById(R.id.pointRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        pointRecyclerView.setHasFixedSize(true);
        pointRecyclerView.setLayoutManager(layoutManager);
        LagrangePointListener pointListener = new LagrangePointListener(this);

        // The view model is scoped to this fragment, so the point list survives configuration
        // changes for as long as the fragment lives.
        viewModel = ViewModelProviders.of(this)
                .get(LagrangeViewModel.class);

        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // the listener is not driven while no view exists.
        viewModel.pointList.observe(getViewLifecycleOwner(), pointListener);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initDataButton.setOnClickListener(v -> new LagrangeInputFragment().show(getChildFragmentManager(), "input lagrange fragment"));
        resetButton.setOnClickListener(v -> viewModel.reset());
        xInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit that leaves the field empty, for example deleting its last
                // character, and only warns; it does not block the calculate button.
                if(s.toString().isEmpty()){
                    Utils.showToast(getContext(),
                            getString(R.string.not_empty_input));
                }
            }
        });
        calculateButton.setOnClickListener(v -> {
            if(points.size() <= 0) {
                Utils.showSnackbar(v, LagrangeFragment.this.getString(R.string.do_not_create_data));
            } else {
                String x = xInput.getText().toString();
                boolean valid = x != null && !x.isEmpty();
                if(valid) {
                    try{
                        // The text is parsed again here; input such as "1,5" or "-" makes
                        // parseDouble throw, and the catch turns that, or any exception from the
                        // evaluation, into a review-input snackbar.
                        double y_rs = Utils.evaluateLagrange(points,
                                Double.parseDouble(xInput.getText().toString()));
                        // String concatenation shows the double in Java's default form, for
                        // example 3.0 rather than 3.
                        yInput.setText(""+y_rs);
                    }catch (Exception ex) {
                        Log.i("calc.example", ex.getMessage());
                        Utils.showSnackbar(v, LagrangeFragment.this.getString(R.string.review_input_user));
                    }
                } else {
                    Utils.showSnackbar(v, LagrangeFragment.this.getString(R.string.x_input_empty));
                }
            }
        });
    }

    @Override
    public void onItemEdit(int pos) {
        // The loop keeps the last point whose id equals pos, so pos is matched as an id, not a
        // list index; with no match the dialog receives a null "point" argument.
        EntitySummary entity = null;
        for(EntitySummary _p : points) {
            if(_p.id == pos) {
                entity = _p;
            }
        }
        LagrangeEditFragment lagrangeEditFragment = new LagrangeEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("point", entity);
        lagrangeEditFragment.setArguments(bundle);
        lagrangeEditFragment.show(getChildFragmentManager(), "edit lagrange point");
    }

    @Override
    public void onItemDelete(int pos) {
        // The position is handed straight to the view model, which decides which point it removes.
        viewModel.deletePoint(pos);
    }
}

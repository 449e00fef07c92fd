/*
 * Dialog that edits one x/y point: the EntitySummary passed in the arguments under "point" fills
 * the two inputs, with its title holding x and its body holding y. On insert both inputs must be
 * non-empty; the same point object is then updated and passed to LagrangeViewModel.save, followed
 * by a success or review-input toast. Without arguments the dialog shows an error toast and
 * cancels itself. Each input also shows a toast whenever its text becomes empty.
 */
package app.lagrange;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.calc.model.EntitySummary;
import app.calc.core.base.viewmodel.lagrange.LagrangeViewModel;
import net.tortevex.dev4life.noisuy.R;

import app.calc.util.Utils;

public class LagrangeEditFragment extends DialogFragment {

    public AppCompatEditText xInput, yInput;
    public AppCompatButton insertButton, closeButton;
    public LagrangeViewModel viewModel;
    /**
     * Set only when arguments exist; the insert listener writes into this object and saves it.
     */
    public EntitySummary point;

    /**
     * Checks only that text is present, not that it is a number, so "1a" passes.
     */
    private boolean isFilled(String value) {
        return value != null && !value.isEmpty();
    }

    //region Overrided Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.lagrange_edit_layout, container, false);

        insertButton = (AppCompatButton) result.findViewById(R.id.btnInsert);
        closeButton = (AppCompatButton) result.findViewById(R.id.btnClose);
        xInput = (AppCompatEditText) result.findViewById(R.id.inputX);
        yInput = (AppCompatEditText) result.findViewById(R.id.inputY);

        // Scoped to this dialog fragment instance.
        viewModel = ViewModelProviders.of(LagrangeEditFragment.this).get(LagrangeViewModel.class);

        //check to found id of point that will edit!
        if (getArguments() != null) {
            // The serializable extra must be an EntitySummary; its title goes to the x field and
            // its body to the y field.
            point = (EntitySummary) getArguments().getSerializable("point");
            xInput.setText(point.title);
            yInput.setText(point.body);
            Log.i("calc.example", "id of point: " + point.toString());
        }else{
            Utils.showToast(getContext(), getString(R.string.lagrange_error_to_get_data));
            // Closes the dialog right after the error toast, so no edit can be made without a
            // point.
            getDialog().cancel();
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });

        insertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Context and message id are chosen per branch so that one showToast call covers
                // both outcomes.
                Context context = null;
                int id = 0;

                if(isFilled(xInput.getText().toString()) && isFilled(yInput.getText().toString())){
                    // Writes into the point received from the arguments rather than a new object,
                    // so save gets that instance with its other fields unchanged.
                    point.title = xInput.getText().toString();
                    point.body = yInput.getText().toString();

                    // The dialog stays open after saving; only the close button cancels it.
                    viewModel.save(point);

                    context = getContext();
                    id = R.string.lagrange_edit_successful;
                }else{
                    context = getContext();
                    id = R.string.review_input_user;
                }

                Utils.showToast(context, getString(id));
            }
        });

        xInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, so deleting the last character shows the toast as soon as
                // the field is empty; it does not block the edit.
                if (s.toString().isEmpty()){
                    Utils.showToast(getContext(), getString(R.string.not_empty_input));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        yInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same empty-field warning for y.
                if (s.toString().isEmpty()){
                    Utils.showToast(getContext(), getString(R.string.not_empty_input));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        return result;
    }
    //endregion

}

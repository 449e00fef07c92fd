/*
 * Dialog for adding a new x/y point: on insert it checks that both inputs are non-empty, stores x
 * as title and y as body in a fresh EntitySummary, and passes it to LagrangeViewModel.save. Empty
 * input gives a review-input toast instead, and each field shows a toast as soon as its text
 * becomes empty. The close button cancels the dialog, while saving leaves it open.
 */
package app.lagrange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class LagrangeInputFragment extends DialogFragment {

    public AppCompatEditText xInput, yInput;
    public AppCompatButton insertButton, closeButton;
    public LagrangeViewModel viewModel;

    /**
     * Checks presence only; no numeric parsing happens before saving.
     */
    private boolean isFilled(String value) {
        return value != null && !value.isEmpty();
    }

    //region Overrided Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.lagrange_input_layout, container, false);

        insertButton = (AppCompatButton) result.findViewById(R.id.btnInsert);
        closeButton = (AppCompatButton) result.findViewById(R.id.btnClose);
        xInput = (AppCompatEditText) result.findViewById(R.id.inputX);
        yInput = (AppCompatEditText) result.findViewById(R.id.inputY);

        // Scoped to this dialog fragment instance.
        viewModel = ViewModelProviders.of(LagrangeInputFragment.this).get(LagrangeViewModel.class);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });

        insertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new entity is built on each click, so each accepted click passes a distinct
                // object to save.
                EntitySummary entity = new EntitySummary();

                if(isFilled(xInput.getText().toString()) && isFilled(yInput.getText().toString())){
                    entity.title = xInput.getText().toString();
                    entity.body = yInput.getText().toString();

                    // No success message is shown and the inputs are not cleared.
                    viewModel.save(entity);

                }else{
                    Utils.showToast(getContext(), getString(R.string.review_input_user));
                }

            }
        });

        xInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on each change that leaves x empty, without blocking it.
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
                // Same warning for y.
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

/*
 * Runs a five-field calculation screen: on the calculate button it reads x1, x2, x, y1 and y2 as
 * text, checks them, passes them as doubles to LagrangeCalculator.interpolate and shows the
 * returned value in the result field. When the saving preference allows, the five inputs, the
 * shown result and a timestamp go into a FenmeDexEntity that is inserted through the
 * ResultRepository view model. A local broadcast receiver, registered in onStart and unregistered
 * in onStop, accepts a stored entity and writes it back into the six fields, so restores are only
 * taken while the fragment is started. Two more buttons copy the result to the clipboard and reset
 * the inputs.
 */
package app.fenmedex;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.calc.util.Utils;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import app.calc.noisuy.main.data.ResultRepository;
import app.calc.model.FenmeDexEntity;
import app.calc.util.AppPreferences;
import app.calc.util.LagrangeCalculator;
import net.tortevex.dev4life.noisuy.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class FenmeDexCalcFragment extends Fragment {

    public AppCompatButton calcButton,resetButton,copyButton;
    public TextInputEditText x1Input,x2Input,xInput,y1Input,y2Input,resultInput;

    /**
     * Set in onCreate, which runs before onViewCreated attaches the click listeners, so it exists
     * before any calculate click can insert through it.
     */
    public ResultRepository repository;

    //region Overrided Methods
    @Override
    public void onStop() {
        super.onStop();
        // Removes the same receiver instance that onStart added, so each registration is paired
        // with one unregistration.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(restoreReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only broadcasts with the exact action "restore message one dimen" reach restoreReceiver,
        // so the sender must use this same string.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(restoreReceiver,new IntentFilter("restore message one dimen"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes the repository to this fragment, so it survives
        // configuration changes and is separate from a repository another fragment gets from its
        // own scope.
        repository = ViewModelProviders.of(FenmeDexCalcFragment.this).get(ResultRepository.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cal_one_dimen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Every view below is looked up in the layout inflated by onCreateView; an id missing from
        // that layout would leave its field null.
        calcButton = (AppCompatButton) view.findViewById(R.id.btn_cal);resetButton = (AppCompatButton) view.findViewById(R.id.btn_reset);
        copyButton = (AppCompatButton) view.findViewById(R.id.btn_copy);
        xInput = (TextInputEditText) view.findViewById(R.id.ed_x);x1Input = (TextInputEditText) view.findViewById(R.id.ed_x1);x2Input = (TextInputEditText) view.findViewById(R.id.ed_x2);
        resultInput = (TextInputEditText) view.findViewById(R.id.ed_y); y1Input = (TextInputEditText) view.findViewById(R.id.ed_y1);y2Input = (TextInputEditText) view.findViewById(R.id.ed_y2);

        // One calculator is built each time the view is created, and the calculate listener
        // captures it.
        final LagrangeCalculator calculator = new LagrangeCalculator(getActivity());

        //region Listener section for all inputs

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String x1S = x1Input.getText().toString();
                String x2S = x2Input.getText().toString();
                String xS = xInput.getText().toString();
                String y1S = y1Input.getText().toString();
                String y2S = y2Input.getText().toString();
                // Starts false so that an exception anywhere in the check below leaves the input
                // rejected.
                boolean isFilled = false;

                try{
                    // The empty checks run first and short-circuit, then x2 and x1 are parsed and
                    // must differ; for example x1 = 2 and x2 = 2 give a difference of 0 and the
                    // input is rejected, while an unparsable x1 or x2 throws into the catch.
                    isFilled = (!x1S.isEmpty() && !x2S.isEmpty() && !xS.isEmpty() && !y1S.isEmpty() && !y2S.isEmpty() && (Double.parseDouble(x2S) - Double.parseDouble(x1S)) != 0);
                    // These parses only validate and their results are dropped: a value such as
                    // "abc" in x, y1 or y2 throws after isFilled may already be true, and the
                    // catch is what sets it back to false.
                    Double.parseDouble(xS);Double.parseDouble(y1S);Double.parseDouble(y2S);
                }catch (Exception ex){
                    isFilled = false;
                }

                if(isFilled){

                    // The fields are read again rather than reusing the strings above; the
                    // argument order is x1, x2, x, y1, y2.
                    double resultTemp = calculator.interpolate(
                            Double.parseDouble(x1Input.getText().toString()),
                            Double.parseDouble(x2Input.getText().toString()),
                            Double.parseDouble(xInput.getText().toString()),
                            Double.parseDouble(y1Input.getText().toString()),
                            Double.parseDouble(y2Input.getText().toString()));

                    // Concatenating with an empty string uses Double's text form, so 2.5 shows as
                    // "2.5" and 3 as "3.0"; the saved y below is this same text.
                    resultInput.setText(resultTemp + "");

                    // The instance call comes before the static preferences field is read below,
                    // and true is passed as the default for the save flag.
                    AppPreferences.getInstance(getContext());
                    // store the calculation only when saving results is enabled
                    if(AppPreferences.preferences.getBoolean("default_is_save_result", true)){
                        FenmeDexEntity entity = new FenmeDexEntity();

                        entity.x1 = x1Input.getText().toString();
                        entity.x2 = x2Input.getText().toString();
                        entity.y1 = y1Input.getText().toString();
                        entity.y2 = y2Input.getText().toString();
                        entity.x = xInput.getText().toString();
                        entity.y = resultInput.getText().toString();
                        // The stored date is the current time plus one millisecond.
                        GregorianCalendar t = new GregorianCalendar();
                        t.add(Calendar.MILLISECOND, 1);
                        entity.date = t.getTime();

                        // The insert goes through the repository; this screen does not read the
                        // saved list back.
                        repository.insert(entity);
                    }
                }else{
                    // Any empty, unparsable or equal-x input lands here: a snackbar is shown and
                    // the result field is left as it was.
                    Snackbar.make(view, R.string.review_input_user, Snackbar.LENGTH_LONG)
                    .show();
                }

                // Runs after both branches, so the keyboard is hidden whether or not the input was
                // accepted.
                Utils.hideKeyboard(getActivity());

            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the result string resource, and the content is whatever the
                // result field holds, which after a reset is that same resource text.
                ClipData clip = ClipData.newPlainText(getString(R.string.ketqua),resultInput.getText().toString());
                clipboard.setPrimaryClip(clip);

                Snackbar.make(v,R.string.copy_clipboard_successfull,Snackbar.LENGTH_LONG).show();
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears only the five input fields; entities already saved in the repository are
                // left as they are.
                x1Input.setText("");x2Input.setText("");xInput.setText("");
                y1Input.setText("");y2Input.setText("");
                // The result field is set to the result label text instead of being emptied.
                resultInput.setText(getResources().getString(R.string.ketqua));

            }
        });

        //endregion
    }
    //endregion

    //region BroadcasrReceiver
    public BroadcastReceiver restoreReceiver = new BroadcastReceiver() {
        // Expects the intent to carry a bundle under "id entity one dimen" holding a
        // FenmeDexEntity under "object entity one dimen"; the cast requires that type under that
        // key.
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundleReceive = intent.getBundleExtra("id entity one dimen");
            FenmeDexEntity entity = (FenmeDexEntity) bundleReceive.get("object entity one dimen");
            FenmeDexCalcFragment.this.fillFields(entity);
        }
    };
    //endregion

    private void fillFields(FenmeDexEntity entity){
        // Shows a restored-value toast, then overwrites all six fields, the result included, with
        // the entity's stored strings, so any unsaved typing is replaced.
        Toast.makeText(getContext(),getString(R.string.restored_value),Toast.LENGTH_LONG).show();

        x1Input.setText(entity.x1);
        x2Input.setText(entity.x2);
        xInput.setText(entity.x);

        y1Input.setText(entity.y1);
        y2Input.setText(entity.y2);
        resultInput.setText(entity.y);
    }
}

/*
 * Dialog that edits the stored height and weight and turns them into a BMI. onCreate sets the
 * layout, then initViews fills the fields from SettingsStore. The save button stores height,
 * weight, the signed weight change and the BMI from WorkoutUtils.calculateBmi, and passes that BMI
 * to BmiCallback. Either button then closes the dialog.
 */
package com.dalvania.buttocksWorkout01.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

public class BmiDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private int bmiValue;
    private TextView saveButton;
    private TextView cancelButton;
    private SettingsStore model;
    private EditText heightInput;
    private EditText weightInput;
    private BmiCallback callback;


    public BmiDialog(Activity activity, BmiCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    private void initViews() {

        heightInput = (EditText) findViewById(R.id.bmi_edt_height);
        weightInput = (EditText) findViewById(R.id.bmi_edt_weight);
        saveButton = (TextView) findViewById(R.id.txt_bmi_save);
        cancelButton =(TextView)findViewById(R.id.txt_bmi_cancle);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        if (model == null)
            model = new SettingsStore(activity);

        // A stored value of zero or less shows as an empty field rather than "0".
        String h = ((model.getHeight() > 0) ? (int) model.getHeight() : "") + "";
        String w = ((model.getWeight() > 0) ? model.getWeight() : "") + "";

        heightInput.setText(h);
        weightInput.setText(w);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


    }


    /**
     * Both fields must hold text, and they are parsed with Integer.parseInt, so only whole numbers
     * are accepted. If either field is empty, nothing is stored and only a toast is shown.
     */
    private void saveBmi() {
        if (heightInput.length() > 0 && weightInput.length() > 0) {
            String diff;
            if (model == null)
                model = new SettingsStore(activity);
            // The previous weight is read before setWeight overwrites it. Example: 70 before and
            // 68 now stores "-2", and an unchanged weight stores "+0".
            int lastWeight = model.getWeight();
            model.setHeight(Integer.parseInt(heightInput.getText().toString()));
            model.setWeight(Integer.parseInt(weightInput.getText().toString()));
            if (lastWeight > model.getWeight()) {
                int diffWeight = lastWeight - model.getWeight();
                diff = "-" + diffWeight;
            } else {
                int diffWeight = model.getWeight() - lastWeight;
                diff = "+" + diffWeight;
            }
            model.setWeightChange(diff);

            bmiValue = WorkoutUtils.calculateBmi(Integer.parseInt(weightInput.getText().toString()), Integer.parseInt(heightInput.getText().toString()));
            // The callback receives the BMI before it is written to the store.
            callback.onBmiSaved(bmiValue);
            model.setBmi(bmiValue);

            Toast.makeText(activity, " Your BMI has been saved ", Toast.LENGTH_LONG).show();

        } else
            Toast.makeText(activity, "Empty Field !! ", Toast.LENGTH_LONG).show();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog closes after a save attempt even when a field was empty.
            case R.id.txt_bmi_save:
                saveBmi();
                dismiss();
                break;
            case R.id.txt_bmi_cancle:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bmi_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WorkoutUtils.setupFonts();
        initViews();

    }

    public interface BmiCallback {
        void onBmiSaved(int value);
    }
}

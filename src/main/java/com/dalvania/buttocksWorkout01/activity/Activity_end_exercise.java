/*
 * Summary screen shown after a workout. onCreate reads the total time, day, motion count and type
 * from the extras and shows them. When every non-rest day of the 30 stands at 100 progress for
 * this type, it flashes the title and resets progress, steps and calories. A BMI calculator reads
 * height in cm and weight in kg, shows the value and a category, and stores them in SettingsStore;
 * initViews reads them back to prefill the fields. Back press and the remember option both call
 * the static session's refresh first, and back press also sets
 * WorkoutUtils.returnedFromEndExercise.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.Refreshable;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Activity_end_exercise extends AppCompatActivity implements View.OnClickListener {

    private TextView txt_end, txt_day ,txt_kcal , txt_Exercise , txt_timeAll,txt_resultBmi ,txt_bmiCategory;
    private LinearLayout lin_remember ;
    private EditText edt_weight,edt_height;
    private Button btn_bmi ;
    private String type;
    /**
     * Public and static, so it is shared by all instances; every use null-checks it first.
     */
    public static Refreshable session;
    private SettingsStore settings = null;


    /**
     * Days 1 to 30 are checked, skipping multiples of 4 (4, 8 ... 28, seven days), so 23 days must
     * each read exactly 100. Any other value returns false at once. The range always checks at
     * least one day, so the result is true only when all 23 days are at 100.
     */
    private boolean allDaysCompleted(){

        boolean flag = false;
        for(int i=1; i <= 30; i++){
            if (i % 4 != 0) {

                if (100 == settings.getProgress(i, type)) {
                    flag = true;
                } else {
                    return false;
                }
            }
        }
        return flag;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so settings usually exists before initViews.
        if (settings == null) {
            settings = new SettingsStore(newBase);
        }
        WorkoutUtils.updateRtlFlag(settings);
        WorkoutUtils.setupFonts();
        WorkoutUtils.wrapContextWithLocale(newBase, settings.getLanguage());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        }
        else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    void initViews() {

        // An interstitial is requested first and a banner at the end of initViews.
        App.showAd(this, null, App.AdType.Interstitial);

        Typeface currentFont = WorkoutUtils.getAppTypeface(this);

        txt_end = (TextView) findViewById(R.id.txt_title_end);
        txt_end.setTypeface(currentFont);

        lin_remember = (LinearLayout) findViewById(R.id.lin_remember);
        lin_remember.setOnClickListener(this);

        edt_weight = findViewById(R.id.edt_weight);
        edt_height = findViewById(R.id.edt_height);

        txt_resultBmi = findViewById(R.id.txt_result_bmi);
        txt_bmiCategory = findViewById(R.id.txt_result_Bmi);

        txt_timeAll = (TextView) findViewById(R.id.txt_timeAll);
        txt_kcal = (TextView) findViewById(R.id.txt_Kcal);
        txt_kcal.setTypeface(currentFont);
        txt_Exercise = (TextView) findViewById(R.id.txt_ExerCise);
        txt_day =(TextView) findViewById(R.id.txt_day);
        txt_day.setTypeface(currentFont);

        btn_bmi = findViewById(R.id.btn_bmi);
        btn_bmi.setOnClickListener(this);

        if (settings == null) {
            settings = new SettingsStore(this);
        }

        // The fields are filled only when height, weight and BMI are all positive. Height is cast
        // to int, so a stored 172.0 shows as "172". The category text is always shown.
        if (settings.getHeight() > 0 && settings.getWeight() > 0 && settings.getBmi() > 0) {

            edt_height.setText("" + (int) settings.getHeight());
            edt_weight.setText("" + settings.getWeight());
            txt_resultBmi.setText("" + settings.getBmi());
        }

        txt_bmiCategory.setText("" + settings.getBmiResult());

        App.showAd(this, null, App.AdType.banner);


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        if (session != null) {
            session.refresh();
        }
        WorkoutUtils.returnedFromEndExercise = true;
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.lin_remember:
                if (session != null) {
                    session.refresh();
                }
                startActivity(new Intent(this, Activity_remember.class));
                finish();
                break;
            case R.id.btn_bmi:

                // If either field has more than 4 characters, the tap does nothing: no result is
                // shown or saved.
                if (edt_height.length() > 4 || edt_weight.length() > 4) {
                    break;
                }
                else if (edt_weight.getText().length() == 0 || edt_height.getText().length() == 0) {
                    txt_resultBmi.setText("...");
                    txt_bmiCategory.setText("...");
                    settings.setHeight(0);
                    settings.setWeight(0);
                    settings.setBmiResult("...");
                    settings.setBmi(0);
                    break;
                }
                else {
                    // Height is read as whole centimetres and turned into metres, for example 170
                    // becomes 1.7.
                    float heightM = Integer.parseInt(edt_height.getText().toString()) / 100.0f;

                    Log.d("kkkk", heightM + "");

                    int weightKg = Integer.parseInt(edt_weight.getText().toString());

                    // Example: 65 kg at 1.7 m gives 65 / 2.89 ≈ 22.49, which falls in the 18.5 to
                    // 25 range.
                    float bmi = weightKg / (heightM * heightM);

                    txt_resultBmi.setText(bmi + "");
                    String bmiResult;

                    // Values that match no range, such as NaN or the Infinity of a zero height,
                    // fall through to str_weightError.
                    if (bmi < 18.5f) {
                        bmiResult = getString(R.string.str_weightLose);
                    } else if (bmi >= 18.5f && bmi < 25f) {
                        bmiResult = getString(R.string.str_weighNormal);
                    } else if (bmi >= 25f && bmi < 30f) {
                        bmiResult = getString(R.string.str_weightextra);
                    } else if (bmi >= 30f && bmi < 40f) {
                        bmiResult = getString(R.string.str_weightfat);
                    } else if (bmi >= 40f && bmi < Float.POSITIVE_INFINITY) {
                        // BMI 40 and above uses the same string as the 30 to 40 range.
                        bmiResult = getString(R.string.str_weightfat);
                    } else {
                        bmiResult = getString(R.string.str_weightError);
                    }

                    txt_bmiCategory.setText(bmiResult);

                    // save results
                    if (settings == null) {
                        settings = new SettingsStore(this);
                    }

                    // Height is stored back in centimetres, the unit initViews reads.
                    settings.setHeight(heightM * 100);
                    settings.setWeight(weightKg);
                    settings.setBmi(bmi);
                    settings.setBmiResult(bmiResult);

                    // hide keyboard
                    View view = this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }

                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flexible_space_end);
        initViews();

        // These defaults stay in place when the intent has no extras.
        String timeAll = "00:00";
        int day = 0;
        long motionCount = 0;

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {

            timeAll = bundle.getString("timeAll");
            day = bundle.getInt("Day");
            // AllMotion is read as an int and widened to long.
            motionCount = bundle.getInt("AllMotion");
            type = bundle.getString("type");
        }

        if (settings == null) {
            settings = new SettingsStore(this);
        }

        // reset all progress once every motion is completed
        if (allDaysCompleted()){

            YoYo.with(Techniques.Flash).playOn(txt_end);

            // Sets progress and step to 0 for days 1 to 30. The inner loop writes calories for all
            // 30 days on each outer pass, so the same 30 entries are written 30 times, 900 calls
            // in all.
            for(int i=1; i <= 30; i++){
                settings.setProgress(i,type, 0);
                settings.setStep(i,type, 0);
                for (int j=1;j<=30;j++){
                    settings.setCalories(0.0,j,type);
                }
            }

        }

        String nameOfDay;

        // day -1 means morning and -2 means night. For these two, the step is reset to 0 each time
        // this screen opens.
        if (day == -1 || day == -2){
            nameOfDay = (day == -1) ? "morning" : "night";
        }
        else {
            // Any other day, including the default 0, is shown as "Day : n".
            nameOfDay = "Day : " + day;
        }

        if (day == -1 || day == -2){
            settings.setStep(day,type, 0);
        }
        txt_day.setText(String.valueOf(nameOfDay));
        txt_timeAll.setText(timeAll);
        // The motion count is shown as plain digits.
        txt_Exercise.setText(motionCount+"");

    }


}

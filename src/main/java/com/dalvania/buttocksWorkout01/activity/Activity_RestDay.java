package com.dalvania.buttocksWorkout01.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shown for the rest days (4, 8, ... 28); back closes it.
 */
public class Activity_RestDay extends AppCompatActivity {

    private SettingsStore prefs;

    @Override
    protected void attachBaseContext(Context newBase) {
        if (prefs == null) prefs = new SettingsStore(newBase);
        WorkoutUtils.updateRtlFlag(prefs);
        WorkoutUtils.setupFonts();
        WorkoutUtils.wrapContextWithLocale(newBase, prefs.getLanguage());
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_day);
        ((TextView) findViewById(R.id.txt_rest_day)).setTypeface(WorkoutUtils.getAppTypeface(this));
    }
}

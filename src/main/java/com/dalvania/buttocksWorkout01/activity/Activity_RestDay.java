/*
 * Shows a fixed rest-day screen: the base context is wrapped with the stored settings before the
 * activity attaches, then the layout appears and its one label gets the app typeface.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

/**
 * Shown for the rest days (4, 8, ... 28); back closes it.
 */
public class Activity_RestDay extends AppCompatActivity {

    private SettingsStore prefs;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the settings store is built here from the
        // incoming context, and the null check keeps a single instance.
        if (prefs == null) prefs = new SettingsStore(newBase);
        super.attachBaseContext(WorkoutUtils.wrapBaseContext(newBase, prefs));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_day);
        ((TextView) findViewById(R.id.txt_rest_day)).setTypeface(WorkoutUtils.getAppTypeface(this));
    }
}

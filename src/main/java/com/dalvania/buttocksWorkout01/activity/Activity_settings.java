/*
 * Settings screen with two rows. The language row opens a dialog and, on a change, records the
 * change in SettingsStore and rebuilds this screen. The height/weight row opens
 * Activity_GetHeight_Weight with page set to "settings". The public static refreshable is assigned
 * from outside this class and is told to refresh once this screen is finishing.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.Refreshable;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

/**
 * Language and height/weight settings. On leaving, the chart set in refreshable is refreshed.
 */
public class Activity_settings extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it outlives any one instance and holds whatever was last assigned, possibly null.
     */
    public static Refreshable refreshable;
    private SettingsStore prefs;

    @Override
    protected void attachBaseContext(Context newBase) {
        if (prefs == null) prefs = new SettingsStore(newBase);
        super.attachBaseContext(WorkoutUtils.wrapBaseContext(newBase, prefs));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.lin_language).setOnClickListener(this);
        findViewById(R.id.lin_height_weight).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_language:
                WorkoutUtils.showLanguageDialog(this, new WorkoutUtils.OnLanguageChangedListener() {
                    @Override
                    public void onLanguageChanged() {
                        // Activity_Main.onResume consumes the flag and rebuilds itself too.
                        prefs.setLangSetting(true);
                        // recreate builds a new instance, so attachBaseContext runs again and
                        // wraps the context with the current settings.
                        recreate();
                    }
                });
                break;
            case R.id.lin_height_weight:
                startActivity(new Intent(this, Activity_GetHeight_Weight.class).putExtra("page", "settings"));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing separates leaving for good from being paused behind another screen, so
        // opening the height/weight page does not trigger the refresh.
        if (isFinishing() && refreshable != null) refreshable.refresh();
    }
}

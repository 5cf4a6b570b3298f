/*
 * Shows one day's exercise list and leads on to the workout player. The day and type extras choose
 * what WorkoutUtils loads on a background task, which fills exercises and adapter. onPostExecute
 * then attaches the adapter, enables the start button and shows a banner. A single onClick serves
 * the start button and every list row, telling them apart by identity. Starting goes through an
 * interstitial when loadInterstitial reports one; otherwise it goes straight to continueAfterAd,
 * which hands the loaded list, a signed day and the type to the player.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.MenuListAdapter;
import com.dalvania.buttocksWorkout01.dialog.TutorialDialog;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import java.util.ArrayList;

/**
 * Lists one day's exercises; a row opens its tutorial and the start button opens the player.
 */
public class Activity_menu_Exercise extends AppCompatActivity implements View.OnClickListener {

    private ArrayList<Exercise> exercises = new ArrayList<>();
    private RecyclerView recyclerView;
    private MenuListAdapter adapter;
    private TutorialDialog dialog;
    private View startButton;
    private SettingsStore prefs;
    /**
     * Parsed from the type extra; it picks the exercise set and decides whether the day is sent
     * negated.
     */
    private WorkoutUtils.ProgramLevel level;
    private String type;
    private int day;

    @Override
    protected void attachBaseContext(Context newBase) {
        if (prefs == null) prefs = new SettingsStore(newBase);
        super.attachBaseContext(WorkoutUtils.wrapBaseContext(newBase, prefs));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_exercise);
        Bundle extras = getIntent().getExtras();
        // Without extras, day stays 0 and type stays null, and both are still passed on to
        // parseProgramLevel and the day title.
        if (extras != null) {
            day = extras.getInt("day");
            type = extras.getString("type");
        }
        level = WorkoutUtils.parseProgramLevel(type);
        TextView title = findViewById(R.id.txt_title_toolbar);
        title.setTypeface(WorkoutUtils.getAppTypeface(this));
        title.setText(WorkoutUtils.getDayTitle(this, day));
        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows have no listener of their own, so each attached row gets this screen's click.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(Activity_menu_Exercise.this);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Called here as well as on the start click, so an interstitial can be loading while the
        // list is built.
        App.loadInterstitial(this);
        new LoadExercisesTask().execute();
    }

    @Override
    public void onClick(View view) {
        if (view == startButton) {
            // continueAfterAd is public and runs directly here when loadInterstitial returns
            // false; with an ad, this method does not call it.
            if (App.loadInterstitial(this)) App.showAd(this, "", App.AdType.Interstitial);
            else continueAfterAd();
        } else {
            // A view that is not bound to an adapter row gives NO_POSITION and is ignored, so no
            // tutorial opens for it.
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) showTutorial(adapter.getItem(position));
        }
    }

    private void showTutorial(Exercise exercise) {
        // One dialog is created lazily and reused, so each row tap only swaps its exercise, texts
        // and animation.
        if (dialog == null) dialog = new TutorialDialog(this);
        dialog.show();
        dialog.dayProgram = exercise;
        dialog.titleLabel.setText(exercise.name);
        dialog.contentLabel.setText(exercise.info);
        // actionId is 1-based against the animation list, so for example actionId 3 reads index 2.
        AnimationDrawable animation = WorkoutUtils.getExerciseAnimations(this).get(exercise.actionId - 1).getAnimation();
        dialog.tutorImage.setImageDrawable(animation);
        animation.start();
    }

    public void onTutorialVideoClick() {
        WorkoutUtils.tutorialVideoOpened = true;
    }

    /**
     * Morning and night go to the player as days -1 and -2, which the end screen expects.
     */
    public void continueAfterAd() {
        Intent intent = new Intent(this, Activity_Play_Motion.class);
        intent.putParcelableArrayListExtra("arr", exercises);
        // For any other level the day goes through unchanged, so day 5 is sent as 5; a morning day
        // 5 would be sent as -5.
        intent.putExtra("day", level == WorkoutUtils.ProgramLevel.morning || level == WorkoutUtils.ProgramLevel.night ? -day : day);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @SuppressLint("StaticFieldLeak")
    class LoadExercisesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Both fields are assigned off the main thread; onPostExecute reads them after
            // doInBackground returns, which is what makes adapter non-null there.
            exercises = WorkoutUtils.loadExercises(Activity_menu_Exercise.this, day, level);
            adapter = new MenuListAdapter(Activity_menu_Exercise.this, exercises);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            adapter.setScreenWidth(WorkoutUtils.getScreenWidth(), WorkoutUtils.getScreenHeight(Activity_menu_Exercise.this));
            recyclerView.setAdapter(adapter);
            // Enabled only after the list is loaded, so the player receives the filled exercises
            // list rather than the empty initial one.
            startButton.setEnabled(true);
            App.showAd(Activity_menu_Exercise.this, "", App.AdType.banner);
        }
    }
}

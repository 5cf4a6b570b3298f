/*
 * Full-screen dialog that lists every exercise for the given day number and reports whether any
 * were picked. onCreate sets the layout and calls setupViews, which applies settings, fonts and
 * alignment, labels the day and starts LoadMotionsTask. That task loads the exercise list off the
 * UI thread, builds a MotionListAdapter and attaches it when done. ResultCallback hears the
 * adapter's selection state from the add button, or false from any other path through dismiss.
 */
package com.dalvania.buttocksWorkout01.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.MotionListAdapter;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import java.util.ArrayList;

public class ShowAllMotionDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    public RecyclerView recyclerView;
    private MotionListAdapter adapter;
    public Exercise dayProgram;
    private int dayNumber;
    private RelativeLayout createDayLayout;
    private TextView dayNameText;
    private SettingsStore model;
    private ResultCallback callback;
    /**
     * Set only by the add button, so dismiss() can tell that close from any other, such as a back
     * press or a touch outside.
     */
    private boolean saved = false;

    public interface ResultCallback {
        void onResult(boolean changed);
    }

    public ShowAllMotionDialog(Activity activity, int dayNumber, ResultCallback callback) {
        super(activity);
        this.activity = activity;
        dayProgram = new Exercise();
        this.dayNumber = dayNumber;
        this.callback = callback;
    }


    private void setupViews() {
        if (model == null)
            model = new SettingsStore(getContext());
        WorkoutUtils.updateRtlFlag(model);
        WorkoutUtils.setupFonts();


        TextView addDayButton = (TextView) findViewById(R.id.txt_btnAddDialog);
        addDayButton.setOnClickListener(this);
        createDayLayout = (RelativeLayout) findViewById(R.id.rel_dialog_create_day);
        if (WorkoutUtils.persianFont)
            createDayLayout.setGravity(Gravity.RIGHT);
        else
            createDayLayout.setGravity(Gravity.LEFT);

        dayNameText = (TextView) findViewById(R.id.txt_dayName);

        dayNameText.setText("Create Day : " + dayNumber);

        // A new task is built for each setupViews call, because an AsyncTask instance can be
        // executed only once.
        new LoadMotionsTask().execute();


    }

    /**
     * Every close passes through this override, so unless saved is set the caller hears false
     * after the window is removed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!saved)
            callback.onResult(false);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_btnAddDialog:
                // saved is set before dismiss so the override skips its false report. The
                // adapter's selection state is reported afterwards; nothing is selected while the
                // list is still loading.
                WorkoutUtils.selectedExerciseIds.clear();
                saved = true;
                dismiss();
                callback.onResult(adapter != null && adapter.hasSelection);
                break;
        }

    }


    @SuppressLint("StaticFieldLeak")
    class LoadMotionsTask extends AsyncTask<Void, Void, Void> {
        private ArrayList<Exercise> motions;
        /**
         * Both view lookups run when the task is built in setupViews, after setContentView, so the
         * views already exist.
         */
        private LinearLayout loadingLayout = (LinearLayout) findViewById(R.id.lin_loads);

        LoadMotionsTask() {
            recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

            if (motions != null)
                motions.clear();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingLayout.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }

        /**
         * Runs on the background thread through doInBackground. The adapter is built here but
         * attached to the list only on the UI thread, in showResults.
         */
        protected Void loadMotions(Void... params) {
            motions = WorkoutUtils.loadExerciseList(activity);
            adapter = new MotionListAdapter(activity, motions, dayNumber);
            return null;
        }

        protected void showResults(Void result) {
            // AsyncTask's own onPostExecute is empty. The list and the loading indicator are
            // updated here on the UI thread.
            super.onPostExecute(result);
            recyclerView.setAdapter(adapter);
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return loadMotions(voids);
        }

        @Override
        protected void onPostExecute(Void voids) {
            showResults(voids);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, as Android requires. The window is
        // then stretched to fill the screen and given a transparent background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_show_all_motion);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupViews();


    }

}

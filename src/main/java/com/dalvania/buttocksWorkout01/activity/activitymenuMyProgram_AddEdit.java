/*
 * Edits the exercises of one day of the user's program, with the day number taken from the "myDay"
 * extra. Setup opens ShowAllMotionDialog at once through performClick. When the dialog reports a
 * save, loadExercises starts a LoadExercisesTask, which builds a MyProgramsAdapter in the
 * background and attaches it, with a swipe ItemTouchHelper, on the UI thread. If the dialog closes
 * without saving while there is no adapter or the list is empty, the screen closes. Opening the
 * screen sets WorkoutUtils.programEdited, so the day list reloads on return.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.MyProgramsAdapter;
import com.dalvania.buttocksWorkout01.dialog.ShowAllMotionDialog;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.dalvania.buttocksWorkout01.swipe.SwipeCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class activitymenuMyProgram_AddEdit extends AppCompatActivity implements View.OnClickListener {


    private RecyclerView recyclerView;
    private MyProgramsAdapter adapter = null;
    private ImageView topMenuImage;
    private AppBarLayout appBar;
    private LinearLayout topTitleLayout;
    private String typeSteps;
    private TextView titleView;
    /**
     * Screen width minus margin, computed once on the first load while it is still 0 or less.
     */
    private int usableWidth;
    private LinearLayout loadingLayout;
    private SettingsStore prefs = null;
    /**
     * Stays 0 when the extra is missing, since getInt defaults to 0. It is read before initViews
     * because the title and the dialog use it.
     */
    private int dayNumber = 0;


    private void initViews() {

        // Starts loading an interstitial ad when the screen is set up.
        App.loadInterstitial(this);
        topTitleLayout = findViewById(R.id.linTopTitle);
        loadingLayout = findViewById(R.id.lin_loads);
        ImageView exit_addedit = findViewById(R.id.img_back_toolbar);
        exit_addedit.setOnClickListener(this);
        ImageView addButton = findViewById(R.id.txt_AddExercis);
        addButton.setOnClickListener(this);
        topMenuImage = findViewById(R.id.img_topMenu);
        appBar = findViewById(R.id.appbarmenu);
        titleView = findViewById(R.id.txt_title_toolbar);
        Typeface typeface = WorkoutUtils.getAppTypeface(this);
        titleView.setTypeface(typeface);
        titleView.setText(WorkoutUtils.getDayTitle(this, dayNumber));
        // Set on every open, even when nothing gets saved, so the day list always reloads
        // afterwards.
        WorkoutUtils.programEdited = true;
        recyclerView = findViewById(R.id.my_recycler_view);

        // Open the exercise picker right away
        addButton.performClick();
    }

    private void closeScreen() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (prefs == null){
            prefs = new SettingsStore(newBase);
        }
        WorkoutUtils.updateRtlFlag(prefs);
        WorkoutUtils.setupFonts();
        WorkoutUtils.setLocale(newBase, prefs.getLanguage());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }


    /**
     * Closes the screen if the attached adapter is empty. Otherwise it starts a fresh load, and
     * the first load always runs since the adapter is still null then. The count checked belongs
     * to the adapter already attached.
     */
    public void loadExercises() {


        if (usableWidth <= 0) {
            usableWidth = WorkoutUtils.getScreenWidthMinusMargin(this);
        }
        if (adapter != null && adapter.getItemCount() == 0) {
            closeScreen();
        } else {
            new LoadExercisesTask(usableWidth,usableWidth).execute();
        }
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();
        closeScreen();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_AddExercis: {
                // A save reloads the list. Without a save, the screen closes when nothing was
                // loaded yet or the list is empty, so it is never left showing an empty day.
                ShowAllMotionDialog.ResultCallback callback = new ShowAllMotionDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean savch) {
                        if (savch)
                            loadExercises();
                        else if (adapter == null){
                            closeScreen();
                        }else {
                            if (adapter.getItemCount() == 0){
                                closeScreen();
                            }
                        }
                    }
                };
                // The dialog receives the day number so it can work on that day.
                new ShowAllMotionDialog(this,dayNumber,callback).show();
                break;
            }
            case R.id.img_back_toolbar:
                closeScreen();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_list_myprogram_add_edit);
        // onCreate already runs on the UI thread, so runOnUiThread executes this block immediately
        // instead of posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle mBundle = getIntent().getExtras();
                if (mBundle != null) {
                    typeSteps = mBundle.getString("gettypeSteps");
                    dayNumber = mBundle.getInt("myDay");
                }

                initViews();
                appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                        // Same fade as the day list, with alpha = 1 + f. The title instead gets
                        // -f, so it is clear when expanded and opaque when collapsed; f = -0.5
                        // gives 0.5 for both.
                        float f = appBarLayout.getY() / appBarLayout.getTotalScrollRange();
                        topTitleLayout.setAlpha(1 - (f * -1));
                        topMenuImage.setAlpha(1 - (f * -1));
                        titleView.setAlpha((-1 - f) + 1);
                    }
                });


                GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the adapter's dialog on return, but only once a load has produced an adapter.
        if (adapter != null)
            adapter.refreshDialog();
    }

    @SuppressLint("StaticFieldLeak")
    class LoadExercisesTask extends AsyncTask<Void, Void, MyProgramsAdapter> {

        LoadExercisesTask(int w, int h) {

        }

        @Override
        protected MyProgramsAdapter doInBackground(Void... voids) {
            // The adapter is built off the UI thread, and it is stored and attached to the list
            // only in onPostExecute.
            ArrayList<Exercise> arrayList = WorkoutUtils.loadExercises(activitymenuMyProgram_AddEdit.this, dayNumber, WorkoutUtils.ProgramLevel.MyPrograms);
            return new MyProgramsAdapter(activitymenuMyProgram_AddEdit.this, arrayList);
        }

        @Override
        protected void onPreExecute() {
            // Shows the loading layout and sets up a one-column grid with a view cache of 20
            // before the background work starts.
            super.onPreExecute();
            loadingLayout.setVisibility(View.VISIBLE);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(false);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
        }

        @Override
        protected void onPostExecute(MyProgramsAdapter loaded) {
            super.onPostExecute(loaded);
            // The field is replaced only here, on the UI thread, once the new adapter is complete.
            adapter = loaded;
            SwipeCallback callback = new SwipeCallback(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            adapter.setTouchHelper(itemTouchHelper);
            // Clearing the pool and detaching the old adapter first keeps views built for the
            // previous adapter from being reused by the new one.
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
            itemTouchHelper.attachToRecyclerView(null);
            // The new helper is wired to both the adapter and the list, so swipes on the list
            // reach the callback built from this adapter.
            itemTouchHelper.attachToRecyclerView(recyclerView);
            // Hides the loading layout only once the new adapter is attached, then shows a banner
            // ad.
            loadingLayout.setVisibility(View.GONE);
            App.showAd(activitymenuMyProgram_AddEdit.this, "", App.AdType.banner);
        }
    }


}

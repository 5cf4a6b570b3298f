/*
 * Lists the days of the user's own program for WorkoutUtils.currentLevel, which onCreate sets from
 * the "gettypeSteps" extra. loadData builds a DayListAdapter from the stored days and rest days on
 * the UI thread, then loads the progress list in the background and passes the first entry's
 * progress to the adapter. Both add buttons compute the next day number (highest stored day plus
 * one) and open activitymenuMyProgram_AddEdit for it. That screen sets WorkoutUtils.programEdited,
 * which onResume consumes to reload the list. The delete button and the ProgramListener callback
 * toggle the adapter's edit mode, and scrolling the app bar fades the header and swaps the top
 * buttons for a bottom one.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.DayListAdapter;
import com.dalvania.buttocksWorkout01.database.ProgramDatabase;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.ProgramDay;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.dalvania.buttocksWorkout01.swipe.ProgramListener;
import com.github.florent37.shapeofview.shapes.DiagonalView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class activityListDayMyProgram extends AppCompatActivity implements View.OnClickListener, ProgramListener {

    private RecyclerView recyclerView;
    private DayListAdapter adapter;
    private ImageView fabAdd;
    private ImageView fabDelete;
    private ImageView fabBottom;
    private ImageView topMenuImage;
    private LinearLayout titleLayout;
    private AppBarLayout appBar;
    /**
     * Total scroll range of the app bar, read once on the first offset change while it is still 0.
     */
    private int scrollRange;
    /**
     * Whether the buttons are in their collapsed layout, so each animation starts only when the
     * state changes.
     */
    private boolean collapsed;
    private DiagonalView diagonalView;
    private List<ProgramDay> programs;
    private ProgramDatabase database;
    /**
     * This activity, set at the end of initViews and so before loadData hands it to the adapter.
     */
    private ProgramListener listener;
    private SettingsStore prefs = null;


    @SuppressLint({"RestrictedApi", "StaticFieldLeak"})
    private void loadData() {
        // execute() runs onPreExecute synchronously on the UI thread, so the adapter already
        // exists when onCreate returns. Only the progress list is loaded off the UI thread.
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                ProgramDatabase db = new ProgramDatabase(getBaseContext());
                java.util.ArrayList<Exercise> arrayList = db.getDays();
                java.util.ArrayList<String> arrayList1 = db.getRestDays();
                adapter = new DayListAdapter(activityListDayMyProgram.this, WorkoutUtils.currentLevel, arrayList, arrayList1, listener);
                recyclerView.setAdapter(adapter);
                // Reset to an empty list, which doInBackground then replaces.
                programs = new ArrayList<>();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The field is written on the background thread, and AsyncTask makes the result
                // visible to onPostExecute.
                programs = WorkoutUtils.getProgressList(getApplicationContext(), WorkoutUtils.currentLevel.toString());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The adapter is touched only on the UI thread. At least one progress entry is
                // expected, because an empty list makes get(0) throw.
                adapter.setProgress(programs.get(0).getProgress());
                adapter.notifyDataSetChanged();
            }
        }.execute();

    }


    private void initViews() {
        diagonalView = findViewById(R.id.DiagonalViewShape);
        titleLayout = findViewById(R.id.linTopTitle);
        appBar = findViewById(R.id.appbarmenu);
        topMenuImage = findViewById(R.id.img_topMenu);
        topMenuImage.setImageResource(R.drawable.right_image_item4);
        fabAdd = findViewById(R.id.img_fab);
        fabAdd.setOnClickListener(this);

        fabDelete = findViewById(R.id.img_fabDelete);
        fabDelete.setOnClickListener(this);

        fabBottom = findViewById(R.id.img_fab_bottom);
        fabBottom.setOnClickListener(this);
        // The bottom button starts scaled to zero and stays hidden until the app bar collapses.
        ViewCompat.animate(fabBottom).scaleY(0).scaleX(0).start();

        TextView titleTextView = findViewById(R.id.txt_title_toolbar);
        ImageView exit_toolbar = findViewById(R.id.img_back_toolbar);
        titleTextView.setText("My Program");
        exit_toolbar.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(manager);
        App.showAd(this, "", App.AdType.smartBanner);
        database = new ProgramDatabase(this);
        updateDayNumber();
        listener = this;
    }

    /**
     * Stores the next free day number in shared state, e.g. stored days 1 to 3 give 4. The
     * database is created here if this runs before initViews.
     */
    private void updateDayNumber() {
        if (database == null) {
            database = new ProgramDatabase(this);
        }

        WorkoutUtils.nextDayNumber = database.getMaxDay() + 1;
    }


    private void openEditor() {
        // Recomputed on every open, so a day saved since the screen loaded is counted.
        updateDayNumber();
        Intent intent = new Intent(this, activitymenuMyProgram_AddEdit.class);
        intent.putExtra("gettypeSteps", WorkoutUtils.ProgramLevel.MyPrograms.toString());
        intent.putExtra("myDay", WorkoutUtils.nextDayNumber);
        startActivity(intent);

    }


    private void exitScreen() {
        // Marks in shared state that the day list was closed before it finishes.
        WorkoutUtils.dayListClosed = true;
        finish();
    }

    @Override
    public void onProgramSelected(activityListDayMyProgram program_) {
        toggleDeleteMode();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // initialize preferences if not yet initialized
        if(prefs == null){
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_fab:
                openEditor();
                break;
            case R.id.img_fabDelete:
                toggleDeleteMode();
                break;
            case R.id.img_fab_bottom:
                openEditor();
                break;
            case R.id.img_back_toolbar:
                exitScreen();
                break;
        }
    }

    /**
     * Flips the adapter's edit mode and the icon: delete while not editing, not_delete while
     * editing. It needs the adapter that loadData creates in onCreate.
     */
    public void toggleDeleteMode(){
        if (adapter.editMode) {
            adapter.editMode = false;
            fabDelete.setImageResource(R.drawable.delete);


        } else {
            adapter.editMode = true;
            fabDelete.setImageResource(R.drawable.not_delete);
        }
        adapter.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_myprograms);

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String meType = mBundle.getString("gettypeSteps");
            // The extra must be the exact name of a ProgramLevel constant, or valueOf throws.
            // Without extras the previous static currentLevel stays in use.
            WorkoutUtils.currentLevel = WorkoutUtils.ProgramLevel.valueOf(meType);
        }

        initViews();

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Fade the header and swap the floating buttons as the bar collapses
                float f = appBarLayout.getY() / appBarLayout.getTotalScrollRange();
                titleLayout.setAlpha(1 - (f * -1));
                topMenuImage.setAlpha(1 - (f * -1));
                diagonalView.setAlpha(1 - (f * -1));
                if (scrollRange == 0) scrollRange = appBarLayout.getTotalScrollRange();
                // Integer percent of the range scrolled. Range 300 and offset -60 give 60*100/300
                // = 20, which reaches the 20 threshold and collapses.
                if (Math.abs(i) * 100 / scrollRange >= 20) {
                    if (!collapsed) {
                        collapsed = true;
                        ViewCompat.animate(fabAdd).scaleY(0).scaleX(0).start();
                        ViewCompat.animate(fabDelete).scaleY(0).scaleX(0).start();
                        ViewCompat.animate(fabBottom).scaleY(1).scaleX(1).start();
                    }
                } else if (collapsed) {
                    collapsed = false;
                    ViewCompat.animate(fabAdd).scaleY(1).scaleX(1).start();
                    ViewCompat.animate(fabDelete).scaleY(1).scaleX(1).start();
                    ViewCompat.animate(fabBottom).scaleY(0).scaleX(0).start();
                }
            }
        });
        loadData();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back marks the list closed and finishes, then default key handling still runs.
            exitScreen();
        }
        return super.onKeyDown(keyCode, event);
    }





    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onResume() {
        super.onResume();

        // The editor sets this flag when it opens. It is cleared here and programsReloaded is set,
        // so the reload happens once per edit.
        if (WorkoutUtils.programEdited) {
            WorkoutUtils.programEdited = false;
            WorkoutUtils.programsReloaded = true;
            loadData();
            if (adapter != null) {
                // After loadData this is the new adapter, because its onPreExecute has already run
                // synchronously.
                adapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Shows the meal plan for one day, with the day taken from the "day" extra. The JSON file is
 * chosen from the saved language and the vegan preference, parsed by WorkoutUtils.loadMeals, and
 * listed in a RecyclerView through MailAdapter. The top button switches the vegan preference and
 * reloads the list. Collapsing the toolbar fades the title and scales the button away. A banner ad
 * is requested while the toolbar is set up, and an interstitial is loaded at creation so a back
 * press can show it.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.MailAdapter;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.DietItem;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Activity_ShowMailFood extends AppCompatActivity implements View.OnClickListener {
    private List<DietItem> dietItems = new ArrayList<>();
    private RecyclerView dietRecycler;
    private MailAdapter dietAdapter;
    /**
     * One-based day number from the intent extra; it stays 0 if there are no extras. Meal loading
     * receives day - 1 as the index.
     */
    private int day;
    private ImageView topMenuIcon;
    private AppBarLayout appBar;
    private LinearLayout topTitleLayout;
    private SettingsStore prefs;
    private TextView titleText;
    /**
     * Tracks whether the top button has been scaled away, so each scale animation starts once per
     * crossing of the 20% threshold.
     */
    private boolean topButtonHidden;
    private ImageView backButton;
    /**
     * App-bar scroll range, read on the first offset callback and then reused.
     */
    private int toolbarScrollRange;
    private Button topButton;

    /**
     * Must run before getDietFilePath, because it assigns topButton, whose label getDietFilePath
     * sets.
     */
    private void setupToolbar() {
        if (prefs == null) prefs = new SettingsStore(this);
        App.showAd(Activity_ShowMailFood.this, "", App.AdType.banner);
        topTitleLayout = (LinearLayout) findViewById(R.id.linTopTitle);
        topMenuIcon = (ImageView) findViewById(R.id.img_topMenu);
        backButton = (ImageView) findViewById(R.id.img_back_toolbar);
        backButton.setOnClickListener(this);
        appBar = (AppBarLayout) findViewById(R.id.appbarmenu);
        TextView txt1 = (TextView) findViewById(R.id.txtTopOne);
        TextView txt2 = (TextView) findViewById(R.id.txtTopTwo);
        TextView txt3 = (TextView) findViewById(R.id.txtTopThree);
        titleText = (TextView) findViewById(R.id.txt_title_toolbar);
        Typeface typefaceCountdown = Typeface.createFromAsset(getAssets(), "fonts/countdown.ttf");
        Typeface typefaceTitr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        titleText.setTypeface(typefaceCountdown);
        titleText.setText(getString(R.string.txt_title_title_mail) + " " + day);
        txt1.setText(getString(R.string.txt_Healthy));
        txt2.setText(getString(R.string.txt_Eating));
        txt3.setText(getString(R.string.infoTitle3Food));
        txt1.setTypeface(typefaceTitr);
        txt2.setTypeface(typefaceTitr);
        txt3.setTypeface(typefaceTitr);
        titleText.setTypeface(typefaceTitr);
        topButton = (Button) findViewById(R.id.btn_top);
        topButton.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // getY goes from 0 down to minus the scroll range as the bar collapses. With a
                // range of 300 and getY of -150, alpha is 1 - 0.5 = 0.5.
                float alpha = 1 - ((appBarLayout.getY() /
                        appBarLayout.getTotalScrollRange()) * -1);
                topTitleLayout.setAlpha(alpha);
                topMenuIcon.setAlpha(alpha);
                if (toolbarScrollRange == 0)
                    toolbarScrollRange = appBarLayout.getTotalScrollRange();
                int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                        / toolbarScrollRange;
                // At 20% or more scrolled the button shrinks to zero scale. Below 20% it is made
                // visible and scaled back to full size.
                if (currentScrollPercentage >= 20 && !topButtonHidden) {
                    topButtonHidden = true;
                    ViewCompat.animate(topButton).scaleY(0F)
                            .scaleX(0F).start();
                }
                if (currentScrollPercentage < 20 && topButtonHidden) {
                    topButtonHidden = false;
                    topButton.setVisibility(View.VISIBLE);
                    ViewCompat.animate(topButton).scaleY(1.0F)
                            .scaleX(1.0F).start();
                }
            }
        });
    }

    /**
     * Returns "plan_slim/diet_vegans_<lang>.json" when the vegan preference is set and
     * "plan_slim/diet_<lang>.json" otherwise. For language "en" without vegan that gives
     * plan_slim/diet_en.json. It also labels the button with the other diet; if an exception is
     * thrown, the starting default path is returned.
     */
    private String getDietFilePath() {
        String path = "plan_slim/diet_vegans_en.json";
        String lang = prefs.getLanguage() + ".json";
        try {
            if (prefs.isVegan()) {
                path = "plan_slim/diet_vegans_" + lang;
                topButton.setText(getString(R.string.strNormalDiet));
                return path;
            } else {
                path = "plan_slim/diet_" + lang;
                topButton.setText(getString(R.string.strVganDiet));
                return path;
            }
        } catch (Exception e) {
            return path;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (prefs == null)
            prefs = new SettingsStore(newBase);
        WorkoutUtils.updateRtlFlag(prefs);
        WorkoutUtils.setupFonts();
        WorkoutUtils.wrapContextWithLocale(newBase, prefs.getLanguage());
        // Above API 28 the context is wrapped with ViewPumpContextWrapper; otherwise with
        // CalligraphyContextWrapper.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

        }
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown over this screen; otherwise the back press finishes it.
        if (App.loadInterstitial(this)) App.showAd(this, "", App.AdType.Interstitial);
        else super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_toolbar:
                finish();
                break;
            case R.id.btn_top:
                // The preference is flipped before reloading, so getDietFilePath picks the other
                // file and relabels the button.
                if (prefs.isVegan())
                    prefs.setVegan(false);
                else
                    prefs.setVegan(true);
                dietItems.clear();
                // day - 1 turns the one-based day into the zero-based index that loadMeals
                // receives.
                dietItems.addAll(WorkoutUtils.loadMeals(getApplicationContext(), getDietFilePath(), day - 1));
                dietAdapter.setMailItems(dietItems);
                dietAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Reads the day, sets up the toolbar (which assigns topButton), attaches the adapter, then
     * loads the meals and preloads an interstitial.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_food);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            day = extras.getInt("day");
        }
        setupToolbar();
        dietRecycler = (RecyclerView) findViewById(R.id.my_recycler_view);
        dietAdapter = new MailAdapter(Activity_ShowMailFood.this);
        dietRecycler.setAdapter(dietAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(Activity_ShowMailFood.this, RecyclerView.VERTICAL, false);
        dietRecycler.setLayoutManager(layoutManager);
        dietItems.clear();
        // Replaces the list with the one loadMeals returns; onClick later clears and refills this
        // same list.
        dietItems = WorkoutUtils.loadMeals(getApplicationContext(), getDietFilePath(), day - 1);
        dietAdapter.setMailItems(dietItems);
        dietAdapter.notifyDataSetChanged();
        // Preloaded here so that by the time the user presses back, App.loadInterstitial can
        // report an ad ready to show.
        App.loadInterstitial(this);
    }
}

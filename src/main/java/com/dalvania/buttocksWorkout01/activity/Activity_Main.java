/*
 * Runs the app's main screen, which has two linked pagers and a bottom bar. A top pager has four
 * pages, one per program level. Its selected page is saved in SettingsStore and copied into the
 * static WorkoutUtils.currentLevel, which decides what the rest of the screen shows. A three-tab
 * main pager is kept in step with the bottom bar in both directions. Toolbar icons, the floating
 * plus button and the day/night panels share one click handler that runs after a short flash. A
 * rewarded-ad panel, shown only at the ADVANCED level, gets its status text from
 * App.loadRewardedAd callbacks. Before any views exist, attachBaseContext applies the saved
 * language, direction and fonts.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.MainPagerAdapter;
import com.dalvania.buttocksWorkout01.adapter.TopPagerAdapter;
import com.dalvania.buttocksWorkout01.dialog.RateDialog;
import com.dalvania.buttocksWorkout01.fragment.BmiChartFragment;
import com.dalvania.buttocksWorkout01.fragment.PageFragment;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.flyco.animation.BaseAnimatorSet;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity is its own click listener, so every clickable view registered in initViews reaches
 * onClick and is told apart by view id.
 */
public class Activity_Main extends AppCompatActivity implements View.OnClickListener {
    private TopPagerAdapter topAdapter;
    private PageIndicatorView pageIndicator;
    private ViewPager topPager;
    private RelativeLayout dayNightLayout;
    private ViewPager mainPager;
    private SettingsStore prefs;
    private BottomBar bottomBar;
    private ImageView fabPlus;
    /**
     * Set to true inside showRateDialog just before use, so the random animation is always applied
     * there.
     */
    private boolean showRandomDialog;
    private BaseAnimatorSet showAnimation;
    /**
     * Scroll range of the app bar, read on the first offset callback and cached; zero means it has
     * not been read yet.
     */
    private int totalScrollRange;
    /**
     * Records whether the day/night panel has been slid out, so each slide animation plays once
     * per crossing of the 20% threshold rather than on every offset change.
     */
    private boolean toolbarCollapsed;
    private ImageView languageIcon;
    private NavigationView adsNavigation;
    private TextView adsText;
    private ProgressBar progressBar;
    /**
     * Set once the user leaves the app from the rewarded ad, so a later load failure does not
     * replace the message shown then; the ad button click resets it.
     */
    private boolean adsLoaded = false;

    /**
     * The morning panel calls this with day 1 and the night panel with day 2, and passes the
     * level's enum name as the type extra.
     */
    private void startExercise(int day, String Type) {
        Intent intent = new Intent(this, Activity_menu_Exercise.class);
        intent.putExtra("day", day);
        intent.putExtra("type", Type);
        startActivity(intent);
    }

    /**
     * showNow is passed straight to App.loadRewardedAd; the callbacks only update the ad panel's
     * spinner and text, and onClosed leaves them as they are.
     */
    private void loadAds(boolean showNow) {
        App.loadRewardedAd(this, showNow, new App.RewardCallback() {
            @Override
            public void onLoaded() {
                showAdsSuccess();
            }

            @Override
            public void onFailedToLoad() {
                showAdsFailed();
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onLeftApplication() {
                showAdsLoaded();
            }
        });
    }

    /**
     * Clears the tutorial flag first so the guide is not shown again on the next initViews. It
     * then chains three tutorial steps (toolbar tools, sun, moon), each started from the previous
     * step's listener, and ends by animating the top pager.
     */
    private void showHelp() {
        prefs.setTutorShown(false);
        WorkoutUtils.showTutorial(this, findViewById(R.id.relMain_ToolbarTools), getString(R.string.str_title_help_one), getString(R.string.str_content_help_one), new WorkoutUtils.OnViewReadyListener() {
            @Override
            public void onViewReady(View v) {
                // The next step starts only if the view handed back is not already that step's
                // target.
                if (v.getId() != R.id.img_sun)
                    WorkoutUtils.showTutorial(Activity_Main.this, findViewById(R.id.img_sun), getString(R.string.str_title_help_two), getString(R.string.str_content_help_two), new WorkoutUtils.OnViewReadyListener() {
                        @Override
                        public void onViewReady(View v) {
                            if (v.getId() != R.id.img_moon)
                                WorkoutUtils.showTutorial(Activity_Main.this, findViewById(R.id.img_moon), getString(R.string.str_title_help_three), getString(R.string.str_content_help_three), new WorkoutUtils.OnViewReadyListener() {
                                    @Override
                                    public void onViewReady(View v) {
                                        animateTopPager();
                                    }
                                });
                        }
                    });
            }
        });
    }

    /**
     * Hints that the top pager can be swiped. After 500 ms it scrolls almost one screen to the
     * right over 900 ms, then waits 900 ms and scrolls back to 0. For example, on a 1080 px wide
     * screen scrollX goes to 1070 and back.
     */
    private void animateTopPager() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = WorkoutUtils.getScreenWidth();
                ObjectAnimator anim = ObjectAnimator.ofInt(topPager, "scrollX", width - 10);
                anim.setDuration(900);
                anim.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator anim = ObjectAnimator.ofInt(topPager, "scrollX", 0);
                        anim.setDuration(900);
                        anim.start();
                    }
                }, 900);
            }
        }, 500);
    }

    /**
     * Shows the rate dialog with an entrance animation picked at random from
     * WorkoutUtils.getAnimationClasses and created by reflection through its no-argument
     * constructor.
     */
    private void showRateDialog() {
        showRandomDialog = true;
        RateDialog dialog = new RateDialog(this);
        Class[] allClass = WorkoutUtils.getAnimationClasses(showRandomDialog);
        List<String> names = new ArrayList<>();
        for (Class clazz : allClass) {
            names.add(clazz.getSimpleName());
        }
        names.toArray(new String[names.size()]);
        // nextInt(size - 1) returns an index from 0 to size - 2; with 10 classes that is 0 to 8.
        int which = new Random().nextInt(names.size() - 1);
        try {
            // If newInstance fails, the showAnimation field keeps whatever value it held before.
            if (showRandomDialog)
                setShowAnimation((BaseAnimatorSet) allClass[which].newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        dialog.showAnim(showAnimation).show();
    }

    /**
     * Finds and wires all views, sets up both pagers and the app-bar listener, and starts the help
     * tour if the tutorial flag is set.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        // prefs is normally already created in attachBaseContext, which runs before onCreate.
        if (prefs == null) prefs = new SettingsStore(this);
        dayNightLayout = (RelativeLayout) findViewById(R.id.lin_top_night_day);
        languageIcon = (ImageView) findViewById(R.id.img_toolbar_Rewarded);
        ImageView reminderIcon = (ImageView) findViewById(R.id.img_clock_toolbar);
        ImageView imgShareTop = (ImageView) findViewById(R.id.img_share_top);
        ImageView imgToolbarSetting = (ImageView) findViewById(R.id.img_toolbar_Settings);
        TextView topTitle = (TextView) findViewById(R.id.txt_title_toolbar);
        fabPlus = (ImageView) findViewById(R.id.img_fab_plus);
        LinearLayout itemsDay = (LinearLayout) findViewById(R.id.lin_itemsDay);
        LinearLayout itemsNight = (LinearLayout) findViewById(R.id.lin_itemsNight);
        itemsDay.setOnClickListener(this);
        itemsNight.setOnClickListener(this);
        fabPlus.setOnClickListener(this);
        topTitle.setText(getString(R.string.app_nameByVersion) + " 1.1.3");
        languageIcon.setOnClickListener(this);
        // The language icon shakes on every start until the stored flag says it has been clicked.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!prefs.isClickLang())
                    languageIcon.startAnimation(AnimationUtils.loadAnimation(Activity_Main.this.getApplicationContext(), R.anim.shake));
            }
        });

        reminderIcon.setOnClickListener(this);
        imgShareTop.setOnClickListener(this);
        imgToolbarSetting.setOnClickListener(this);
        adsNavigation = (NavigationView) findViewById(R.id.navigation_ads);
        adsText = (TextView) findViewById(R.id.txt_adsRewarded);
        progressBar = (ProgressBar) findViewById(R.id.progess_ad);
        mainPager = (ViewPager) findViewById(R.id.viewpager);
        topPager = (ViewPager) findViewById(R.id.viewpager_top);
        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        // With three main-pager tabs and a limit of 3, every tab fragment stays alive, so the top
        // pager's listener can find the fragments for items 0 and 2 by tag.
        mainPager.setOffscreenPageLimit(3);
        final MainPagerAdapter mainAdapter = new MainPagerAdapter(getSupportFragmentManager(), Activity_Main.this);
        topAdapter = new TopPagerAdapter(Activity_Main.this);
        pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        mainPager.setAdapter(mainAdapter);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbarmenu);
        // Progress is loaded before the adapter is attached, so the first pages are drawn with
        // current data.
        topAdapter.loadProgress();
        // The indicator and the top pager (below) both start at the position saved when the user
        // last changed pages.
        pageIndicator.setSelection(prefs.getScrollPosition());
        pageIndicator.setAnimationType(AnimationType.THIN_WORM);
        WorkoutUtils.updateProgramFromPager(topPager);
        topPager.setAdapter(topAdapter);
        // The limit equals the number of background drawables listed here, which is three.
        topPager.setOffscreenPageLimit(new int[]{R.drawable.bac_1,
                R.drawable.bac_2, R.drawable.bac_3}.length);
        topPager.setCurrentItem(prefs.getScrollPosition());
        topPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.setSelection(position);
                if (prefs == null) prefs = new SettingsStore(getApplicationContext());
                prefs.setScrollPosition(position);
                // The tags are built from the main pager's id and item ids 0 and 2, the same way
                // the pager adapter tags its fragments, so that existing instances are found.
                String name = PageFragment.makeFragmentTag(mainPager.getId(), 0L);
                final PageFragment page = (PageFragment) getSupportFragmentManager().findFragmentByTag(name);
                String nametwo = BmiChartFragment.makeSwitcherTag(mainPager.getId(), 2L);
                final BmiChartFragment bmiChart = (BmiChartFragment) getSupportFragmentManager().findFragmentByTag(nametwo);
                switch (position) {
                    case 0:
                        WorkoutUtils.currentLevel = WorkoutUtils.ProgramLevel.BEGINNER;
                        break;
                    case 1:
                        WorkoutUtils.currentLevel = WorkoutUtils.ProgramLevel.INTERMEDIATE;
                        break;
                    case 2:
                        WorkoutUtils.currentLevel = WorkoutUtils.ProgramLevel.ADVANCED;
                        break;
                    case 3:
                        WorkoutUtils.currentLevel = WorkoutUtils.ProgramLevel.MyPrograms;
                        break;

                }
                // Must run after currentLevel is set, because it reads the new level to switch the
                // plus button, the main pager and the ad panel.
                updateTabVisibility();
                Activity_Main.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        page.loadPrograms(bmiChart);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Percentage of the app bar scrolled away. For example, with a range of 400 and an
                // offset of -100 the result is 25, which is at least 20, so the panel slides out
                // once and toolbarCollapsed becomes true.
                if (totalScrollRange == 0) totalScrollRange = appBarLayout.getTotalScrollRange();
                int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                        / totalScrollRange;
                if (currentScrollPercentage < 20 && toolbarCollapsed) {
                    toolbarCollapsed = false;
                    YoYo.with(Techniques.SlideInLeft).duration(200).playOn(dayNightLayout);
                }
                if (currentScrollPercentage >= 20 && !toolbarCollapsed) {
                    toolbarCollapsed = true;
                    YoYo.with(Techniques.SlideOutLeft).duration(200).playOn(dayNightLayout);
                }
            }
        });
        bottomBar.setDefaultTabPosition(0);
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                // Tabs are matched by resource entry name rather than by id. Each name maps to one
                // main-pager position from 0 to 2, and any other name is ignored.
                String resultId = getResources().getResourceEntryName(tabId);
                switch (resultId) {
                    case "tab_main":
                        mainPager.setCurrentItem(0);
                        break;
                    case "tab_mail":
                        mainPager.setCurrentItem(1);
                        break;
                    case "tab_chart":
                        mainPager.setCurrentItem(2);
                        break;
                }
            }
        });
        // Swiping the main pager selects the matching bottom-bar tab, which keeps the two in step
        // both ways.
        mainPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                bottomBar.selectTabAtPosition(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //if not shwon show
        if (prefs == null) prefs = new SettingsStore(this);
        // showHelp clears this flag, so the tour runs once unless something sets the flag again.
        if (prefs.isTutorShown())
            showHelp();

    }

    /**
     * Only stores the animator that showRateDialog later passes to the dialog.
     */
    public void setShowAnimation(BaseAnimatorSet showAnimation) {
        try {
            this.showAnimation = showAnimation;
        } catch (Exception e) {
        }
    }

    /**
     * Runs before onCreate, so prefs is created here from the incoming context. The RTL flag,
     * fonts and saved locale are prepared before the base context is wrapped for the font library
     * that matches the API level.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (prefs == null)
            prefs = new SettingsStore(newBase);
        WorkoutUtils.updateRtlFlag(prefs);
        WorkoutUtils.setupFonts();
        WorkoutUtils.wrapContextWithLocale(newBase, prefs.getLanguage());
        // Above API 28 the context goes through ViewPumpContextWrapper.wrap; otherwise it goes through
        // CalligraphyContextWrapper.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

        }
    }

    /**
     * Public so other screens can ask the top pager to reload its progress values and redraw.
     */
    public void refreshAdapters() {
        topAdapter.loadProgress();
        topAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses what is visible from currentLevel. MyPrograms shows the plus button and hides the
     * main pager; other levels do the opposite. The rewarded-ad panel appears only at ADVANCED and
     * only until the stored flag says the ad video was opened.
     */
    public void updateTabVisibility() {
        if (WorkoutUtils.currentLevel == WorkoutUtils.ProgramLevel.MyPrograms) {
            fabPlus.setVisibility(View.VISIBLE);
            mainPager.setVisibility(View.INVISIBLE);
        } else {
            fabPlus.setVisibility(View.INVISIBLE);
            mainPager.setVisibility(View.VISIBLE);
        }
        if (WorkoutUtils.currentLevel == WorkoutUtils.ProgramLevel.ADVANCED) {
            if (prefs == null) prefs = new SettingsStore(this);
            if (!prefs.isAdsVideoOpened()) {
                adsNavigation.setVisibility(View.VISIBLE);
                TextView adstext = (TextView) findViewById(R.id.txt_adsRewarded);
                adstext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If an ad is already loaded, the success text is shown and loading is
                        // requested with showNow true. Otherwise a spinner is shown and the ad is
                        // loaded without showing.
                        adsLoaded = false;
                        if (!App.isRewardedLoaded()) {
                            showAdsLoading();
                            loadAds(false);
                        } else {
                            showAdsSuccess();
                            loadAds(true);
                        }
                    }
                });
            } else adsNavigation.setVisibility(View.GONE);
        } else
            adsNavigation.setVisibility(View.GONE);
    }

    public void showAdsLoading() {
        progressBar.setVisibility(View.VISIBLE);
        adsText.setText(getString(R.string.str_please_wait));
    }

    public void showAdsSuccess() {
        progressBar.setVisibility(View.INVISIBLE);
        adsText.setText(getString(R.string.str_message_succes));
    }

    /**
     * Flashes the tapped view and waits 500 ms before acting, so the animation is visible before
     * any new screen opens. The img_toolbar_Rewarded id opens the language dialog, and a language
     * change recreates this activity.
     */
    @Override
    public void onClick(final View v) {
        YoYo.with(Techniques.Flash).playOn(v);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (v.getId()) {
                    case R.id.img_fab_plus:
                        Intent toListActivity = new Intent(getApplicationContext(), activityListDayMyProgram.class);
                        toListActivity.putExtra("gettypeSteps", WorkoutUtils.ProgramLevel.MyPrograms.toString());
                        // currentLevel is set before the list screen starts; every branch that
                        // starts a program sets currentLevel first.
                        WorkoutUtils.currentLevel = WorkoutUtils.ProgramLevel.MyPrograms;
                        startActivity(toListActivity);
                        break;
                    case R.id.lin_itemsDay:
                        WorkoutUtils.currentLevel = WorkoutUtils.ProgramLevel.morning;
                        startExercise(1, WorkoutUtils.ProgramLevel.morning.toString());
                        break;
                    case R.id.lin_itemsNight:
                        WorkoutUtils.currentLevel = WorkoutUtils.ProgramLevel.night;
                        startExercise(2, WorkoutUtils.ProgramLevel.night.toString());
                        break;
                    case R.id.img_clock_toolbar:
                        startActivity(new Intent(Activity_Main.this, Activity_remember.class));
                        break;
                    case R.id.img_toolbar_Settings:
                        startActivity(new Intent(Activity_Main.this, Activity_settings.class));
                        break;
                    case R.id.img_share_top:
                        try {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +
                                    getPackageName());
                            sendIntent.setType("text/plain");
                            // Errors from starting the share chooser are caught and ignored, so a
                            // failed share leaves the screen unchanged.
                            startActivity(Intent.createChooser(sendIntent, "Share : Buttocks Workout"));
                        } catch (Exception ignored) {
                        }
                        break;
                    case R.id.img_toolbar_Rewarded:
                        WorkoutUtils.showLanguageDialog(Activity_Main.this, new WorkoutUtils.OnLanguageChangedListener() {
                            @Override
                            public void onLanguageChanged() {
                                recreate();
                            }
                        });
                        break;
                }
            }
        }, 500);
    }

    /**
     * With the Exit_me extra the activity is asked to finish. finish() only schedules closing, so
     * initViews still runs afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_flexibillity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean Exit_me = extras.getBoolean("Exit_me");
            if (Exit_me) {
                finish();
            }
        }
        initViews();
    }

    /**
     * Back on tab 1 or 2 returns to tab 0; back on tab 0 opens the rate dialog. Every key reports
     * false, as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (bottomBar.getCurrentTabPosition() == 1 || bottomBar.getCurrentTabPosition() == 2) {
                bottomBar.selectTabAtPosition(0);
            } else {
                showRateDialog();
            }
        }
        return false;
    }

    /**
     * If another screen set the language-changed flag, the flag is cleared and the activity
     * recreated, so attachBaseContext applies the new locale. The rest then refreshes the program
     * from the top pager, starts loading a rewarded ad without showing it, and refreshes
     * visibility.
     */
    @Override
    protected void onResume() {
        if (prefs == null) {
            prefs = new SettingsStore(this);
        }
        if (prefs.isLangSetting()) {
            prefs.setLangSetting(false);
            recreate();
        }
        if (topPager != null) {
            WorkoutUtils.updateProgramFromPager(topPager);
        }
        super.onResume();
        loadAds(false);
        updateTabVisibility();
    }

    /**
     * Called when the user leaves the app from the rewarded ad; setting adsLoaded keeps
     * showAdsFailed from overwriting this message.
     */
    public void showAdsLoaded() {
        progressBar.setVisibility(View.INVISIBLE);
        adsLoaded = true;
        adsText.setText(getString(R.string.str_lefrAds));
    }

    public void showAdsFailed() {
        if (!adsLoaded) {
            progressBar.setVisibility(View.INVISIBLE);
            adsText.setText(getString(R.string.str_failedAds));
        }
    }

    /**
     * Uses the platform recreate from API 15 up; on older devices it restarts with its own intent
     * and finishes. Either way fonts are set up again afterwards.
     */
    @Override
    public void recreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            super.recreate();
        else {
            startActivity(getIntent());
            finish();
        }
        WorkoutUtils.setupFonts();
    }
}

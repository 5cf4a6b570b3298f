/*
 * Exercises the main screen under Robolectric: the first-run tour, the level pager and bottom
 * tabs, sharing, the back-button rate prompt, the day list and its reset dialog, adapter sizing,
 * the rewarded row and the store fallback. Most tests begin with start(), which builds the
 * activity and advances the main looper so delayed startup work has run. idle moves the clock in
 * fixed slices because AppTestCase keeps frames paused. Started activities are read back from the
 * shadow's queue of intents and dialogs from ShadowDialog. SettingsStore reads the same
 * preferences the screen writes.
 */
package com.dalvania.buttocksWorkout01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.DayAdapter;
import com.dalvania.buttocksWorkout01.adapter.FoodAdapter;
import com.dalvania.buttocksWorkout01.fragment.PageFragment;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MainScreenTest extends AppTestCase {

    /**
     * Advances the main looper in 50 ms slices, so work posted while one slice runs still gets its
     * turn in a later slice; the count rounds up, so idle(120) makes three slices, 150 ms.
     */
    private static void idle(int ms) {
        for (int t = 0; t < ms; t += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static Activity_Main start() {
        Activity_Main a = Robolectric.buildActivity(Activity_Main.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity_Main.class)).setup().get();
        // Two seconds lets startup work posted with a delay, such as the tour overlay the first
        // test expects, appear before the test looks.
        idle(2000);
        return a;
    }

    /**
     * The tour overlay is added as a direct child of the window's decor view; null means no tour
     * step is showing.
     */
    private static View overlay(Activity_Main a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof com.getkeepsafe.taptargetview.TapTargetView) return decor.getChildAt(i);
        return null;
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and at (1,1) count as a tap near the view's corner,
        // which is enough to advance the tour overlay.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void mainScreenPagesTabsShareTourAndRate() {
        Activity_Main a = start();
        SettingsStore prefs = new SettingsStore(a);
        // The tour has three steps; each tap must leave the next overlay in place, and after the
        // third none remains.
        for (int step = 0; step < 3; step++) {
            View o = overlay(a);
            assertNotNull("tour step " + step, o);
            tap(o);
            idle(100);
        }
        assertNull(overlay(a));
        assertFalse(prefs.isTutorShown());

        ViewPager top = a.findViewById(R.id.viewpager_top);
        assertEquals(4, top.getAdapter().getCount());
        // Top page 1 selects the intermediate level in the shared static and saves the position.
        top.setCurrentItem(1);
        idle(500);
        assertEquals(WorkoutUtils.ProgramLevel.INTERMEDIATE, WorkoutUtils.currentLevel);
        assertEquals(1, prefs.getScrollPosition());

        BottomBar bar = a.findViewById(R.id.bottomBar);
        ViewPager main = a.findViewById(R.id.viewpager);
        // Clicking bottom-bar child n moves the content pager to page n.
        bar.getChildAt(2).performClick();
        assertEquals(2, main.getCurrentItem());
        bar.getChildAt(1).performClick();
        assertEquals(1, main.getCurrentItem());

        // Share posts its work, so after the wait the started intent is a chooser wrapping a SEND
        // whose text ends in the package name.
        a.findViewById(R.id.img_share_top).performClick();
        idle(600);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(a.getPackageName()));

        // The first back, from tab 1, returns to tab 0 without a dialog; only a back on tab 0
        // opens the rate dialog.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, bar.getCurrentTabPosition());
        assertEquals(0, main.getCurrentItem());
        assertNull(ShadowDialog.getLatestDialog());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Rating starts a market URI for this package and dismisses the dialog.
        rate.findViewById(R.id.lin_btn_rate).performClick();
        idle(100);
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void dayListOpensRestDayAsksBeforeResetAndOpensDay() throws Exception {
        SettingsStore prefs = new SettingsStore(RuntimeEnvironment.getApplication());
        // Day 1 is seeded as complete with step 7 before the screen is built, so the first row
        // shows the tick and later asks before a reset.
        prefs.setStep(1, "BEGINNER", 7);
        prefs.setProgress(1, "BEGINNER", 100);
        Activity_Main a = start();
        RecyclerView list = a.getSupportFragmentManager().findFragmentByTag(
                PageFragment.makeFragmentTag(R.id.viewpager, 0)).getView().findViewById(R.id.my_recycler_view);
        assertEquals(30, list.getAdapter().getItemCount());
        ImageView tick = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cofee);
        assertEquals(View.VISIBLE, tick.getVisibility());
        assertEquals(R.drawable.pic_tik, shadowOf(tick.getDrawable()).getCreatedFromResId());

        // Position 3 is day 4, a rest day, so it opens the rest-day screen instead of the exercise
        // menu.
        list.scrollToPosition(3);
        idle(100);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(100);
        Intent rest = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_RestDay.class.getName(), rest.getComponent().getClassName());

        // Positions are zero-based, so row 1 opens the exercise menu with day 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        Intent day = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_menu_Exercise.class.getName(), day.getComponent().getClassName());
        assertEquals(2, day.getIntExtra("day", 0));
        assertEquals("BEGINNER", day.getStringExtra("type"));

        list.scrollToPosition(0);
        idle(100);
        // A completed day asks first: cancel starts nothing and keeps its progress, while OK
        // clears progress and step and then opens day 1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        ask.findViewById(R.id.tv_info_cancle).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(100, prefs.getProgress(1, "BEGINNER"));
        idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_info_ok).performClick();
        day = shadowOf(a).getNextStartedActivity();
        assertEquals(1, day.getIntExtra("day", 0));
        assertEquals("BEGINNER", day.getStringExtra("type"));
        assertEquals(0, prefs.getProgress(1, "BEGINNER"));
        assertEquals(0, prefs.getStep(1, "BEGINNER"));

        ((ViewPager) a.findViewById(R.id.viewpager_top)).setCurrentItem(1);
        // Switching level reloads the list on AsyncTask's serial executor. A task queued behind
        // the reload only runs after it, so the latch opening means the load is done, and the idle
        // then delivers its result on the main looper.
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        assertTrue(loaded.await(20, TimeUnit.SECONDS));
        idle(500);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        assertEquals("INTERMEDIATE", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void dayAndMealCardsTakeWidthAndHeightFromTheScreenSize() {
        Activity_Main a = start();
        DayAdapter days = new DayAdapter(a);
        days.setScreenSize(500, 1000);
        // The asserted sizes equal a fifth of each screen side for day rings (500/5 = 100, 1000/5
        // = 200) and a third for meal images (600/3 = 200, 1500/3 = 500).
        View ring = days.onCreateViewHolder(new FrameLayout(a), 0).itemView.findViewById(R.id.donut_progress);
        assertEquals(100, ring.getLayoutParams().width);
        assertEquals(200, ring.getLayoutParams().height);
        FoodAdapter meals = new FoodAdapter(a);
        meals.setScreenSize(600, 1500);
        View food = meals.onCreateViewHolder(new FrameLayout(a), 0).itemView.findViewById(R.id.img_food);
        assertEquals(200, food.getLayoutParams().width);
        assertEquals(500, food.getLayoutParams().height);
    }

    @Test
    public void rewardedRowOnAdvancedPageShowsNoFill() {
        Activity_Main a = start();
        // The rewarded row is hidden on the first level page and shows on page 2.
        View row = a.findViewById(R.id.navigation_ads);
        TextView text = a.findViewById(R.id.txt_adsRewarded);
        assertEquals(View.GONE, row.getVisibility());
        ((ViewPager) a.findViewById(R.id.viewpager_top)).setCurrentItem(2);
        idle(500);
        assertEquals(View.VISIBLE, row.getVisibility());
        // A click shows the wait text at once; after the looper runs, the failure text replaces it
        // and the progress view is hidden.
        text.performClick();
        assertEquals(a.getString(R.string.str_please_wait), text.getText().toString());
        idle(100);
        assertEquals(a.getString(R.string.str_failedAds), text.getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.progess_ad).getVisibility());
    }

    @Test
    public void storeListingFallsBackToWebWithoutStoreApp() {
        Activity_RestDay a = Robolectric.buildActivity(Activity_RestDay.class).setup().get();
        String web = "http://play.google.com/store/apps/details?id=" + a.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web listing resolves, and checkActivities(true) makes Robolectric refuse
        // intents that nothing resolves, so the store intent fails and exactly one started intent,
        // the web address, is recorded.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(a.getApplication()).checkActivities(true);
        WorkoutUtils.openOwnAppMarket(a);
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

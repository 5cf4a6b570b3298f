/*
 * Follows a beginner day from the exercise list through the player to the end screen, using the
 * exercises loaded for day 1 as the expected data. The list screen fills its rows off the main
 * thread, so openDay1 polls with real sleeps as well as looper idling. The player is then built
 * either from the intent the list screen started or directly by play. The tests step the clock in
 * 10 ms slices and check the rest countdown, the rep counter, the saved step, progress and
 * calories. They also check that sounds, speech and timers are released when the player is
 * destroyed.
 */
package com.dalvania.buttocksWorkout01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.dialog.TutorialDialog;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class WorkoutFlowTest extends AppTestCase {

    /**
     * JUnit creates a new instance for each test, so day1 is reloaded every time.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ArrayList<Exercise> day1 = WorkoutUtils.loadExercises(ctx, 1, WorkoutUtils.ProgramLevel.BEGINNER);

    @Before
    public void setUp() {
        // Registers media info for the tick and countdown sounds, 300 ms long with no preparation
        // delay. Robolectric's media player rejects data sources it has no info for.
        for (int raw : new int[]{R.raw.td_tick, R.raw.td_countdown}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, Uri.parse("android.resource://" + ctx.getPackageName() + "/" + raw)),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
    }

    // Small steps, so chains of short Handler delays run on time.
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity_menu_Exercise openDay1() throws InterruptedException {
        Intent intent = new Intent(ctx, Activity_menu_Exercise.class).putExtra("day", 1).putExtra("type", "BEGINNER");
        Activity_menu_Exercise menu = Robolectric.buildActivity(Activity_menu_Exercise.class, intent).setup().get();
        RecyclerView list = menu.findViewById(R.id.my_recycler_view);
        // The exercises load in an AsyncTask on a real background thread.
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle(20);
        }
        return menu;
    }

    @Test
    public void dayListStartsThePlayerWithTheDaysExercises() throws Exception {
        Activity_menu_Exercise menu = openDay1();
        RecyclerView list = menu.findViewById(R.id.my_recycler_view);
        // Day 1 of the beginner plan has four exercises, and the list shows each of them.
        assertEquals(4, day1.size());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(day1.get(0).name, ((TextView) list.getChildAt(0).findViewById(R.id.txt_name_row)).getText().toString());

        // Tapping a row opens the tutorial dialog for that row's exercise.
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TutorialDialog && dialog.isShowing());
        assertEquals(day1.get(1).name, ((TextView) dialog.findViewById(R.id.txt_dialog_title)).getText().toString());

        // Start passes the whole day, in order, as the "arr" extra, together with the day number
        // and the level name.
        menu.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Activity_Play_Motion.class.getName(), next.getComponent().getClassName());
        ArrayList<Exercise> arr = next.getParcelableArrayListExtra("arr");
        assertEquals(4, arr.size());
        for (int i = 0; i < 4; i++) assertEquals(day1.get(i).actionId, arr.get(i).actionId);
        assertEquals(1, next.getIntExtra("day", 0));
        assertEquals("BEGINNER", next.getStringExtra("type"));
    }

    @Test
    public void playerRestsCountsSkipsAndSavesTheDay() throws Exception {
        Activity_menu_Exercise menu = openDay1();
        menu.findViewById(R.id.btn_start).performClick();
        Activity_Play_Motion player = Robolectric.buildActivity(Activity_Play_Motion.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // The first rest counts down from 15, one step per second.
        idle(100);
        assertEquals("15", text(player, R.id.txt_custom_timer));
        idle(1000);
        assertEquals("14", text(player, R.id.txt_custom_timer));

        // Skip ends the rest. After 700 ms the rep counter shows 0 of 12, and 3 s later it shows 1
        // of 12 with the first progress bar at 1.
        player.findViewById(R.id.txt_skip).performClick();
        idle(700);
        assertEquals("0/12X", text(player, R.id.txt_allNumber));
        idle(3000);
        assertEquals("1/12X", text(player, R.id.txt_allNumber));
        assertEquals(1f, ((RoundCornerProgressBar) player.findViewById(R.id.progress_1)).getProgress(), 0f);

        // Next moves to the second exercise behind a 30 s rest and labels it as reps, "X - " and
        // name. It also saves step 1 for day 1 at this level.
        player.findViewById(R.id.txt_next).performClick();
        idle(100);
        assertEquals("30", text(player, R.id.txt_custom_timer));
        assertEquals(day1.get(1).time + "X - " + day1.get(1).name, text(player, R.id.txt_NameMotion));
        SettingsStore store = new SettingsStore(ctx);
        assertEquals(1, store.getStep(1, "BEGINNER"));

        // Each pass skips the rest, waits 1.7 s, then moves to the next exercise; three passes
        // finish exercises two to four.
        for (int i = 0; i < 3; i++) {
            player.findViewById(R.id.txt_skip).performClick();
            idle(1700);
            player.findViewById(R.id.txt_next).performClick();
            idle(100);
        }
        assertTrue(player.isFinishing());
        Intent end = shadowOf(player).getNextStartedActivity();
        assertEquals(Activity_end_exercise.class.getName(), end.getComponent().getClassName());
        // The end screen reads the day under "Day", with a capital letter, unlike the "day" extra
        // the player receives.
        assertEquals(1, end.getIntExtra("Day", 0));
        assertEquals("BEGINNER", end.getStringExtra("type"));
        assertEquals(4, end.getIntExtra("AllMotion", 0));
        assertEquals("03:24", end.getStringExtra("timeAll"));
        // Finishing saves step 4 and progress 100. The stored calories must equal the sum of
        // calculateCalories over the four exercises at the stored weight, parsed from a string and
        // compared within 1e-9.
        assertEquals(4, store.getStep(1, "BEGINNER"));
        assertEquals(100, store.getProgress(1, "BEGINNER"));
        double kcal = 0;
        for (Exercise e : day1) kcal += WorkoutUtils.calculateCalories(e.actionId, e.time, store.getWeight());
        assertEquals(kcal, Double.parseDouble(store.getCalories(1, "BEGINNER")), 1e-9);
    }

    @Test
    public void playerResumesAtTheSavedExercise() {
        // With step 2 saved, the player opens at the third exercise. Leaving with back finishes
        // the player without changing the step.
        new SettingsStore(ctx).setStep(1, "BEGINNER", 2);
        Activity_Play_Motion player = play(day1).get();
        assertEquals(day1.get(2).time + "X - " + day1.get(2).name, text(player, R.id.txt_NameMotion));
        player.findViewById(R.id.txt_skip).performClick();
        idle(700);
        assertEquals("0/" + day1.get(2).time + "X", text(player, R.id.txt_allNumber));
        player.findViewById(R.id.img_back).performClick();
        assertTrue(player.isFinishing());
        assertEquals(2, new SettingsStore(ctx).getStep(1, "BEGINNER"));
    }

    /**
     * Starts the player directly with the given list for day 1 at BEGINNER, then idles 100 ms so
     * its first posted work runs.
     */
    private ActivityController<Activity_Play_Motion> play(ArrayList<Exercise> exercises) {
        Intent intent = new Intent(ctx, Activity_Play_Motion.class).putParcelableArrayListExtra("arr", exercises).putExtra("day", 1).putExtra("type", "BEGINNER");
        ActivityController<Activity_Play_Motion> c = Robolectric.buildActivity(Activity_Play_Motion.class, intent).setup();
        idle(100);
        return c;
    }

    @Test
    public void soundsAndVoicesPlayAndAreReleasedLoopsStopAtDestroy() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Captures the shadow of every media player created during the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ArrayList<Exercise> timed = new ArrayList<>();
        // Keeps only timed exercises, so after the rest the counter shows seconds rather than
        // reps.
        for (Exercise e : WorkoutUtils.loadExerciseList(ctx)) if (WorkoutUtils.isTimedAction(e.actionId)) timed.add(e);
        ActivityController<Activity_Play_Motion> c = play(timed);
        TextToSpeech intro = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // the rest ticks, and at 9 the reminder to read the explanations is spoken
        idle(7000);
        // After 7 s a new speech engine has replaced the intro engine, which is shut down. The
        // first media player has reached END, the state that follows release.
        assertNotSame(intro, ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(shadowOf(intro).isShutdown());
        assertFalse(players.isEmpty());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        c.get().findViewById(R.id.txt_skip).performClick();
        idle(2000);
        assertTrue(text(c.get(), R.id.txt_allNumber).endsWith("s"));
        // Destroying the player shuts down the last speech engine and leaves no message on the
        // main looper.
        c.pause().stop().destroy();
        idle(1000);
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void longRestPausedLateStillCountsOncePerSecond() {
        Activity_Play_Motion player = play(day1).get();
        player.findViewById(R.id.txt_skip).performClick();
        idle(700);
        player.findViewById(R.id.txt_next).performClick();
        idle(100);
        assertEquals("30", text(player, R.id.txt_custom_timer));
        // After 16 s of the 30 s rest, pausing must show at most 15.
        idle(16000);
        View pause = player.findViewById(R.id.img_play_bottom);
        pause.performClick();
        idle(500);
        int shown = Integer.parseInt(text(player, R.id.txt_custom_timer));
        assertTrue(shown <= 15);
        // After resuming, a 1.9 s idle must lower the counter by exactly 2, so ticks stay one
        // second apart after a late pause.
        pause.performClick();
        idle(1900);
        assertEquals(shown - 2, Integer.parseInt(text(player, R.id.txt_custom_timer)));
    }
}

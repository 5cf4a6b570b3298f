/*
 * Checks the settings and rest-day screens and the language switch that rebuilds screens. start
 * builds an activity and lets the looper run for a second. It returns the controller, so a test
 * can fetch the instance again after a recreate. choose picks a row in the language dialog and
 * confirms it with frames running. The language tests read the choice back from SettingsStore and
 * from the static WorkoutUtils.persianFont, which cleanUp resets because a static outlives each
 * test.
 */
package com.dalvania.buttocksWorkout01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class SettingsTest extends AppTestCase {

    @After
    public void cleanUp() {
        WorkoutUtils.persianFont = false;
    }

    /**
     * Same 50 ms slicing as the main-screen test: idle(1000) makes twenty slices.
     */
    private static void idle(int ms) {
        for (int t = 0; t < ms; t += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        idle(1000);
        return c;
    }

    private static void choose(int language) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        // The item click marks the language at that index before the positive button applies it.
        list.performItemClick(null, language, language);
        // Robolectric's recreate needs a running frame clock to attach the new window.
        ShadowChoreographer.setPaused(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void settingsRowsOpenLanguageDialogAndHeightWeight() {
        Activity_settings a = start(Activity_settings.class).get();
        a.findViewById(R.id.lin_language).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(WorkoutUtils.languageNames.length, dialog.getListView().getAdapter().getCount());
        // With nothing chosen yet, the first entry is checked, and cancelling keeps "en".
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals("en", new SettingsStore(a).getLanguage());

        a.findViewById(R.id.lin_height_weight).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_GetHeight_Weight.class.getName(), next.getComponent().getClassName());
        // The page extra tells the height-and-weight screen it was opened from settings.
        assertEquals("settings", next.getStringExtra("page"));
    }

    @Test
    public void choosingLanguageSavesItSetsRtlAndRebuildsScreens() throws Exception {
        SettingsStore prefs = new SettingsStore(RuntimeEnvironment.getApplication());
        ActivityController<Activity_Main> main = start(Activity_Main.class);
        Activity_Main first = main.get();
        // On the main screen the toolbar icon opens the same language dialog. Index 9 stores "fa",
        // sets the click flag and the Persian font, and the activity is recreated.
        first.findViewById(R.id.img_toolbar_Rewarded).performClick();
        idle(600);
        choose(9);
        assertEquals("fa", prefs.getLanguage());
        assertEquals(9, prefs.getLanguageIndex());
        assertTrue(prefs.isClickLang());
        assertTrue(WorkoutUtils.persianFont);
        assertNotSame(first, main.get());

        ActivityController<Activity_settings> settings = start(Activity_settings.class);
        Activity_settings s = settings.get();
        s.findViewById(R.id.lin_language).performClick();
        // Index 6 stores "de", turns the Persian font off, sets the settings flag and recreates
        // the settings screen with German text.
        choose(6);
        assertEquals("de", prefs.getLanguage());
        assertFalse(WorkoutUtils.persianFont);
        assertTrue(prefs.isLangSetting());
        assertNotSame(s, settings.get());
        TextView languageRow = (TextView) ((ViewGroup) settings.get().findViewById(R.id.lin_language)).getChildAt(0);
        assertEquals("Sprache", languageRow.getText().toString());
        // The dialog loads the chosen language's exercise file on AsyncTask's serial executor.
        FutureTask<Void> loaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded);
        loaded.get(5, TimeUnit.SECONDS);
        assertEquals("Sumo-Kniebeugen", WorkoutUtils.loadExercises(settings.get(), 1, WorkoutUtils.ProgramLevel.BEGINNER).get(0).name);

        Activity_Main before = main.get();
        // Resuming the main screen with the settings flag set recreates it and clears the flag.
        ShadowChoreographer.setPaused(false);
        main.pause().resume();
        idle(1000);
        assertFalse(prefs.isLangSetting());
        assertNotSame(before, main.get());
    }

    @Test
    public void restDayShowsPictureAndTextAndBackCloses() {
        Activity_RestDay a = start(Activity_RestDay.class).get();
        TextView text = a.findViewById(R.id.txt_rest_day);
        assertEquals(a.getString(R.string.str_rest_day), text.getText().toString());
        // The picture is the first child of the text's parent and must have a drawable.
        assertNotNull(((ImageView) ((ViewGroup) text.getParent()).getChildAt(0)).getDrawable());
        // Back finishes the rest-day screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

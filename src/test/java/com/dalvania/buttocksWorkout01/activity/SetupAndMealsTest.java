/*
 * Drives the first-run setup screens and the meal plan under Robolectric, advancing the main
 * looper by hand. The height and weight tests open the ruler screen, dismiss its help overlay,
 * scroll both rulers and save through the confirmation dialog. They then check the stored values
 * and which screen the app opens next. The splash test stops and restarts the launcher screen to
 * check that it moves on once, and only while in front. The meal test lays out the whole list and
 * reads each row's text before and after switching diet.
 */
package com.dalvania.buttocksWorkout01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.ObservableHorizontalScrollView;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetupAndMealsTest extends AppTestCase {

    /**
     * Advances the main looper clock in 20 ms steps, so a delayed message posted while an earlier
     * one runs still fires near its due time. 100 ms is five steps, and a value that is not a
     * multiple of 20 is rounded up to the next step.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The help overlay must be visible at launch and hidden by its OK button. The 3 s idle then
     * lets work the screen delayed at startup run before the caller reads or scrolls the rulers.
     */
    private static Activity openRulers(Intent i) {
        Activity a = Robolectric.buildActivity(Activity_GetHeight_Weight.class, i).setup().get();
        View help = a.findViewById(R.id.relMain_helps);
        assertEquals(View.VISIBLE, help.getVisibility());
        a.findViewById(R.id.img_btn_ok).performClick();
        assertEquals(View.GONE, help.getVisibility());
        idle(3000);
        return a;
    }

    /**
     * Returns the confirmation dialog after its save button is pressed, so callers can still read
     * the values it showed.
     */
    private static Dialog save(Activity a) {
        // what the next frame's draw does
        ReflectionHelpers.callInstanceMethod(a.findViewById(R.id.scrollview_Height).getViewTreeObserver(), "dispatchOnScrollChanged");
        a.findViewById(R.id.lin_save).performClick();
        idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.lin_btn_save).performClick();
        return d;
    }

    @Test
    public void heightAndWeightAreSavedAndMainOpens() {
        Activity a = openRulers(new Intent(RuntimeEnvironment.getApplication(), Activity_GetHeight_Weight.class));
        View h = a.findViewById(R.id.scrollview_Height), w = a.findViewById(R.id.scrollview_weight);
        // On a first run the weight ruler starts at scroll x 1024.
        assertEquals(1024, w.getScrollX());
        int[] scrolledTo = {0};
        ((ObservableHorizontalScrollView) w).setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrolledTo[0] = x);
        // The height ruler scrolls vertically and the weight ruler horizontally, so only y and x
        // matter respectively.
        h.scrollTo(0, 200);
        w.scrollTo(700, 0);
        assertEquals(700, scrolledTo[0]);
        Dialog d = save(a);
        // Scroll y 200 and x 700 give 185 cm and 125 kg. The next test pins y 100 and x 350 to 135
        // cm and 75 kg.
        assertEquals("185 CM", text(d.getWindow().getDecorView(), R.id.txt_height));
        assertEquals("125 KG", text(d.getWindow().getDecorView(), R.id.txt_weight));
        SettingsStore s = new SettingsStore(a);
        assertEquals(185, s.getHeight(), 0);
        assertEquals(125, s.getWeight());
        // The raw scroll positions are stored as strings, weight first and height second, so the
        // rulers can return to them later.
        assertEquals(Arrays.asList("700", "200"), s.getPositionWeightHeight());
        // Without the "page" extra, saving opens the main screen and finishes this one.
        assertEquals(Activity_Main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void fromSettingsRulersReturnToSavedPlaceAndSavingOnlyFinishes() {
        // Seeds weight position 350 and height position 100 before launch. The "settings" page
        // extra makes the screen restore them.
        new SettingsStore(RuntimeEnvironment.getApplication()).setPositionWeightHeight(new ArrayList<>(Arrays.asList("350", "100")));
        Activity a = openRulers(new Intent(RuntimeEnvironment.getApplication(), Activity_GetHeight_Weight.class).putExtra("page", "settings"));
        assertEquals(350, a.findViewById(R.id.scrollview_weight).getScrollX());
        assertEquals(100, a.findViewById(R.id.scrollview_Height).getScrollY());
        save(a);
        assertEquals(135, new SettingsStore(a).getHeight(), 0);
        assertEquals(75, new SettingsStore(a).getWeight());
        assertTrue(a.isFinishing());
        // From settings, saving only finishes; getNextStartedActivity returning null shows that no
        // other screen was started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void splashMovesOnOnceAndOnlyWhileInFront() {
        // The splash runs 3 s in front and is then stopped for 7 s, during which nothing may
        // start.
        ActivityController<Activity_StartLogo> c = Robolectric.buildActivity(Activity_StartLogo.class).setup();
        idle(3000);
        c.pause().stop();
        idle(7000);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        c.restart().resume();
        idle(7000);
        // After resuming, 7 more seconds start the ruler screen. The second call finds no further
        // started intent, so the screen was started exactly once.
        assertEquals(Activity_GetHeight_Weight.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void leavingWithTheHelpShownStopsItsAnimation() {
        // Leaves the ruler screen after 1.5 s, while its help overlay is still showing.
        ActivityController<Activity_GetHeight_Weight> c = Robolectric.buildActivity(Activity_GetHeight_Weight.class).setup();
        idle(1500);
        c.get().findViewById(R.id.img_cancle).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        idle(5000);
        // Duration.ZERO from getNextScheduledTaskTime means the main looper has no pending
        // message, so nothing of the help animation is left queued after destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /**
     * Measures and lays out the list at exactly 480 by 8000 px so that every row becomes a child
     * view. It then returns the text of the given view id in each row, in child order.
     */
    private static List<String> rows(Activity a, int id) {
        RecyclerView list = a.findViewById(R.id.my_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), id));
        return out;
    }

    @Test
    public void mealPlanShowsFiveMealsAndSwitchesDiet() {
        // Opens the meal plan for day 30. The diet starts as vegan, as the first row's diet label
        // shows.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_ShowMailFood.class).putExtra("day", 30);
        Activity a = Robolectric.buildActivity(Activity_ShowMailFood.class, i).setup().get();
        idle(500);
        assertEquals(Arrays.asList(a.getString(R.string.txt_Breakfast), a.getString(R.string.txt_Second_breakfast),
                a.getString(R.string.txt_Lunch), a.getString(R.string.txt_Afternoon_snack), a.getString(R.string.txt_Dinner)),
                rows(a, R.id.txt_title_mail));
        List<String> vegan = rows(a, R.id.txt_info_mail);
        assertEquals(a.getString(R.string.txt_vegan), rows(a, R.id.txt_diet_type).get(0));
        // The top button switches to the normal diet. The stored vegan flag turns false, all five
        // meal texts change, and the button then offers the vegan diet.
        a.findViewById(R.id.btn_top).performClick();
        idle(500);
        assertFalse(new SettingsStore(a).isVegan());
        List<String> normal = rows(a, R.id.txt_info_mail);
        assertEquals(5, normal.size());
        assertNotEquals(vegan, normal);
        assertEquals(a.getString(R.string.txt_normal), rows(a, R.id.txt_diet_type).get(4));
        assertEquals(a.getString(R.string.strVganDiet), ((TextView) a.findViewById(R.id.btn_top)).getText().toString());
    }
}

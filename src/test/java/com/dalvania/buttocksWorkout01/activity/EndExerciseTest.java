/*
 * Drives the end-of-workout screen through Robolectric and checks both what it shows and what it
 * writes through SettingsStore. Each test opens the screen with an intent built by open, then
 * reads views by id or queries the store. The store shares the application context with the
 * activity, so both see the same saved values. The BMI helpers fill the height and weight fields
 * and press the button. The other tests seed progress, steps and calories first, then check what
 * opening a given day resets.
 */
package com.dalvania.buttocksWorkout01.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EndExerciseTest extends AppTestCase {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SettingsStore store = new SettingsStore(ctx);

    /**
     * Every intent carries the same total time "03:24" and exercise count 4, so only the day
     * number and program type vary between calls; setup() takes the activity up to resumed.
     */
    private Activity_end_exercise open(int day, String type) {
        Intent intent = new Intent(ctx, Activity_end_exercise.class).putExtra("timeAll", "03:24")
                .putExtra("Day", day).putExtra("type", type).putExtra("AllMotion", 4);
        return Robolectric.buildActivity(Activity_end_exercise.class, intent).setup().get();
    }

    private static String text(Activity_end_exercise a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void bmi(Activity_end_exercise a, String height, String weight) {
        ((TextView) a.findViewById(R.id.edt_height)).setText(height);
        ((TextView) a.findViewById(R.id.edt_weight)).setText(weight);
        a.findViewById(R.id.btn_bmi).performClick();
    }

    @Test
    public void bmiShowsNumberAndCategory() {
        Activity_end_exercise end = open(1, "BEGINNER");
        assertEquals("...", text(end, R.id.txt_result_Bmi));
        // 170 cm and 65 kg give 65 / 1.70² = 65 / 2.89 ≈ 22.49, inside the normal band.
        bmi(end, "170", "65");
        assertEquals(22.49f, Float.parseFloat(text(end, R.id.txt_result_bmi)), 0.01f);
        assertEquals(ctx.getString(R.string.str_weighNormal), text(end, R.id.txt_result_Bmi));
        // A freshly opened screen shows the height saved by the last valid calculation.
        assertEquals("170", text(open(1, "BEGINNER"), R.id.edt_height));

        // An empty weight resets both result fields to "...", and a screen opened afterwards shows
        // an empty height field.
        bmi(end, "170", "");
        assertEquals("...", text(end, R.id.txt_result_bmi));
        assertEquals("...", text(end, R.id.txt_result_Bmi));
        assertEquals("", text(open(1, "BEGINNER"), R.id.edt_height));
    }

    @Test
    public void bmiAnswerBandsAndStoredValues() {
        Activity_end_exercise end = open(1, "BEGINNER");
        // With height in centimetres, 50 kg at 170 gives about 17.3, 72 gives 24.9, 97 at 180
        // gives 29.9, and 95 and 120 give 32.9 and 41.5; zeros and 17000 cm (170 m, about 0.0024)
        // must both give the error text.
        String[][] cases = {{"170", "50"}, {"170", "72"}, {"180", "97"}, {"170", "95"}, {"170", "120"}, {"0", "0"}, {"17000", "70"}};
        int[] answers = {R.string.str_weightLose, R.string.str_weighNormal, R.string.str_weightextra,
                R.string.str_weightfat, R.string.str_weightfat, R.string.str_weightError, R.string.str_weightError};
        for (int i = 0; i < cases.length; i++) {
            bmi(end, cases[i][0], cases[i][1]);
            assertEquals(cases[i][0] + "/" + cases[i][1], ctx.getString(answers[i]), text(end, R.id.txt_result_Bmi));
            // The in-range case 170/72 is also checked against the stored height, weight and
            // answer text.
            if (i == 1) {
                assertEquals(170f, store.getHeight(), 0.01);
                assertEquals(72, store.getWeight());
                assertEquals(ctx.getString(R.string.str_weighNormal), store.getBmiResult());
            }
        }
    }

    @Test
    public void programResetsOnlyWhenEveryCountedDayIsDone() {
        // Days that are multiples of four and day 29 are left at 0; every other day is complete,
        // with step 3 and calories 9.5.
        for (int i = 1; i <= 30; i++) {
            store.setProgress(i, "BEGINNER", i % 4 == 0 || i == 29 ? 0 : 100);
            store.setStep(i, "BEGINNER", 3);
            store.setCalories(9.5, i, "BEGINNER");
        }
        store.setProgress(1, "ADVANCED", 100);
        // Opening day 28 while day 29 is unfinished leaves progress and steps alone.
        open(28, "BEGINNER");
        assertEquals(100, store.getProgress(1, "BEGINNER"));
        assertEquals(3, store.getStep(1, "BEGINNER"));

        // Once day 29 is done, only multiples of four remain at 0, yet the whole BEGINNER
        // program's progress, steps and calories reset, while the ADVANCED entry is untouched.
        store.setProgress(29, "BEGINNER", 100);
        open(29, "BEGINNER");
        for (int i = 1; i <= 30; i++) {
            assertEquals(0, store.getProgress(i, "BEGINNER"));
            assertEquals(0, store.getStep(i, "BEGINNER"));
            assertEquals(0.0, Double.parseDouble(store.getCalories(i, "BEGINNER")), 0);
        }
        assertEquals(100, store.getProgress(1, "ADVANCED"));
    }

    @Test
    public void morningAndNightResetTheirStep() {
        // Morning and night use the negative day numbers -1 and -2; after the three screens open,
        // their steps read 0 while day 5 keeps its step 4.
        store.setStep(-1, "morning", 2);
        store.setStep(-2, "night", 3);
        store.setStep(5, "BEGINNER", 4);
        // Morning and night screens show the type name as the day label, while a numbered day
        // shows "Day : 5".
        assertEquals("morning", text(open(-1, "morning"), R.id.txt_day));
        assertEquals("night", text(open(-2, "night"), R.id.txt_day));
        Activity_end_exercise day = open(5, "BEGINNER");
        assertEquals(0, store.getStep(-1, "morning"));
        assertEquals(0, store.getStep(-2, "night"));
        assertEquals(4, store.getStep(5, "BEGINNER"));
        assertEquals("Day : 5", text(day, R.id.txt_day));
        assertEquals("03:24", text(day, R.id.txt_timeAll));
        assertEquals("4", text(day, R.id.txt_ExerCise));
    }
}

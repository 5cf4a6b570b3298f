/*
 * Pins rules that several screens share: calorie and BMI maths, time formats, level parsing,
 * exercise and meal loading from assets, and per-day, per-level settings keys. It also covers
 * serialization of stored lists and the segmented level bar. The asset tests read the real files
 * for the beginner, intermediate, advanced, night and custom programs. The progress test also
 * writes custom rows to ProgramDatabase and sets the static WorkoutUtils.currentLevel before
 * reading progress.
 */
package com.dalvania.buttocksWorkout01.modle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.bmi_chart.BmiUtils;
import com.dalvania.buttocksWorkout01.database.ProgramDatabase;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils.ProgramLevel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on: WorkoutUtils, BMI, SettingsStore keys, ObjectSerializer, LevelBarDrawable. */
public class RulesTest extends AppTestCase {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void caloriesByActionGroup() {
        // The same 60 and 70 with actions 1, 17 and 3 give three different values, so the rate
        // depends on the action.
        assertEquals(14.35, WorkoutUtils.calculateCalories(1, 60, 70), 0.01);
        assertEquals(2.10, WorkoutUtils.calculateCalories(17, 60, 70), 0.01);
        assertEquals(10.50, WorkoutUtils.calculateCalories(3, 60, 70), 0.01);
    }

    @Test
    public void timeFormatsAndSplitMillis() {
        // Minutes and seconds are zero-padded to two digits, and formatDuration pads hours the
        // same way.
        assertEquals("05:07", WorkoutUtils.formatTime(5, 7));
        assertEquals("12:30", WorkoutUtils.formatTime(12, 30));
        assertEquals("01:02:03", WorkoutUtils.formatDuration(1, 2, 3));
        assertEquals("10:20:30", WorkoutUtils.formatDuration(10, 20, 30));
        // 3723000 ms is 3600000 + 120000 + 3000, split into 1 h, 2 min and 3 s.
        assertArrayEquals(new int[]{1, 2, 3}, WorkoutUtils.splitMillis(3723000L));
    }

    @Test
    public void parseProgramLevelNamesAndFallback() {
        for (ProgramLevel level : ProgramLevel.values()) {
            // Every enum name parses back to its own constant. Lower-case "advanced" does not
            // match and falls back to BEGINNER, so matching is case-sensitive.
            assertEquals(level, WorkoutUtils.parseProgramLevel(level.name()));
        }
        assertEquals(ProgramLevel.BEGINNER, WorkoutUtils.parseProgramLevel("advanced"));
    }

    @Test
    public void exerciseCountPerDayFromAssets() {
        // The counts come from each level's asset file. Beginner day 4 is a rest day with 0, and a
        // null level yields 20.
        assertEquals(4, WorkoutUtils.getExerciseCountForDay(1, ctx, ProgramLevel.BEGINNER));
        assertEquals(7, WorkoutUtils.getExerciseCountForDay(3, ctx, ProgramLevel.INTERMEDIATE));
        assertEquals(10, WorkoutUtils.getExerciseCountForDay(2, ctx, ProgramLevel.ADVANCED));
        assertEquals(5, WorkoutUtils.getExerciseCountForDay(2, ctx, ProgramLevel.night));
        assertEquals(4, WorkoutUtils.getExerciseCountForDay(1, ctx, ProgramLevel.MyPrograms));
        assertEquals("rest day", 0, WorkoutUtils.getExerciseCountForDay(4, ctx, ProgramLevel.BEGINNER));
        assertEquals("unreadable", 20, WorkoutUtils.getExerciseCountForDay(1, ctx, null));
    }

    @Test
    public void assetLoaders() {
        // A loaded day takes its day, action and count from the day file, and its name and film
        // from the shared exercise list, where action 7 sits at index 6.
        ArrayList<Exercise> day2 = WorkoutUtils.loadExercises(ctx, 2, ProgramLevel.BEGINNER);
        assertEquals(4, day2.size());
        Exercise first = day2.get(0);
        assertEquals(2, first.day);
        assertEquals(7, first.actionId);
        assertEquals(12, first.time);
        Exercise info = WorkoutUtils.loadExerciseList(ctx).get(6);
        assertEquals(7, info.actionId);
        assertEquals(info.name, first.name);
        assertEquals(info.film, first.film);
        // Image paths are built under img_action from the action id.
        assertEquals("img_action/7/1.png", first.imagePaths.get(0));

        // Each diet file gives five meals for a day, with names ending in a newline. A missing
        // file returns an empty list.
        ArrayList<DietItem> normal = WorkoutUtils.loadMeals(ctx, "plan_slim/diet_en.json", 1);
        ArrayList<DietItem> vegan = WorkoutUtils.loadMeals(ctx, "plan_slim/diet_vegans_en.json", 1);
        assertEquals(5, normal.size());
        assertEquals("Eggs, toast\n", normal.get(0).getDietItemName());
        assertEquals("Tofu scramble\n", vegan.get(0).getDietItemName());
        assertEquals("Bean chili\n", vegan.get(4).getDietItemName());
        assertTrue(WorkoutUtils.loadMeals(ctx, "plan_slim/none.json", 0).isEmpty());
    }

    @Test
    public void bmiAndCategories() {
        // 70 / 1.75² is 22.86, returned as 22, so the fraction is dropped. A height of 0 returns
        // Integer.MAX_VALUE.
        assertEquals(22, WorkoutUtils.calculateBmi(70, 175));
        assertEquals(Integer.MAX_VALUE, WorkoutUtils.calculateBmi(70, 0));
        // calculateBmiPosition for 170 and 65 with both flags true is 170, and formatBmi of that
        // position gives "22.5", the same value the BMI page shows.
        assertEquals(170, BmiUtils.calculateBmiPosition(170, 65, true, true));
        assertEquals("22.5", BmiUtils.formatBmi(170));
        int[] names = {R.string.HRZ_Severely_tiny, R.string.HRZ_Underweight, R.string.HRZ_normalzone,
                R.string.HRZ_Overweight, R.string.HRZ_SeverelyOverweightclsI,
                R.string.HRZ_SeverelyOverweightclsII, R.string.HRZ_SeverelyOverweightclsII,
                R.string.HRZ_SeverelyOverweightclsIII};
        // Boundary values fall into the upper class, except that 40 stays in class II; class III
        // starts only above it, as at 40.1. NaN has no category.
        double[] bmis = {16.4, 16.5, 18.5, 25, 30, 35, 40, 40.1};
        for (int i = 0; i < bmis.length; i++) {
            assertEquals("bmi " + bmis[i], ctx.getString(names[i]), BmiUtils.getBmiCategory(bmis[i], ctx));
        }
        assertEquals("", BmiUtils.getBmiCategory(Double.NaN, ctx));
        // getBmiDifference returns "" when the weight needs no change, and otherwise a signed
        // amount with one decimal. With the last flag false, the unit switches from kg to lb.
        assertEquals("", BmiUtils.getBmiDifference(200, 80, true, true));
        assertEquals("-4.0 kg", BmiUtils.getBmiDifference(200, 70, true, true));
        assertEquals("+10.0 kg", BmiUtils.getBmiDifference(200, 110, true, true));
        assertEquals("-13.1 lb", BmiUtils.getBmiDifference(200, 150, true, false));
    }

    @Test
    public void settingsKeysPerDayAndLevel() throws Exception {
        SettingsStore s = new SettingsStore(ctx);
        // Keys combine day and level, so values saved for day 3 at BEGINNER are not seen by
        // another level or day. Missing ints read 0, and missing calories read "0.00".
        s.setStep(3, "BEGINNER", 2);
        s.setProgress(3, "BEGINNER", 100);
        s.setCalories(12.5, 3, "BEGINNER");
        // The position list round-trips mixed types through a second store instance.
        s.setPositionWeightHeight(new ArrayList<>(Arrays.asList(1, 170f, "x")));
        SettingsStore t = new SettingsStore(ctx);
        assertEquals(2, t.getStep(3, "BEGINNER"));
        assertEquals(0, t.getStep(3, "INTERMEDIATE"));
        assertEquals(0, t.getStep(4, "BEGINNER"));
        assertEquals(100, t.getProgress(3, "BEGINNER"));
        assertEquals(0, t.getProgress(3, "ADVANCED"));
        assertEquals(0, t.getProgress(13, "BEGINNER"));
        assertEquals("12.5", t.getCalories(3, "BEGINNER"));
        assertEquals("0.00", t.getCalories(3, "MyPrograms"));
        assertEquals(Arrays.asList(1, 170f, "x"), t.getPositionWeightHeight());
    }

    @Test
    public void progressListFeedsTopPager() {
        SettingsStore s = new SettingsStore(ctx);
        // currentLevel is static, so it is set to match the level passed to getProgressList.
        WorkoutUtils.currentLevel = ProgramLevel.BEGINNER;
        s.setStep(1, "BEGINNER", 4);
        s.setStep(2, "BEGINNER", 2);
        s.setStep(1, "ADVANCED", 8);
        // Day 1 at step 4 of 4 exercises gives 100, and day 2 at step 2 of 4 gives 50. The
        // ADVANCED step does not leak in.
        List<Float> daily = WorkoutUtils.getProgressList(ctx, "BEGINNER").get(0).getProgress();
        assertEquals(30, daily.size());
        assertEquals(100f, daily.get(0), 0.001);
        assertEquals(50f, daily.get(1), 0.001);
        assertEquals(0f, daily.get(2), 0.001);
        // The top figure is 0.0435 times the sum of the daily percentages: 100 + 50 = 150 here,
        // and 99 for the custom program.
        assertEquals(0.0435f * 150, s.getProgressTop("BEGINNER"), 0.001);
        assertEquals(0f, s.getProgressTop("ADVANCED"), 0);

        ProgramDatabase db = new ProgramDatabase(ctx);
        // Adds three custom rows for day 1 with actions 1 to 3. loadExercises for MyPrograms reads
        // them back and takes their names from the shared list.
        for (int id = 1; id <= 3; id++) {
            WorkoutSession e = new WorkoutSession();
            e.setActionId(id);
            e.setDay(1);
            e.setRepeatCount(10);
            db.insertEntry(new ArrayList<>(Arrays.asList(e)));
        }
        ArrayList<Exercise> mine = WorkoutUtils.loadExercises(ctx, 1, ProgramLevel.MyPrograms);
        assertEquals(3, mine.size());
        assertEquals(WorkoutUtils.loadExerciseList(ctx).get(1).name, mine.get(1).name);
        s.setStep(1, "MyPrograms", 3);
        WorkoutUtils.currentLevel = ProgramLevel.MyPrograms;
        daily = WorkoutUtils.getProgressList(ctx, "MyPrograms").get(0).getProgress();
        // The custom program has a single day, so its list holds one value.
        assertEquals(Arrays.asList(99f), daily);
        assertEquals(0.0435f * 99, s.getProgressTop("MyPrograms"), 0.001);
    }

    @Test
    public void serializerRoundTrip() throws Exception {
        // Mixed types and a non-ASCII string survive a round trip. null serializes to "", and both
        // "" and null deserialize to null.
        ArrayList<Object> list = new ArrayList<>(Arrays.asList(-1, 65.5f, "é"));
        assertEquals(list, ObjectSerializer.deserialize(ObjectSerializer.serialize(list)));
        assertEquals("", ObjectSerializer.serialize(null));
        assertNull(ObjectSerializer.deserialize(""));
        assertNull(ObjectSerializer.deserialize(null));
    }

    @Test
    public void levelBarThresholds() {
        // createProgressBar(ctx, 1, 5) starts at progress 2 and draws 2 of 5 segments before any
        // setLevel. Level 3999 draws 1, and the full level 10000 draws all 5.
        ProgressBar bar = WorkoutUtils.createProgressBar(ctx, 1, 5);
        assertEquals(2, bar.getProgress());
        Drawable d = bar.getProgressDrawable();
        d.setBounds(0, 0, 100, 10);
        assertEquals("##---", bars(d));
        d.setLevel(3999);
        assertEquals("#----", bars(d));
        d.setLevel(10000);
        assertEquals("#####", bars(d));
    }

    private static String bars(Drawable d) {
        StringBuilder out = new StringBuilder();
        // A Canvas subclass records each drawRect call: within the 100 px bounds, segment i must
        // start at 20·i and be 18 wide. Its paint colour maps to '#' for one colour, '-' for
        // another, and '?' for anything else.
        d.draw(new Canvas() {
            @Override
            public void drawRect(float l, float t, float r, float b, Paint p) {
                assertEquals(20f * out.length(), l, 0.01);
                assertEquals(l + 18, r, 0.01);
                out.append(p.getColor() == 0xff000000 ? '#' : p.getColor() == 0x4400ff00 ? '-' : '?');
            }
        });
        return out.toString();
    }
}

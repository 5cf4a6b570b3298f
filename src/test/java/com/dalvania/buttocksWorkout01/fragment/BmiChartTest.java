/*
 * Checks the BMI page of the main screen against values seeded in SettingsStore. It covers the
 * weight, height, BMI and category labels, the seek bar position, the calories total, and the
 * daily and weekly charts. It then edits height and weight in the page's dialog and checks that
 * both the store and the page update. Chart entries are read by reflection from the chart view
 * inside each chart container.
 */
package com.dalvania.buttocksWorkout01.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.Activity_Main;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

public class BmiChartTest extends AppTestCase {

    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<? extends Entry> entries(View chartBox) {
        // Takes the chart as the last child of its container, reads its data field by reflection,
        // and returns the entries of the first data set.
        View chart = ((ViewGroup) chartBox).getChildAt(((ViewGroup) chartBox).getChildCount() - 1);
        CombinedData data = ReflectionHelpers.getField(chart, "data");
        return data.getDataSets().get(0).getEntries();
    }

    @Test
    public void bmiPageShowsSavedValuesDialogUpdatesItAndChartsGetCalories() {
        SettingsStore s = new SettingsStore(RuntimeEnvironment.getApplication());
        s.setHeight(170);
        s.setWeight(65);
        // setCalories takes the value first and the day second, so days 1, 9, 10 and 30 get 10, 5,
        // 20 and 7.
        for (int[] c : new int[][]{{1, 10}, {9, 5}, {10, 20}, {30, 7}}) s.setCalories(c[1], c[0], "BEGINNER");
        // The static userData would survive from an earlier test in the same JVM, so it is cleared
        // before the activity is built.
        BmiChartFragment.userData = null;
        Activity a = Robolectric.buildActivity(Activity_Main.class).setup().get();
        idle(500);
        // The BMI page is the viewpager's fragment at position 2, found by the tag that
        // makeSwitcherTag builds.
        View v = ((AppCompatActivity) a).getSupportFragmentManager()
                .findFragmentByTag(BmiChartFragment.makeSwitcherTag(R.id.viewpager, 2)).getView();
        assertEquals("65Kg", text(v, R.id.txt_Weight));
        assertEquals("170.0 CM", text(v, R.id.txt_height_lineChart));
        // 65 kg at 1.70 m gives 65 / 2.89 = 22.49, shown as 22.5. The calories total 42.0 is 10 +
        // 5 + 20 + 7.
        assertEquals("BMI : 22.5", text(v, R.id.hr_value));
        assertEquals(170, ((SeekBar) v.findViewById(R.id.seekBarBmi)).getProgress());
        assertEquals(a.getString(R.string.HRZ_normalzone), text(v, R.id.txt_style_lineChart));
        assertEquals("42.0", text(v, R.id.txt_Allcalores));

        List<? extends Entry> daily = entries(v.findViewById(R.id.lin_chart_top));
        // The daily chart has 30 points indexed by day minus one, so day 10 is entry 9 and day 30
        // is entry 29.
        assertEquals(30, daily.size());
        assertEquals(10, daily.get(0).getY(), 0);
        assertEquals(20, daily.get(9).getY(), 0);
        assertEquals(7, daily.get(29).getY(), 0);
        List<? extends Entry> weekly = entries(v.findViewById(R.id.lin_chart_bottom));
        // In the weekly sums, day 1 alone gives 10 and days 9 and 10 give 25. The third bucket is
        // empty, and day 30 falls into the fourth.
        float[] sums = {10, 25, 0, 7};
        assertEquals(4, weekly.size());
        for (int i = 0; i < 4; i++) assertEquals(sums[i], weekly.get(i).getY(), 0);

        v.findViewById(R.id.bmi_edt_getHeightAndWeight).performClick();
        idle(800);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog opens with the stored height already filled in.
        assertEquals("170", text(d.getWindow().getDecorView(), R.id.bmi_edt_height));
        ((TextView) d.findViewById(R.id.bmi_edt_height)).setText("160");
        ((TextView) d.findViewById(R.id.bmi_edt_weight)).setText("80");
        d.findViewById(R.id.txt_bmi_save).performClick();
        assertEquals(160, s.getHeight(), 0);
        assertEquals(80, s.getWeight());
        // The weight change is stored as a signed string: 80 - 65 gives "+15".
        assertEquals("+15", s.getWeightChange());
        assertEquals("80Kg", text(v, R.id.txt_Weight));
        assertEquals("+15Kg", text(v, R.id.txt_changeWeight));
        // 80 kg at 1.60 m gives 80 / 2.56 = 31.25, shown as 31.3. This moves the seek bar to 345
        // and the category to severely overweight class I.
        assertEquals("BMI : 31.3", text(v, R.id.hr_value));
        assertEquals(345, ((SeekBar) v.findViewById(R.id.seekBarBmi)).getProgress());
        assertEquals(a.getString(R.string.HRZ_SeverelyOverweightclsI), text(v, R.id.txt_style_lineChart));
    }
}

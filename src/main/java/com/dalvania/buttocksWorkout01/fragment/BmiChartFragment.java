/*
 * Shows a scrolling page with workout totals, a BMI bar and two calorie charts for the current
 * level, all read from SettingsStore. onCreateView inflates the scroll view and registers this
 * fragment with three activities as their session or refresh target. onActivityCreated then
 * inflates the content layout into it, and bindViews wires the views, sets up the BMI seek bar and
 * builds a daily line chart and a weekly bar chart. Views, the store and the BMI values sit in
 * static fields, so the static updateWeightViews can redraw weight and BMI after the dialog saves
 * new values.
 */
package com.dalvania.buttocksWorkout01.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.Activity_Play_Motion;
import com.dalvania.buttocksWorkout01.activity.Activity_end_exercise;
import com.dalvania.buttocksWorkout01.activity.Activity_settings;
import com.dalvania.buttocksWorkout01.bmi_chart.BmiUtils;
import com.dalvania.buttocksWorkout01.bmi_chart.CustomSeekBar;
import com.dalvania.buttocksWorkout01.dialog.BmiDialog;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.Refreshable;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BmiChartFragment extends Fragment implements Refreshable {

    /**
     * Bar position computed from height and weight; static, so it is shared by every instance and
     * is written by both updateWeightViews and the seek bar listener.
     */
    private static int progress = 0;
    /**
     * Weight and height in the display units BmiUtils returns for the unit flags below; set in
     * updateWeightViews and read when the BMI position is recalculated.
     */
    private static int weightLevel ;
    private static int heightLevel ;
    /**
     * Kept as a field only because setupBmiSeekBar uses it as its loop counter.
     */
    private int index;
    /**
     * Both unit flags start as metric, and nothing in this class changes them.
     */
    private static boolean isMetricHeight = true;
    private static boolean isMetricWeight = true;
    private Typeface chartTypeface;
    /**
     * Static views set in bindViews; updateWeightViews dereferences them, so it must not run
     * before bindViews has.
     */
    public static CustomSeekBar bmiSeekBar;
    private NestedScrollView scrollView;
    /**
     * Days shown by the daily chart. computeTotalCalories and the weekly bars read one extra day,
     * days 0 to 30.
     */
    private final int dayCount = 30;
    private float totalSum;
    private TextView formulaText;
    private CombinedChart dailyChart;
    private CombinedChart weeklyChart;
    private TextView caloriesCountText;
    private TextView totalCaloriesText;
    private TextView weightLineText;
    private TextView heightLineText;
    private TextView styleLineText;
    private TextView timeText;
    private TextView heightWeightEdit;
    public static TextView changeWeightText;
    public static TextView weightText;
    /**
     * Created lazily by whichever of createLineData, createBarData or bindViews runs first with it
     * still null.
     */
    public static SettingsStore userData;
    private TextView weightProgressText;
    private TextView bmiValueText;
    private LinearLayout bmiLayout;


    /**
     * Builds a tag of the form FragmentPagerAdapter gives its pages; for example t = 5 and j = 1
     * give "android:switcher:5:1".
     */
    public static String makeSwitcherTag(int t, long j) {
        return ("android:switcher:" + t) + (":" + j);
    }


    private void setupChart(CombinedChart combinedChart, boolean isDaily) {

        // Chart height is half the usable screen width plus 100 px. For a 1000 px usable width
        // that is 600 px, with a layout weight of 1.
        combinedChart.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (WorkoutUtils.getScreenWidthMinusMargin(getActivity()) / 2) + 100, 1));

        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE
        });

        Legend l = combinedChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);


        XAxis xAxis = combinedChart.getXAxis();
        // Sets an x axis range that starts at -0.3 and steps by whole units, so each entry at 0,
        // 1, 2 … gets its own label without clipping the first bar or point.
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setGranularity(1.0f);

        combinedChart.getLegend().setEnabled(false);
        combinedChart.setScaleEnabled(true);//بازی، بزرگنمایی
        combinedChart.setDoubleTapToZoomEnabled(false);
        combinedChart.invalidate();
        combinedChart.fitScreen();


        CombinedData data = new CombinedData();
        // The daily chart plots a line over 30 days, and the weekly chart plots bars of summed
        // calories. Each gets a formatter that turns the zero-based x index into a one-based
        // label.
        if (isDaily) {
            data.setData(createLineData());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // For example, x = 0 is labelled with the day string followed by "1", and x =
                    // 29 is labelled with it followed by "30".
                    return getString(R.string.txt_chart_content_day) + " " + ((int) value + 1);
                }
            });
        } else {
            data.setData(createBarData());
            combinedChart.zoom(1f, 0, 0, 0);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return getString(R.string.txt_chart_content_week) + " " + ((int) value + 1);
                }
            });
            // Scaling is turned off for the weekly chart, so its four bars stay at a fixed zoom.
            combinedChart.setScaleEnabled(false);//بازی، بزرگنمایی
        }
        Description desc = new Description();
        desc.setText("");
        combinedChart.setDescription(desc);

        data.setValueTypeface(chartTypeface);
        // Runs after the data is attached so getXMax reflects it. With 30 daily points the axis
        // ends at 29.4, and with four weekly bars it ends at 3.4, which leaves room past the last
        // entry.
        xAxis.setAxisMaximum(data.getXMax() + 0.4f);
        combinedChart.setData(data);


    }

    public static Fragment newInstance() {
        return new BmiChartFragment();
    }


    @SuppressLint("RestrictedApi")
    private void addChartView() {
        // Inflates the chart page and adds it as the scroll view's child, then binds it. bindViews
        // depends on scrollView, which onCreateView has already set.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //add chart data--------------
                View view = View.inflate(getActivity(), R.layout.fragment_line_column_dependency, null);
                scrollView.addView(view);
                bindViews(view);
            }
        });
    }


    private void setupBmiSeekBar() {

        // Adds seven coloured segments in reverse order of BmiUtils.chartColors: segment 0 gets
        // chartColors[6], and segment 6 gets chartColors[0].
        for (index = 0; index < 7; index++) {
            int colorL = BmiUtils.chartColors[7 - index - 1];
            bmiSeekBar.addSegment(getResources().getColor(colorL));
        }
        // Relative widths of the seven segments, in the same order as added. They total 62, so the
        // first segment covers 6/62 of the bar.
        bmiSeekBar.setWeights(new int[]{6, 3, 13, 10, 10, 10, 10});
        bmiSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int thumbsPosition = (seekBar.getWidth() - seekBar.getThumbOffset() * 2) * progress / seekBar.getMax();
                BmiChartFragment.progress = progress;
                // the position always follows the stored height and weight
                BmiChartFragment.progress = BmiUtils.calculateBmiPosition(heightLevel, weightLevel, isMetricHeight, isMetricWeight);
                // The text label and the category below both come from the recalculated position,
                // not from the progress the bar reported.
                String bmiText = BmiUtils.formatBmi(BmiChartFragment.progress);
                bmiValueText.setText("BMI : " + bmiText);
                // Pixel x of the thumb inside the padding. For example, width 600, padding 20 on
                // each side, progress 50 and max 100 give 20 + 560 × 50 / 100 = 300.
                int thumbPosition = seekBar.getPaddingLeft() + ((seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * seekBar.getProgress() / seekBar.getMax());
                // Centres the label over the thumb, clamped between its left padding and the bar's
                // right edge. A 100 px label at thumb 300 goes to x = 250.
                float bmiPositionX = Math.min(Math.max((float) (thumbPosition - bmiValueText.getWidth() / 2), (float) bmiValueText.getPaddingLeft()),
                        (float) (seekBar.getWidth() - bmiValueText.getWidth()));
                bmiValueText.setX(bmiPositionX);
                weightProgressText.setText(userData.getWeightChange() + "KG " + getString(R.string.Change_Weight));
                int weightLabelX = thumbPosition - weightProgressText.getWidth() / 2;
                weightProgressText.setX(Math.min(Math.max((float) (weightLabelX), (float) weightProgressText.getPaddingLeft()),
                        (float) (seekBar.getWidth() - weightProgressText.getWidth())));


                updateWeightViews();
                weightLineText.setText(userData.getWeight() + " Kg");
                heightLineText.setText(userData.getHeight() + " CM");
                Log.d("kkkkkkBmi", bmiText + "");
                // The category is looked up from the BMI text parsed back to a double, so
                // formatBmi must return a plain number.
                styleLineText.setText(BmiUtils.getBmiCategory(Double.parseDouble(bmiText), getActivity()));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });
        // Initial difference label, shown until the first progress change replaces it with the
        // stored weight change.
        weightProgressText.setText(BmiUtils.getBmiDifference(heightLevel, weightLevel, isMetricHeight, isMetricWeight));


    }

    private float computeTotalCalories() {
        try {
            totalSum = 0;
            // Sums days 0 to 30 inclusive, 31 values, for the current level. A value that does not
            // parse aborts the whole sum through the catch below.
            for (int i = 0; i < dayCount + 1; i++) {
                totalSum += Float.parseFloat(userData.getCalories(i, WorkoutUtils.currentLevel.toString()));
            }
            // US locale forces '.' as the decimal mark, so Float.parseFloat can read the result
            // back. For example, 12.3456 formats to "12.35".
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            decimalFormat.applyPattern("#.##");
            return Float.parseFloat(decimalFormat.format(totalSum));

        } catch (Exception e) {
        }
        // Reached only when parsing or formatting threw, so the total shows 0.0.
        return 0.0f;
    }

    private String formatStartDate() {
        // The stored time counter is a millisecond count as a string. It is split into three parts
        // and formatted as a duration, and a non-numeric value throws here.
        int[] time = WorkoutUtils.splitMillis(Long.parseLong(userData.getTimeCounter()));
        return (WorkoutUtils.formatDuration(time[0], time[1], time[2]));
    }

    private LineData createLineData() {

        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<Entry>();

        if (userData == null)
            userData = new SettingsStore(App.getAppContext());

        // Day index + 1 is stored at x = index, so days 1 to 30 sit at x 0 to 29.
        for (int index = 0; index < dayCount; index++) {
            float value = Float.parseFloat(userData.getCalories(index + 1, WorkoutUtils.currentLevel.toString()));
            entries.add(new Entry(index, value));
        }
        // Relies on dailyChart already being assigned, which setupCharts does before calling
        // setupChart.
        dailyChart.zoom(0, 0, 0, 0);
        // Zooms the x axis by 30 / 5 = 6, so about five days fit on screen. Scaling is then
        // locked, and the user scrolls instead of pinching.
        dailyChart.zoom((float) (30 / 5), 0, 0, 0);
        dailyChart.setScaleEnabled(false);


        // daily repetition percent
        LineDataSet set;

        // create a dataset and give it a type
        set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.BLUE);
        set.setLineWidth(2.5f);
        set.setCircleRadius(0f);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(12f);
        set.setCircleColor(Color.BLACK);
        set.setFillColor(Color.BLUE);
        set.setValueTextColor(Color.BLACK);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);


        return d;
    }

    private BarData createBarData() {
        if (userData == null)
            userData = new SettingsStore(App.getAppContext());
        BarData b = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<>();
        int indexOf = 0;
        float sum = 0;

        // Accumulates days 0 to 30 and closes a bar at days 8, 15, 22 and 30. The four bars cover
        // days 0–8, 9–15, 16–22 and 23–30, at x 0 to 3.
        for (int i = 0; i < 31; i++) {
            float val = Float.parseFloat(userData.getCalories(i, WorkoutUtils.currentLevel.toString()));
            sum += val;

            // close a week's bar at these days
            switch (i) {
                case 8:
                case 15:
                case 22:
                    entries.add(new BarEntry(indexOf++, sum));
                    sum = 0;
                    break;
                case 30:
                    entries.add(new BarEntry(indexOf++, sum));
                    sum = 0;
                    break;

            }

        }

        BarDataSet set1;

        set1 = new BarDataSet(entries, "Bar 1");
        set1.setColor(Color.rgb(90, 220, 78));

        set1.setValueTextSize(12f);
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setDrawValues(true);
        set1.setValueTextColor(Color.BLACK);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);


        // A bar width of 0.5 fills half of each one-unit x slot, which together with the axis
        // padding keeps bars apart.
        b.setBarWidth(0.5f);
        b.addDataSet(set1);
        return b;

    }

    private void bindViews(View v) {

        if (userData == null)
            userData = new SettingsStore(App.getAppContext());


        caloriesCountText = (TextView) v.findViewById(R.id.txt_countCalores);
        totalCaloriesText = (TextView) v.findViewById(R.id.txt_Allcalores);
        timeText = (TextView) v.findViewById(R.id.txt_time);
        heightWeightEdit = (TextView) v.findViewById(R.id.bmi_edt_getHeightAndWeight);
        // Both the height/weight field and the weight text open the BMI dialog through the same
        // listener.
        heightWeightEdit.setOnClickListener(new ButtonClickListener());
        weightText = (TextView) v.findViewById(R.id.txt_Weight);
        weightText.setOnClickListener(new ButtonClickListener());
        changeWeightText = ((TextView) v.findViewById(R.id.txt_changeWeight));
        formulaText = (TextView) v.findViewById(R.id.txt_formol);
        // Renders the unit with m² as a superscript through HTML.
        formulaText.setText(Html.fromHtml("BMI(kg/m<sup>2</sup>)"));
        caloriesCountText.setText(userData.getMotionCounter() + "");
        totalCaloriesText.setText(computeTotalCalories() + "");
        timeText.setText(formatStartDate());
        bmiSeekBar = (CustomSeekBar) v.findViewById(R.id.seekBarBmi);
        heightLineText = (TextView) v.findViewById(R.id.txt_height_lineChart);
        weightLineText = (TextView) v.findViewById(R.id.txt_weight_lineChart);
        styleLineText = (TextView) v.findViewById(R.id.txt_style_lineChart);
        weightProgressText = (TextView) v.findViewById(R.id.imageView2);
        bmiValueText = (TextView) v.findViewById(R.id.hr_value);

        // During a move, asks the scroll view's parent not to steal the gesture, and releases it
        // on lift. Returning false lets the scroll view still handle the event.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent((true));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        // The seek bar listener must be set and the label views bound before updateWeightViews
        // sets the progress, because the listener writes to those labels.
        setupBmiSeekBar();
        updateWeightViews();
        setupCharts(v);

        // With the Persian font, titles are right-aligned and each height, weight and style row is
        // rebuilt with its value view before its title. The three rows are then placed back into
        // the BMI block in the same order.
        if (WorkoutUtils.persianFont) {
            LinearLayout lin_height, lin_weight, lin_Style;
            TextView txtTtl_chartDaily, txtTtl_chartWeekly, txtTtl_report;
            TextView txtTtl_heightLine, txtTtl_weightLine, txtTtl_styleLine;
            txtTtl_chartDaily = (TextView) v.findViewById(R.id.txt_titleDaily_Calories);
            txtTtl_chartWeekly = (TextView) v.findViewById(R.id.txt_titleWeekly_Calories);
            txtTtl_report = (TextView) v.findViewById(R.id.txt_title_report);
            txtTtl_report.setGravity(Gravity.RIGHT);
            txtTtl_chartWeekly.setGravity(Gravity.RIGHT);
            txtTtl_chartDaily.setGravity(Gravity.RIGHT);

            // Chart three data bmi

            txtTtl_heightLine = (TextView) v.findViewById(R.id.txtTitle_height_lineChart);
            txtTtl_weightLine = (TextView) v.findViewById(R.id.txtTitle_weight_lineChart);
            txtTtl_styleLine = (TextView) v.findViewById(R.id.txtTitle_Style_lineChart);
            lin_height = (LinearLayout) v.findViewById(R.id.lin_height);
            lin_weight = (LinearLayout) v.findViewById(R.id.lin_weight);
            lin_Style = (LinearLayout) v.findViewById(R.id.lin_style);
            // Each view is detached from its row here, because a view cannot be added to a second
            // parent while it is still in the first.
            lin_height.removeAllViews();
            lin_weight.removeAllViews();
            lin_Style.removeAllViews();

            lin_height.addView(heightLineText, 0);
            lin_height.addView(txtTtl_heightLine, 1);

            lin_weight.addView(weightLineText, 0);
            lin_weight.addView(txtTtl_weightLine, 1);

            lin_Style.addView(styleLineText, 0);
            lin_Style.addView(txtTtl_styleLine, 1);

            bmiLayout = (LinearLayout) v.findViewById(R.id.lin_bmi_three);
            bmiLayout.removeAllViews();
            bmiLayout.setGravity(Gravity.RIGHT);
            bmiLayout.addView(lin_height, 0);
            bmiLayout.addView(lin_weight, 1);
            bmiLayout.addView(lin_Style, 2);

        }



    }//end of bindViews

    /**
     * Recomputes the display weight, height and bar position from the store and moves the seek
     * bar. It is called after the dialog saves, from the seek bar listener, and during binding.
     */
    public static void updateWeightViews() {
        weightText.setText(userData.getWeight() + "Kg");
        changeWeightText.setText(userData.getWeightChange() + "Kg");
        weightLevel = BmiUtils.roundDisplayWeight(userData.getWeight(), isMetricWeight);
        heightLevel = BmiUtils.toDisplayHeight((int) userData.getHeight(), isMetricHeight);
        progress = BmiUtils.calculateBmiPosition(heightLevel, weightLevel, isMetricHeight, isMetricWeight);
        bmiSeekBar.setProgress(progress);
    }

    private void setupCharts(View v) {
        // Loads the chart font before setupChart applies it to each chart's values.
        chartTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Light.ttf");

        LinearLayout linTop, linBottom;
        linTop = (LinearLayout) v.findViewById(R.id.lin_chart_top);
        linBottom = (LinearLayout) v.findViewById(R.id.lin_chart_bottom);

        // Each chart field is assigned before setupChart runs, because createLineData calls zoom
        // on dailyChart.
        dailyChart = new CombinedChart(getContext());
        setupChart(dailyChart, true);
        linTop.addView(dailyChart);
        weeklyChart = new CombinedChart(getContext());
        setupChart(weeklyChart, false);
        linBottom.addView(weeklyChart);
    }

    private void showDialog(View v) {
        // Disables the view at once, so repeated taps during the 700 ms flash cannot open more
        // than one dialog. It is re-enabled only when the dialog is dismissed.
        v.setEnabled(false);
        YoYo.with(Techniques.Flash).playOn(v);
        // opens the dialog after the flash animation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final View temp = v;
                temp.setEnabled(false);
                BmiDialog bmiDialog = new BmiDialog(getActivity(), new BmiDialog.BmiCallback() {
                    @Override
                    public void onBmiSaved(int bmi) {
                        // Any saved change is redrawn from the store rather than from the value
                        // passed in.
                        updateWeightViews();
                    }
                });
                bmiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        temp.setEnabled(true);
                    }
                });
                bmiDialog.show();
            }
        }, 700);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is a NestedScrollView whose content is added later in addChartView.
        scrollView = (NestedScrollView) inflater.inflate(R.layout.fragment_page2, container, false);

        // Makes this instance the target those activities hold, replacing whatever instance they
        // held before.
        Activity_end_exercise.session = this;
        Activity_Play_Motion.workoutSession = this;
        Activity_settings.refreshable = this;
        return scrollView;
    }

    @Override
    public void refresh() {
        try {
            // Detaching and reattaching destroys and recreates the view, so onCreateView and the
            // chart build run again with fresh data. Failures are ignored.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            Log.i("kkkk_IsRefresh", "YesTwo");
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the content only after the activity exists, because binding uses getActivity for
        // resources, fonts and screen size.
        addChartView();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Routes clicks from the two bound views to showDialog. Ids not listed here are ignored.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.bmi_edt_getHeightAndWeight:
                    showDialog(v);
                    break;
                case R.id.txt_Weight:
                    showDialog(v);
                    break;
            }

        }
    }
}

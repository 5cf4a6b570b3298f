// Stand-in for MPAndroidChart's CombinedData: a chart's bar and line data together.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class CombinedData {
    private LineData lineData;
    private BarData barData;
    private Typeface valueTypeface;

    public void setData(LineData lineData) {
        this.lineData = lineData;
    }

    public void setData(BarData barData) {
        this.barData = barData;
    }

    public BarData getBarData() {
        return barData;
    }

    public void setValueTypeface(Typeface valueTypeface) {
        this.valueTypeface = valueTypeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    /** Bar sets first, then line sets. */
    public List<DataSet<?>> getDataSets() {
        List<DataSet<?>> sets = new ArrayList<>();
        if (barData != null) sets.addAll(barData.getDataSets());
        if (lineData != null) sets.addAll(lineData.getDataSets());
        return sets;
    }

    /** The largest x of any entry; -Float.MAX_VALUE when there is none. */
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet<?> set : getDataSets())
            for (Entry e : set.getEntries()) max = Math.max(max, e.getX());
        return max;
    }
}

// Stand-in for MPAndroidChart's CombinedChart: keeps its settings and draws bars and lines plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Puts every set on one left-axis scale and paints bars, lines and value labels, then the x
 * labels, description and legend on each draw, with far fewer features than the library's chart:
 * no y-axis labels, grid lines, animation or highlighting.
 */
public class CombinedChart extends View {
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final ValueFormatter plainFormatter = new ValueFormatter() {
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private CombinedData data;
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private boolean drawGridBackground = true;
    private boolean drawBarShadow;
    private boolean highlightFullBar;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoom = true;
    // x range magnification and the x units scrolled from its left end
    private float zoomX = 1f;
    private float panX;
    private float lastTouchX;
    // pixel mapping of the last draw: px = originX + x * unitPx, py = originY - y * unitPy
    private float originX, unitPx, originY, unitPy;

    public enum DrawOrder {BAR, LINE}

    public CombinedChart(Context context) {
        super(context);
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawOrder(DrawOrder[] drawOrder) {
        this.drawOrder = drawOrder;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setHighlightFullBarEnabled(boolean highlightFullBar) {
        // This flag, like the scale and double-tap flags below, is only stored; nothing here reads
        // it, while the library uses them to govern highlighting and zoom gestures.
        this.highlightFullBar = highlightFullBar;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean doubleTapToZoom) {
        this.doubleTapToZoom = doubleTapToZoom;
    }

    public void fitScreen() {
        zoomX = 1f;
        panX = 0;
        invalidate();
    }

    /** Multiplies the x magnification by scaleX (never below the full range), shown from the left end; y is not scaled. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // scaleY, x and y are ignored and only the x magnification grows, while the library scales
        // both axes around the given point.
        zoomX = Math.max(1f, zoomX * scaleX);
        invalidate();
    }

    private float px(float x) {
        return originX + x * unitPx;
    }

    private float py(float y) {
        return originY - y * unitPy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        List<DataSet<?>> sets = data.getDataSets();
        float d = getResources().getDisplayMetrics().density, pad = 4 * d, labelSize = 10 * d, valueRoom = 0;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (DataSet<?> s : sets) {
            for (Entry e : s.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
            if (s.isDrawValuesEnabled()) valueRoom = Math.max(valueRoom, s.getValueTextSize() * d + pad);
        }
        if (yMax == -Float.MAX_VALUE) return;
        if (!Float.isNaN(xAxis.getAxisMinimum())) xMin = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) xMax = xAxis.getAxisMaximum();
        // Without a set minimum the y range starts at 0 instead of following the data, and
        // axisRight is never read, unlike the library, which can plot against the right axis.
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? 0 : axisLeft.getAxisMinimum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;

        boolean bothSides = xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float left = pad, right = getWidth() - pad;
        float top = pad + valueRoom + (bothSides ? labelSize + pad : 0);
        float bottom = getHeight() - 2 * pad - labelSize - (legend.isEnabled() ? labelSize + pad : 0);
        float span = (xMax - xMin) / zoomX;
        panX = Math.max(0, Math.min(panX, xMax - xMin - span));
        float start = xMin + panX;
        unitPx = (right - left) / span;
        originX = left - start * unitPx;
        unitPy = (bottom - top) / (yMax - yMin);
        originY = bottom + yMin * unitPy;

        Paint p = paint;
        p.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            p.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, p);
        }
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        float halfBar = data.getBarData() == null ? 0 : data.getBarData().getBarWidth() * unitPx / 2;
        for (DrawOrder order : drawOrder) {
            for (DataSet<?> s : sets) {
                if ((s instanceof BarDataSet) != (order == DrawOrder.BAR)) continue;
                if (s instanceof BarDataSet) {
                    for (Entry e : s.getEntries()) {
                        float x = px(e.getX());
                        if (drawBarShadow) {
                            p.setColor(0xFFDDDDDD);
                            canvas.drawRect(x - halfBar, top, x + halfBar, bottom, p);
                        }
                        p.setColor(s.getColor());
                        canvas.drawRect(x - halfBar, py(e.getY()), x + halfBar, bottom, p);
                    }
                } else {
                    LineDataSet l = (LineDataSet) s;
                    Path path = new Path();
                    boolean first = true;
                    for (Entry e : l.getEntries()) {
                        if (first) path.moveTo(px(e.getX()), py(e.getY()));
                        else path.lineTo(px(e.getX()), py(e.getY()));
                        first = false;
                    }
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeWidth(l.getLineWidth() * d);
                    p.setColor(l.getColor());
                    canvas.drawPath(path, p);
                    p.setStyle(Paint.Style.FILL);
                    p.setColor(l.getCircleColor());
                    if (l.getCircleRadius() > 0)
                        for (Entry e : l.getEntries())
                            canvas.drawCircle(px(e.getX()), py(e.getY()), l.getCircleRadius() * d, p);
                }
                if (s.isDrawValuesEnabled()) {
                    p.setTypeface(data.getValueTypeface());
                    p.setTextSize(s.getValueTextSize() * d);
                    p.setTextAlign(Paint.Align.CENTER);
                    p.setColor(s.getValueTextColor());
                    for (Entry e : s.getEntries())
                        canvas.drawText(plainFormatter.getFormattedValue(e.getY()), px(e.getX()), py(e.getY()) - pad, p);
                    p.setTypeface(null);
                }
            }
        }
        canvas.restore();

        p.setColor(Color.GRAY);
        p.setStrokeWidth(d);
        canvas.drawLine(left, bottom, right, bottom, p);
        p.setTextSize(labelSize);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(Color.DKGRAY);
        ValueFormatter formatter = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter() : plainFormatter;
        float g = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1;
        for (int i = (int) Math.ceil(start / g); i * g <= start + span; i++) {
            String label = formatter.getFormattedValue(i * g);
            canvas.drawText(label, px(i * g), bottom + pad + labelSize, p);
            if (bothSides) canvas.drawText(label, px(i * g), pad + labelSize, p);
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            p.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom - pad, p);
        }
        if (legend.isEnabled()) {
            p.setTextAlign(Paint.Align.LEFT);
            float width = 0, y = getHeight() - pad;
            for (DataSet<?> s : sets) width += labelSize + 6 * d + p.measureText(s.getLabel());
            float x = (getWidth() - width) / 2;
            for (DataSet<?> s : sets) {
                p.setColor(s.getColor());
                canvas.drawRect(x, y - labelSize, x + labelSize, y, p);
                p.setColor(Color.DKGRAY);
                canvas.drawText(s.getLabel(), x + labelSize + 2 * d, y, p);
                x += labelSize + 6 * d + p.measureText(s.getLabel());
            }
        }
    }

    /** Drags the magnified x range sideways. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger sideways drag is handled, and touches are consumed only while zoomed
        // in; the library also pinch-zooms, double-tap zooms and highlights values here.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && unitPx > 0) {
            panX += (lastTouchX - event.getX()) / unitPx;
            invalidate();
        }
        lastTouchX = event.getX();
        return zoomX > 1f;
    }
}

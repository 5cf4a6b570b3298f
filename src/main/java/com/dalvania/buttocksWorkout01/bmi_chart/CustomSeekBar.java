/*
 * Draws a seek bar whose track is a row of coloured rectangles, one per segment, each as wide as
 * its share of the total weight, with the standard bar painted on top. Callers add every colour
 * with addSegment first, then pass matching weights to setWeights, which triggers a redraw.
 */
package com.dalvania.buttocksWorkout01.bmi_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import java.util.ArrayList;

public class CustomSeekBar extends AppCompatSeekBar  {

    private ArrayList<SeekBarSegment> segments;
    private int totalWeight;

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addSegment(int color)
    {
        if(segments==null)
            segments = new ArrayList<SeekBarSegment>();

        SeekBarSegment segment = new SeekBarSegment();
        segment.color = color;

        segments.add(segment);
    }

    /**
     * weights needs at least one entry per segment, in the order the segments were added. The
     * total is recomputed from zero on each call.
     */
    public void setWeights(int[] weights)
    {
        totalWeight = 0;
        for(int i=0; i<segments.size(); i++)
        {
            segments.get(i).weight = weights[i];
            totalWeight += weights[i];
        }
        invalidate();
    }

    protected void onDraw(Canvas canvas) {

        if (segments.size() > 0) {
            int padding = this.getThumbOffset();

            int width = this.getWidth() - (padding * 2);
            int height = this.getHeight();

            int startPoint = padding;

            for (int i = 0; i < segments.size(); i++) {
                SeekBarSegment segment = segments.get(i);

                Paint paint = new Paint();
                paint.setColor(segment.color);

                // A segment's width is its weight's share of the track between the thumb offsets;
                // for example, a 300-pixel track with weights 1, 1 and 2 gives 75, 75 and 150. The
                // last segment is stretched to the right edge so rounding leaves no gap.
                int endPoint = (int) (width * segment.weight / totalWeight) + startPoint;
                if (i == segments.size() - 1 && endPoint != width)
                    endPoint = width + padding;

                Rect rect = new Rect();
                rect.set(startPoint, padding / 2, endPoint, height - padding / 2);
                canvas.drawRect(rect, paint);

                startPoint = endPoint;

            }

            // Painting the standard track and thumb after the rectangles keeps the thumb visible
            // above them.
            super.onDraw(canvas);
        }
    }

    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}

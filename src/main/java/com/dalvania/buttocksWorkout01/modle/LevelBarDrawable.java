/*
 * Draws barCount side-by-side bars across the drawable's width and fills them from left to right
 * as the level rises. A bar turns black once the level reaches its share of 10000, and each level
 * change triggers a redraw.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class LevelBarDrawable extends Drawable {
    private int barCount = 0;
    Paint paint = new Paint();

    LevelBarDrawable(int barCount) {
        this.barCount = barCount;
    }

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel(); // de 0 a 10000

        Rect bounds = getBounds();

        float avail = bounds.width();
        // With barCount 0 the loop never runs, so nothing is drawn and no division by zero
        // happens.
        for (int step = 0; step < barCount; step++) {
            // Each bar takes 90% of its 1/barCount slot and leaves a gap on its right: with
            // barCount 4 and width 200, step 0 spans 0 to 45 and step 1 spans 50 to 95.
            float left = avail * step / barCount;
            float right = left + 0.9F * avail / barCount;

            // The thresholds use integer division: with barCount 4 they are 2500, 5000, 7500 and
            // 10000, so level 5000 blackens the first two bars.
            paint.setColor(((step + 1) * 10000 / barCount) <= level ? Color.BLACK : 0x4400ff00);

            canvas.drawRect(left, bounds.top, right, bounds.bottom, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf(); // détermine à chaque changement du niveau
        return true;
    }
}

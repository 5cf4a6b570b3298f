// Stand-in for ShapeOfView: a FrameLayout whose children are clipped along a diagonal bottom edge.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.florent37.shapeofview.a.b;

public class DiagonalView extends FrameLayout {
    private final b clipManager = new b();

    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipManager.a(new b.a_2() {
            @Override
            public boolean a() {
                return false;
            }

            @Override
            public Path a(int w, int h) {
                Path path = new Path();
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w, h - Math.min(h, w * 0.18f));
                path.lineTo(0, h);
                path.close();
                return path;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipManager.b(w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipManager.a(getWidth(), getHeight()));
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}

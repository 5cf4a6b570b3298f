// Stand-in for ShapeOfView: a FrameLayout whose children are clipped along a diagonal bottom edge.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.florent37.shapeofview.manager.ClipPathManager;

/**
 * The diagonal is fixed at a drop of 18% of the width on the right edge and the attrs are passed
 * only to FrameLayout, while the library reads the angle, position and direction of the diagonal
 * from them.
 */
public class DiagonalView extends FrameLayout {
    private final ClipPathManager clipManager = new ClipPathManager();

    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipManager.setClipPathCreator(new ClipPathManager.ClipPathCreator() {
            @Override
            public boolean requiresBitmap() {
                return false;
            }

            @Override
            public Path createClipPath(int w, int h) {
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
        clipManager.setupClipLayout(w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipManager.createMask(getWidth(), getHeight()));
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}

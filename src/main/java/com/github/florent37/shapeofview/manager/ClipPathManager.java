package com.github.florent37.shapeofview.manager;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Keeps one path, rebuilt from the creator on each setupClipLayout(w, h), plus a black fill paint.
 */
public class ClipPathManager implements ClipManager {
    protected final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // supplies the clip path, may be null
    private ClipPathCreator clipPathCreator = null;

    public ClipPathManager() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
    }

    @Override
    public Path getShadowConvexPath() {
        return path;
    }

    /**
     * Width and height are ignored; this returns the path from the last setupClipLayout(w, h).
     */
    @Override
    public Path createMask(int width, int height) {
        return path;
    }

    public void setClipPathCreator(ClipPathCreator clipPathCreator) {
        this.clipPathCreator = clipPathCreator;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public void setupClipLayout(int w, int h) {
        // The reset comes first, so a missing creator or null path leaves an empty path rather
        // than the old shape.
        path.reset();

        final Path customPath = createClipPath(w, h);
        if (customPath != null) {
            path.set(customPath);
        }
    }

    protected final Path createClipPath(int w, int h) {
        return clipPathCreator != null ? clipPathCreator.createClipPath(w, h) : null;
    }

    @Override
    public boolean requiresBitmap() {
        // Returns false when no creator is set.
        return clipPathCreator != null && clipPathCreator.requiresBitmap();
    }

    public interface ClipPathCreator {
        boolean requiresBitmap();

        Path createClipPath(int w, int h);
    }
}

package com.github.florent37.shapeofview.a;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Keeps one path, rebuilt from the provider on each b(w, h), plus a black fill paint.
 */
public class b implements com.github.florent37.shapeofview.a.a_2 {
    protected final Path a = new Path();
    private final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);

    // supplies the clip path, may be null
    private a_2 c = null;

    public b() {
        b.setColor(Color.BLACK);
        b.setStyle(Paint.Style.FILL);
        b.setAntiAlias(true);
        b.setStrokeWidth(1);
    }

    @Override
    public Path a() {
        return a;
    }

    /**
     * Width and height are ignored; this returns the path from the last b(w, h).
     */
    @Override
    public Path a(int width, int height) {
        return a;
    }

    public void a(a_2 provider) {
        this.c = provider;
    }

    @Override
    public Paint b() {
        return b;
    }

    @Override
    public void b(int w, int h) {
        // The reset comes first, so a missing provider or null path leaves an empty path rather
        // than the old shape.
        a.reset();

        final Path customPath = c(w, h);
        if (customPath != null) {
            a.set(customPath);
        }
    }

    protected final Path c(int w, int h) {
        return c != null ? c.a(w, h) : null;
    }

    @Override
    public boolean c() {
        // Returns false when no provider is set.
        return c != null && c.a();
    }

    public interface a_2 {
        boolean a();

        Path a(int w, int h);
    }
}

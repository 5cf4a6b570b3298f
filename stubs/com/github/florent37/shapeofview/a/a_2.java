// Stand-in for ShapeOfView: the clip manager interface.
package com.github.florent37.shapeofview.a;

import android.graphics.Paint;
import android.graphics.Path;

public interface a_2 {
    Path a();

    Path a(int width, int height);

    Paint b();

    void b(int width, int height);

    boolean c();
}

// Stand-in for ShapeOfView: the clip manager interface.
package com.github.florent37.shapeofview.manager;

import android.graphics.Paint;
import android.graphics.Path;

public interface ClipManager {
    Path getShadowConvexPath();

    Path createMask(int width, int height);

    Paint getPaint();

    void setupClipLayout(int width, int height);

    boolean requiresBitmap();
}

// Stand-in for FlycoAnimation's ZoomInBottomEnter: zooms in from the bottom.
package com.flyco.animation.ZoomEnter;

import com.flyco.animation.Tween;

public class ZoomInBottomEnter extends Tween {
    public ZoomInBottomEnter() {
        scale = 0;
        dy = 0.5f;
    }
}

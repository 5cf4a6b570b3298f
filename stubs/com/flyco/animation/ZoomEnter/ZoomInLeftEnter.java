// Stand-in for FlycoAnimation's ZoomInLeftEnter: zooms in from the left.
package com.flyco.animation.ZoomEnter;

import com.flyco.animation.Tween;

public class ZoomInLeftEnter extends Tween {
    public ZoomInLeftEnter() {
        scale = 0;
        dx = -0.5f;
    }
}

// Stand-in for FlycoAnimation's ZoomInRightEnter: zooms in from the right.
package com.flyco.animation.ZoomEnter;

import com.flyco.animation.Tween;

public class ZoomInRightEnter extends Tween {
    public ZoomInRightEnter() {
        scale = 0;
        dx = 0.5f;
    }
}

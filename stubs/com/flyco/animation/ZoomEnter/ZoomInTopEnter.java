// Stand-in for FlycoAnimation's ZoomInTopEnter: zooms in from the top.
package com.flyco.animation.ZoomEnter;

import com.flyco.animation.Tween;

public class ZoomInTopEnter extends Tween {
    public ZoomInTopEnter() {
        scale = 0;
        dy = -0.5f;
    }
}

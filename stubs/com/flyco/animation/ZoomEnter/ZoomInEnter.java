// Stand-in for FlycoAnimation's ZoomInEnter: zooms in from nothing.
package com.flyco.animation.ZoomEnter;

import com.flyco.animation.Tween;

public class ZoomInEnter extends Tween {
    public ZoomInEnter() {
        scale = 0;
    }
}

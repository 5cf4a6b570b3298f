// Stand-in for FlycoAnimation's ZoomOutExit: zooms out to nothing.
package com.flyco.animation.ZoomExit;

import com.flyco.animation.Tween;

public class ZoomOutExit extends Tween {
    public ZoomOutExit() {
        scale = 0;
        exit = true;
    }
}

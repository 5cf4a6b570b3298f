// Stand-in for FlycoAnimation's ZoomInExit: zooms out to a larger size.
package com.flyco.animation.ZoomExit;

import com.flyco.animation.Tween;

public class ZoomInExit extends Tween {
    public ZoomInExit() {
        scale = 2;
        exit = true;
    }
}

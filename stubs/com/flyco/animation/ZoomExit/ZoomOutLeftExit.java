// Stand-in for FlycoAnimation's ZoomOutLeftExit: pulls back, then zooms out towards the left.
package com.flyco.animation.ZoomExit;

import android.view.animation.AnticipateInterpolator;

import com.flyco.animation.Tween;

public class ZoomOutLeftExit extends Tween {
    public ZoomOutLeftExit() {
        scale = 0;
        dx = -1;
        exit = true;
        ease = new AnticipateInterpolator();
    }
}

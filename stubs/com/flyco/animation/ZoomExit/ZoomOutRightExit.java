// Stand-in for FlycoAnimation's ZoomOutRightExit: pulls back, then zooms out towards the right.
package com.flyco.animation.ZoomExit;

import android.view.animation.AnticipateInterpolator;

import com.flyco.animation.Tween;

public class ZoomOutRightExit extends Tween {
    public ZoomOutRightExit() {
        scale = 0;
        dx = 1;
        exit = true;
        ease = new AnticipateInterpolator();
    }
}

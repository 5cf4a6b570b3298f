// Stand-in for FlycoAnimation's ZoomOutBottomExit: pulls back, then zooms out towards the bottom.
package com.flyco.animation.ZoomExit;

import android.view.animation.AnticipateInterpolator;

import com.flyco.animation.Tween;

public class ZoomOutBottomExit extends Tween {
    public ZoomOutBottomExit() {
        scale = 0;
        dy = 1;
        exit = true;
        ease = new AnticipateInterpolator();
    }
}

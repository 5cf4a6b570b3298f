// Stand-in for FlycoAnimation's ZoomOutTopExit: pulls back, then zooms out towards the top.
package com.flyco.animation.ZoomExit;

import android.view.animation.AnticipateInterpolator;

import com.flyco.animation.Tween;

public class ZoomOutTopExit extends Tween {
    public ZoomOutTopExit() {
        scale = 0;
        dy = -1;
        exit = true;
        ease = new AnticipateInterpolator();
    }
}

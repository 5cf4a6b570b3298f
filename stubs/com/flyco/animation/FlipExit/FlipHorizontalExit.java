// Stand-in for FlycoAnimation's FlipHorizontalExit: flips out around the vertical axis.
package com.flyco.animation.FlipExit;

import com.flyco.animation.Tween;

public class FlipHorizontalExit extends Tween {
    public FlipHorizontalExit() {
        rotationY = 90;
        exit = true;
    }
}

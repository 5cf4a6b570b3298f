// Stand-in for FlycoAnimation's FlipVerticalExit: flips out around the horizontal axis.
package com.flyco.animation.FlipExit;

import com.flyco.animation.Tween;

public class FlipVerticalExit extends Tween {
    public FlipVerticalExit() {
        rotationX = 90;
        exit = true;
    }
}

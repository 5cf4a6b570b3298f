// Stand-in for FlycoAnimation's FlipBottomEnter: flips in from below around the horizontal axis.
package com.flyco.animation.FlipEnter;

import com.flyco.animation.Tween;

public class FlipBottomEnter extends Tween {
    public FlipBottomEnter() {
        rotationX = 90;
    }
}

// Stand-in for FlycoAnimation's FlipHorizontalEnter: flips in around the vertical axis.
package com.flyco.animation.FlipEnter;

import com.flyco.animation.Tween;

public class FlipHorizontalEnter extends Tween {
    public FlipHorizontalEnter() {
        rotationY = 90;
    }
}

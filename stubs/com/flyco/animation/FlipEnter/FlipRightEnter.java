// Stand-in for FlycoAnimation's FlipRightEnter: flips in from the right.
package com.flyco.animation.FlipEnter;

import com.flyco.animation.Tween;

public class FlipRightEnter extends Tween {
    public FlipRightEnter() {
        dx = 0.5f;
        rotationY = 90;
    }
}

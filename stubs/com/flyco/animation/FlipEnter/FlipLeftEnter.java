// Stand-in for FlycoAnimation's FlipLeftEnter: flips in from the left.
package com.flyco.animation.FlipEnter;

import com.flyco.animation.Tween;

public class FlipLeftEnter extends Tween {
    public FlipLeftEnter() {
        dx = -0.5f;
        rotationY = -90;
    }
}

// Stand-in for FlycoAnimation's FlipTopEnter: flips in from above around the horizontal axis.
package com.flyco.animation.FlipEnter;

import com.flyco.animation.Tween;

public class FlipTopEnter extends Tween {
    public FlipTopEnter() {
        rotationX = -90;
    }
}

// Stand-in for FlycoAnimation's FlipVerticalEnter: flips in around the horizontal axis.
package com.flyco.animation.FlipEnter;

import com.flyco.animation.Tween;

public class FlipVerticalEnter extends Tween {
    public FlipVerticalEnter() {
        rotationX = 90;
    }
}

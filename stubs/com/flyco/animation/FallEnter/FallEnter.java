// Stand-in for FlycoAnimation's FallEnter: falls in from a larger size.
package com.flyco.animation.FallEnter;

import com.flyco.animation.Tween;

public class FallEnter extends Tween {
    public FallEnter() {
        scale = 2;
    }
}

// Stand-in for FlycoAnimation's FallRotateEnter: falls in from a larger size while turning.
package com.flyco.animation.FallEnter;

import com.flyco.animation.Tween;

public class FallRotateEnter extends Tween {
    public FallRotateEnter() {
        scale = 2;
        rotation = 45;
    }
}

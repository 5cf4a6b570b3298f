// Stand-in for FlycoAnimation's SlideRightEnter: slides in from the right.
package com.flyco.animation.SlideEnter;

import com.flyco.animation.Tween;

public class SlideRightEnter extends Tween {
    public SlideRightEnter() {
        dx = 1;
    }
}

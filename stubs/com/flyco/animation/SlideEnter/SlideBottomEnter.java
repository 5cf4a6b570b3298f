// Stand-in for FlycoAnimation's SlideBottomEnter: slides in from the bottom.
package com.flyco.animation.SlideEnter;

import com.flyco.animation.Tween;

public class SlideBottomEnter extends Tween {
    public SlideBottomEnter() {
        dy = 1;
    }
}

// Stand-in for FlycoAnimation's SlideLeftEnter: slides in from the left.
package com.flyco.animation.SlideEnter;

import com.flyco.animation.Tween;

public class SlideLeftEnter extends Tween {
    public SlideLeftEnter() {
        dx = -1;
    }
}

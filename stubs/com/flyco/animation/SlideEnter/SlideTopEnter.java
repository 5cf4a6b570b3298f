// Stand-in for FlycoAnimation's SlideTopEnter: slides in from the top.
package com.flyco.animation.SlideEnter;

import com.flyco.animation.Tween;

public class SlideTopEnter extends Tween {
    public SlideTopEnter() {
        dy = -1;
    }
}

// Stand-in for FlycoAnimation's SlideRightExit: slides out to the right.
package com.flyco.animation.SlideExit;

import com.flyco.animation.Tween;

public class SlideRightExit extends Tween {
    public SlideRightExit() {
        dx = 1;
        exit = true;
    }
}

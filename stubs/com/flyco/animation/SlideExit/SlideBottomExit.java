// Stand-in for FlycoAnimation's SlideBottomExit: slides out to the bottom.
package com.flyco.animation.SlideExit;

import com.flyco.animation.Tween;

public class SlideBottomExit extends Tween {
    public SlideBottomExit() {
        dy = 1;
        exit = true;
    }
}

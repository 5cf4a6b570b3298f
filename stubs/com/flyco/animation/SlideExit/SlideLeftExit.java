// Stand-in for FlycoAnimation's SlideLeftExit: slides out to the left.
package com.flyco.animation.SlideExit;

import com.flyco.animation.Tween;

public class SlideLeftExit extends Tween {
    public SlideLeftExit() {
        dx = -1;
        exit = true;
    }
}

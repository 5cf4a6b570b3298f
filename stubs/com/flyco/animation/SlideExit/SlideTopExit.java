// Stand-in for FlycoAnimation's SlideTopExit: slides out to the top.
package com.flyco.animation.SlideExit;

import com.flyco.animation.Tween;

public class SlideTopExit extends Tween {
    public SlideTopExit() {
        dy = -1;
        exit = true;
    }
}

// Stand-in for FlycoAnimation's FadeExit: fades out.
package com.flyco.animation.FadeExit;

import com.flyco.animation.Tween;

public class FadeExit extends Tween {
    public FadeExit() {
        exit = true;
    }
}

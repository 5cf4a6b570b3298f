// Stand-in for FlycoAnimation's FadeEnter: fades in.
package com.flyco.animation.FadeEnter;

import com.flyco.animation.Tween;

public class FadeEnter extends Tween {
    public FadeEnter() {
    }
}

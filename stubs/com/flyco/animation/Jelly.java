// Stand-in for FlycoAnimation's Jelly: squeezes in and wobbles into shape.
package com.flyco.animation;

import android.view.animation.OvershootInterpolator;

public class Jelly extends Tween {
    public Jelly() {
        scale = 0.6f;
        ease = new OvershootInterpolator(4);
    }
}

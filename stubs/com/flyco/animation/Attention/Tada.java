// Stand-in for FlycoAnimation's Tada: grows in with a tilt.
package com.flyco.animation.Attention;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class Tada extends Tween {
    public Tada() {
        scale = 0.9f;
        rotation = -3;
        ease = new OvershootInterpolator(4);
    }
}

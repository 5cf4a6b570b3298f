// Stand-in for FlycoAnimation's RubberBand: stretches in and snaps back.
package com.flyco.animation.Attention;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class RubberBand extends Tween {
    public RubberBand() {
        scale = 1.25f;
        ease = new OvershootInterpolator(4);
    }
}

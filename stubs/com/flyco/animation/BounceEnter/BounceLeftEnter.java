// Stand-in for FlycoAnimation's BounceLeftEnter: bounces in from the left.
package com.flyco.animation.BounceEnter;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class BounceLeftEnter extends Tween {
    public BounceLeftEnter() {
        dx = -1;
        ease = new OvershootInterpolator();
    }
}

// Stand-in for FlycoAnimation's BounceEnter: bounces in from a small size.
package com.flyco.animation.BounceEnter;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class BounceEnter extends Tween {
    public BounceEnter() {
        scale = 0.3f;
        ease = new OvershootInterpolator();
    }
}

// Stand-in for FlycoAnimation's BounceTopEnter: bounces in from the top.
package com.flyco.animation.BounceEnter;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class BounceTopEnter extends Tween {
    public BounceTopEnter() {
        dy = -1;
        ease = new OvershootInterpolator();
    }
}

// Stand-in for FlycoAnimation's BounceBottomEnter: bounces in from the bottom.
package com.flyco.animation.BounceEnter;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class BounceBottomEnter extends Tween {
    public BounceBottomEnter() {
        dy = 1;
        ease = new OvershootInterpolator();
    }
}

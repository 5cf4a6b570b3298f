// Stand-in for FlycoAnimation's BounceRightEnter: bounces in from the right.
package com.flyco.animation.BounceEnter;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class BounceRightEnter extends Tween {
    public BounceRightEnter() {
        dx = 1;
        ease = new OvershootInterpolator();
    }
}

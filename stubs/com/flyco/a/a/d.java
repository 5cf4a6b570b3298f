// Stand-in for FlycoAnimation: bounces in from the left.
package com.flyco.a.a;

import android.view.animation.BounceInterpolator;

import com.flyco.a.Tween;

public class d extends Tween {
    public d() {
        dx = -1;
        ease = new BounceInterpolator();
    }
}

// Stand-in for FlycoAnimation: bounces in from the right.
package com.flyco.a.a;

import android.view.animation.BounceInterpolator;

import com.flyco.a.Tween;

public class e extends Tween {
    public e() {
        dx = 1;
        ease = new BounceInterpolator();
    }
}

// Stand-in for FlycoAnimation: bounces in from the top left.
package com.flyco.a.a;

import android.view.animation.BounceInterpolator;

import com.flyco.a.Tween;

public class f extends Tween {
    public f() {
        dx = -1;
        dy = -1;
        ease = new BounceInterpolator();
    }
}

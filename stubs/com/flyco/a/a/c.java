// Stand-in for FlycoAnimation: bounces in from the bottom.
package com.flyco.a.a;

import android.view.animation.BounceInterpolator;

import com.flyco.a.Tween;

public class c extends Tween {
    public c() {
        dy = 1;
        ease = new BounceInterpolator();
    }
}

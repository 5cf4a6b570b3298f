// Stand-in for FlycoAnimation: bounces in from the top.
package com.flyco.a.a;

import android.view.animation.BounceInterpolator;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        dy = -1;
        ease = new BounceInterpolator();
    }
}

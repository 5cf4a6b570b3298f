// Stand-in for FlycoAnimation: bounces in from a small size.
package com.flyco.a.a;

import android.view.animation.OvershootInterpolator;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        scale = 0.3f;
        ease = new OvershootInterpolator();
    }
}

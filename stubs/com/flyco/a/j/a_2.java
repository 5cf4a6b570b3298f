// Stand-in for FlycoAnimation: swings in from the left.
package com.flyco.a.j;

import android.view.animation.OvershootInterpolator;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        rotation = -30;
        ease = new OvershootInterpolator();
    }
}

// Stand-in for FlycoAnimation: swings in from the right.
package com.flyco.a.j;

import android.view.animation.OvershootInterpolator;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        rotation = 30;
        ease = new OvershootInterpolator();
    }
}

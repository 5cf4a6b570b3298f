// Stand-in for FlycoAnimation: swings down into place.
package com.flyco.a;

import android.view.animation.OvershootInterpolator;

public class c_2 extends Tween {
    public c_2() {
        rotationX = -90;
        ease = new OvershootInterpolator();
    }
}

// Stand-in for FlycoAnimation's ShakeHorizontal: shakes in sideways.
package com.flyco.animation.Attention;

import android.view.animation.BounceInterpolator;

import com.flyco.animation.Tween;

public class ShakeHorizontal extends Tween {
    public ShakeHorizontal() {
        dx = 0.05f;
        ease = new BounceInterpolator();
    }
}

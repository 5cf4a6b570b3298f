// Stand-in for FlycoAnimation's ShakeVertical: shakes in up and down.
package com.flyco.animation.Attention;

import android.view.animation.BounceInterpolator;

import com.flyco.animation.Tween;

public class ShakeVertical extends Tween {
    public ShakeVertical() {
        dy = 0.05f;
        ease = new BounceInterpolator();
    }
}

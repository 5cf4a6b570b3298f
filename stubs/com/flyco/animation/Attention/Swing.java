// Stand-in for FlycoAnimation's Swing: swings into place.
package com.flyco.animation.Attention;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class Swing extends Tween {
    public Swing() {
        rotation = 15;
        ease = new OvershootInterpolator(4);
    }
}

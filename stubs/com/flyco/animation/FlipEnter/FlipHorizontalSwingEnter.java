// Stand-in for FlycoAnimation's FlipHorizontalSwingEnter: flips in around the vertical axis and swings past.
package com.flyco.animation.FlipEnter;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class FlipHorizontalSwingEnter extends Tween {
    public FlipHorizontalSwingEnter() {
        rotationY = 90;
        ease = new OvershootInterpolator();
    }
}

// Stand-in for FlycoAnimation's FlipVerticalSwingEnter: flips in around the horizontal axis and swings past.
package com.flyco.animation.FlipEnter;

import android.view.animation.OvershootInterpolator;

import com.flyco.animation.Tween;

public class FlipVerticalSwingEnter extends Tween {
    public FlipVerticalSwingEnter() {
        rotationX = 90;
        ease = new OvershootInterpolator();
    }
}

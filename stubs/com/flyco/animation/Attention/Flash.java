// Stand-in for FlycoAnimation's Flash: flashes into view.
package com.flyco.animation.Attention;

import android.view.animation.LinearInterpolator;

import com.flyco.animation.Tween;

public class Flash extends Tween {
    public Flash() {
        ease = new LinearInterpolator();
    }
}

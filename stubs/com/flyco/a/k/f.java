// Stand-in for FlycoAnimation: pulls back, then slides out to the bottom.
package com.flyco.a.k;

import android.view.animation.AnticipateInterpolator;

import com.flyco.a.Tween;

public class f extends Tween {
    public f() {
        dy = 1;
        exit = true;
        ease = new AnticipateInterpolator();
    }
}

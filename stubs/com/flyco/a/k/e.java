// Stand-in for FlycoAnimation: pulls back, then slides out to the top.
package com.flyco.a.k;

import android.view.animation.AnticipateInterpolator;

import com.flyco.a.Tween;

public class e extends Tween {
    public e() {
        dy = -1;
        exit = true;
        ease = new AnticipateInterpolator();
    }
}

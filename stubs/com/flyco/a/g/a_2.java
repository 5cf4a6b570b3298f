// Stand-in for FlycoAnimation: flips out around the vertical axis.
package com.flyco.a.g;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        rotationY = 90;
        exit = true;
    }
}

// Stand-in for FlycoAnimation: flips in around the vertical axis.
package com.flyco.a.e;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        rotationY = 90;
    }
}

// Stand-in for FlycoAnimation: zooms in from nothing.
package com.flyco.a.h;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        scale = 0;
    }
}

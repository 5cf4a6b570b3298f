// Stand-in for FlycoAnimation: zooms in from the top.
package com.flyco.a.h;

import com.flyco.a.Tween;

public class c extends Tween {
    public c() {
        scale = 0;
        dy = -0.5f;
    }
}

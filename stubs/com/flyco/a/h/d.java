// Stand-in for FlycoAnimation: zooms in from the bottom.
package com.flyco.a.h;

import com.flyco.a.Tween;

public class d extends Tween {
    public d() {
        scale = 0;
        dy = 0.5f;
    }
}

// Stand-in for FlycoAnimation: slides in from the top right.
package com.flyco.a.f;

import com.flyco.a.Tween;

public class f extends Tween {
    public f() {
        dx = 1;
        dy = -1;
    }
}

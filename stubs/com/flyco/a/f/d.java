// Stand-in for FlycoAnimation: slides in from the right.
package com.flyco.a.f;

import com.flyco.a.Tween;

public class d extends Tween {
    public d() {
        dx = 1;
    }
}

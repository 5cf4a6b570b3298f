// Stand-in for FlycoAnimation: slides in from the left.
package com.flyco.a.f;

import com.flyco.a.Tween;

public class c extends Tween {
    public c() {
        dx = -1;
    }
}

// Stand-in for FlycoAnimation: fades in from the left.
package com.flyco.a.b;

import com.flyco.a.Tween;

public class d extends Tween {
    public d() {
        dx = -0.1f;
    }
}

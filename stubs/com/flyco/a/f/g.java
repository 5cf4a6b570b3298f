// Stand-in for FlycoAnimation: slides in from the bottom left.
package com.flyco.a.f;

import com.flyco.a.Tween;

public class g extends Tween {
    public g() {
        dx = -1;
        dy = 1;
    }
}

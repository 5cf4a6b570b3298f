// Stand-in for FlycoAnimation: slides in from the top left.
package com.flyco.a.f;

import com.flyco.a.Tween;

public class e extends Tween {
    public e() {
        dx = -1;
        dy = -1;
    }
}

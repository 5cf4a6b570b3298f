// Stand-in for FlycoAnimation: fades in from the right.
package com.flyco.a.b;

import com.flyco.a.Tween;

public class e extends Tween {
    public e() {
        dx = 0.1f;
    }
}

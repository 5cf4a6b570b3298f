// Stand-in for FlycoAnimation: fades in from below.
package com.flyco.a.b;

import com.flyco.a.Tween;

public class c extends Tween {
    public c() {
        dy = 0.1f;
    }
}

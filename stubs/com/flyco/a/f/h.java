// Stand-in for FlycoAnimation: slides in from the bottom right.
package com.flyco.a.f;

import com.flyco.a.Tween;

public class h extends Tween {
    public h() {
        dx = 1;
        dy = 1;
    }
}

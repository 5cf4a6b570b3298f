// Stand-in for FlycoAnimation: slides in from the bottom.
package com.flyco.a.f;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        dy = 1;
    }
}

// Stand-in for FlycoAnimation: zooms in from a larger size.
package com.flyco.a.h;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        scale = 3;
    }
}

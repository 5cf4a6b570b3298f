// Stand-in for FlycoAnimation: slides out to the right.
package com.flyco.a.k;

import com.flyco.a.Tween;

public class d extends Tween {
    public d() {
        dx = 1;
        exit = true;
    }
}

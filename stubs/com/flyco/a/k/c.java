// Stand-in for FlycoAnimation: slides out to the left.
package com.flyco.a.k;

import com.flyco.a.Tween;

public class c extends Tween {
    public c() {
        dx = -1;
        exit = true;
    }
}

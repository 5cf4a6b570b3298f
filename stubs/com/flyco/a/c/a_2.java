// Stand-in for FlycoAnimation: spins in while growing.
package com.flyco.a.c;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        scale = 0;
        rotation = -720;
    }
}

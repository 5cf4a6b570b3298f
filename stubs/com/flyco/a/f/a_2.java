// Stand-in for FlycoAnimation: slides in from the top.
package com.flyco.a.f;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        dy = -1;
    }
}

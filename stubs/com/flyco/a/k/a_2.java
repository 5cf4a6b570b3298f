// Stand-in for FlycoAnimation: slides out to the top.
package com.flyco.a.k;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        dy = -1;
        exit = true;
    }
}

// Stand-in for FlycoAnimation: zooms out to nothing.
package com.flyco.a.i;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        scale = 0;
        exit = true;
    }
}

// Stand-in for FlycoAnimation: zooms out towards the top.
package com.flyco.a.i;

import com.flyco.a.Tween;

public class c extends Tween {
    public c() {
        scale = 0;
        dy = -0.5f;
        exit = true;
    }
}

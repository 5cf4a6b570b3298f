// Stand-in for FlycoAnimation: zooms out towards the bottom.
package com.flyco.a.i;

import com.flyco.a.Tween;

public class d extends Tween {
    public d() {
        scale = 0;
        dy = 0.5f;
        exit = true;
    }
}

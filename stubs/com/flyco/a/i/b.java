// Stand-in for FlycoAnimation: zooms out to a larger size.
package com.flyco.a.i;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        scale = 3;
        exit = true;
    }
}

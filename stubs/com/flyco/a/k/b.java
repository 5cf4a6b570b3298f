// Stand-in for FlycoAnimation: slides out to the bottom.
package com.flyco.a.k;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        dy = 1;
        exit = true;
    }
}

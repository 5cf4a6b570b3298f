// Stand-in for FlycoAnimation: fades in from above.
package com.flyco.a.b;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        dy = -0.1f;
    }
}

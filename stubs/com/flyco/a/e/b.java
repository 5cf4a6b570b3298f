// Stand-in for FlycoAnimation: flips in around the horizontal axis.
package com.flyco.a.e;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        rotationX = 90;
    }
}

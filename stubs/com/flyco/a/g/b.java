// Stand-in for FlycoAnimation: flips out around the horizontal axis.
package com.flyco.a.g;

import com.flyco.a.Tween;

public class b extends Tween {
    public b() {
        rotationX = 90;
        exit = true;
    }
}

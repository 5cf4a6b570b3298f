// Stand-in for FlycoAnimation: rotates in a quarter turn anticlockwise.
package com.flyco.a.j;

import com.flyco.a.Tween;

public class c extends Tween {
    public c() {
        rotation = -90;
    }
}

// Stand-in for FlycoAnimation: rotates in a quarter turn clockwise.
package com.flyco.a.j;

import com.flyco.a.Tween;

public class d extends Tween {
    public d() {
        rotation = 90;
    }
}

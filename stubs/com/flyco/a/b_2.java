// Stand-in for FlycoAnimation: falls in from a larger size.
package com.flyco.a;

public class b_2 extends Tween {
    public b_2() {
        scale = 2;
    }
}

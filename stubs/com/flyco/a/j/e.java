// Stand-in for FlycoAnimation: rotates in a half turn while growing.
package com.flyco.a.j;

import com.flyco.a.Tween;

public class e extends Tween {
    public e() {
        rotation = 180;
        scale = 0.5f;
    }
}

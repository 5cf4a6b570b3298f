// Stand-in for FlycoAnimation: fades out.
package com.flyco.a.d;

import com.flyco.a.Tween;

public class a_2 extends Tween {
    public a_2() {
        exit = true;
    }
}

// Stand-in for FlycoAnimation: fades in.
package com.flyco.a.b;

import com.flyco.a.Tween;

public class a_2 extends Tween {
}

// Stand-in for FlycoAnimation's NewsPaperEnter: spins in while growing.
package com.flyco.animation;

public class NewsPaperEnter extends Tween {
    public NewsPaperEnter() {
        scale = 0;
        rotation = -720;
    }
}

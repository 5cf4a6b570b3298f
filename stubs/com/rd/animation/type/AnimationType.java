// Stand-in for PageIndicatorView: the indicator animation types.
package com.rd.animation.type;

public enum AnimationType {
    NONE, THIN_WORM
}

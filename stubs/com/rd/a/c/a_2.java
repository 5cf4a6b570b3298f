// Stand-in for PageIndicatorView: the indicator animation types.
package com.rd.a.c;

public enum a_2 {
    NONE, THIN_WORM
}

/*
 * Holds one segment's colour and its relative width, which defaults to 25.
 */
package com.dalvania.buttocksWorkout01.bmi_chart;

public class SeekBarSegment {

    public float weight = 25;
    public int color;

}

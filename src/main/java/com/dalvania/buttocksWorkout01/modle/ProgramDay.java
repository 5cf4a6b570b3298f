/*
 * Holds a list of per-day values and a progress percentage; getProgress returns the list, not the
 * percentage.
 */
package com.dalvania.buttocksWorkout01.modle;

import java.util.List;

public class ProgramDay {

	private List<Float> dailyValues;
	private float progressPercent;

	public void setDailyValues(List<Float> dailyValues) {
		this.dailyValues = dailyValues;
	}

	public void setProgressPercent(float progressPercent) {
		this.progressPercent = progressPercent;
	}

	public List<Float> getProgress() {
		return dailyValues;
	}
}

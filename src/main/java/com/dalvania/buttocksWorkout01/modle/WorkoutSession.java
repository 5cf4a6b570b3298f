package com.dalvania.buttocksWorkout01.modle;

/**
 * Plain holder with no validation for one row of a user's program. Unset numbers read as 0 and
 * the rest-day flag as null.
 */
public class WorkoutSession {
	private long countMotion;
	private long day;
	private int repeatCount;
	private String restDay;

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	public int getActionId() {
		return this.actionId;
	}

	private int actionId;

	public long getCountMotion() {
		return this.countMotion;
	}

	public void setCountMotion(long countMotion){
		this.countMotion = countMotion;
	}

	public void setRestDay(String restDay) {
		this.restDay = restDay;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

	public int getRepeatCount() {
		return this.repeatCount;
	}

	public void setDay(long day) {
		this.day = day;
	}

	public long getDay() {
		return this.day;
	}

	public String getRestDay() {
		return restDay;
	}
}

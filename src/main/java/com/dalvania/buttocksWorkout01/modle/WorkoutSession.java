package com.dalvania.buttocksWorkout01.modle;

/**
 * Plain holder with no validation. Unset times and counts read as 0 and the label as null, and
 * time units are whatever callers store.
 */
public class WorkoutSession {
	private long startTime;
	private long endTime;
	private int count;
	private String label;

	public void setSequence(int mSequence) {
		this.sequence = mSequence;
	}

	public int getSequence() {
		return this.sequence;
	}

	private int sequence;

	public long getStartTime() {
		return this.startTime;
	}

	public void setStartTime(long startDate){
		this.startTime = startDate;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return this.count;
	}

	public void setEndTime(long endDate) {
		this.endTime = endDate;
	}

	public long getEndTime() {
		return this.endTime;
	}

	public String getLabel() {
		return label;
	}
}

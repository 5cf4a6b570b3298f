/*
 * Holds five meal texts set one by one; getDietItemName returns the breakfast text.
 */
package com.dalvania.buttocksWorkout01.modle;

public class DietItem {

	private String breakfast, lunch, dinner, snack, dessert;

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}

	public void setLunch(String lunch) {
		this.lunch = lunch;
	}

	public void setDinner(String dinner) {
		this.dinner = dinner;
	}

	public void setSnack(String snack) {
		this.snack = snack;
	}

	public void setDessert(String dessert) {
		this.dessert = dessert;
	}

	/**
	 * Returns null until setBreakfast has been called.
	 */
	public String getDietItemName() {
		return breakfast;
	}
}

package com.dalvania.buttocksWorkout01.modle;

import android.graphics.drawable.AnimationDrawable;

/**
 * Pairs an AnimationDrawable with an exercise's action id; getAnimation returns null until
 * setAnimation is called.
 */
public class FrameAnimationHolder {

	private AnimationDrawable animation;
	private int actionId;


	public AnimationDrawable getAnimation() {
		return animation;
	}

	public void setActionId(int actionId) {

		this.actionId = actionId;
	}

	public void setAnimation(AnimationDrawable animation) {
		this.animation = animation;

	}

}

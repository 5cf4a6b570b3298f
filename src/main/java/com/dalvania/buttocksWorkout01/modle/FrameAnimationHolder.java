package com.dalvania.buttocksWorkout01.modle;

import android.graphics.drawable.AnimationDrawable;

/**
 * Pairs an AnimationDrawable with a frame number; getAnimation returns null until setAnimation is
 * called.
 */
public class FrameAnimationHolder {

	private AnimationDrawable animation;
	private int frame;


	public AnimationDrawable getAnimation() {
		return animation;
	}

	public void setFrame(int frame) {

		this.frame = frame;
	}

	public void setAnimation(AnimationDrawable animation2) {
		animation = animation2;

	}

}

/*
 * Shows a read-only list of exercises, where each row has a name, a repetition or seconds count
 * and a looping frame animation. The constructor copies the given list and builds one animation
 * per exercise up front, in the same order as the items, so one row position picks both. Binding
 * runs bindRow, then bindItem, which sizes the row from the screen width, chooses the count suffix
 * and starts that row's animation. setScreenWidth should run before rows are bound, since the row
 * sizes are derived from it.
 */
package com.dalvania.buttocksWorkout01.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.FrameAnimationHolder;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import java.util.ArrayList;

public class MenuListAdapter extends RecyclerView.Adapter {

	private Activity activity = null;
	private LayoutInflater inflater;
	/**
	 * This is the adapter's own list, filled from the caller's list in the constructor, and the
	 * animations list is built against its order.
	 */
	private ArrayList<Exercise> items;
	private int itemSize;
	private int textSize;
	private int screenWidth;
	/**
	 * Holds one animation per item at the same index as items; startAnimation reads it by row
	 * position.
	 */
	private ArrayList<FrameAnimationHolder> animations;
	/**
	 * applySuffix sets this on every bind just before it is appended to the count, so it matches
	 * the row being bound.
	 */
	private String repsSuffix;
	private int frameDelay;

	public MenuListAdapter(Activity ctxt, ArrayList<Exercise> items) {
		this.activity = ctxt;
		inflater = LayoutInflater.from(activity);
		this.items = new ArrayList<Exercise>();
		this.items.addAll(items);
		buildAnimations();
	}

	private void resizeViews(MenuViewHolder holder) {
		// With no width set, a row is 90 pixels; a width of 1080 gives 1080 / 5 + 90 = 306, and
		// textSize becomes 246.
		itemSize = screenWidth / 5 + 90;
		textSize = itemSize - 60;
		holder.dayLayout.getLayoutParams().height = itemSize;
		holder.imageView.getLayoutParams().height = itemSize;
		holder.imageView.getLayoutParams().width = itemSize;
	}

	private void bindItem(MenuViewHolder holder, Exercise item, int position) {
		resizeViews(holder);
		applySuffix(item.actionId);
		holder.nameView.setText(item.name);
		holder.repsView.setText(item.time + repsSuffix);
		startAnimation(holder, position);
	}

	private void buildAnimations() {
		ArrayList<FrameAnimationHolder> holders = WorkoutUtils.getExerciseAnimations(activity);
		animations = new ArrayList<FrameAnimationHolder>();

		for (int i = 0; i < this.items.size(); i++) {
			Exercise e = this.items.get(i);
			int actionId = this.items.get(i).actionId;

			FrameAnimationHolder animationHolder = new FrameAnimationHolder();

			// Each exercise gets a fresh looping drawable, so rows never share one animation's
			// running state.
			AnimationDrawable an = new AnimationDrawable();
			an.setOneShot(false);

			// actionId is 1-based against the animation list, so an id of 0 or past the end
			// throws.
			AnimationDrawable aSet = holders.get(actionId - 1).getAnimation();

			// repeat the exercise's frames once per image entry
			for (int k = 0; k < e.imagePaths.size(); k++) {
				for (int j = 0; j < aSet.getNumberOfFrames(); j++) {
					// Each frame's duration comes from getFrameDurationMs for this exercise id. An
					// exercise with three images and four source frames gets twelve frames.
					an.addFrame(aSet.getFrame(j), WorkoutUtils.getFrameDurationMs(actionId));
				}
			}
			animationHolder.setAnimation(an);
			animations.add(animationHolder);
		}
	}

	private void startAnimation(final MenuViewHolder holder, final int position) {
		holder.imageView.setImageDrawable(animations.get(position).getAnimation());
		// start() is posted to the view's queue so that it runs after the drawable has been set on
		// the view, not during the bind itself.
		holder.imageView.post(new Runnable() {
			@Override
			public void run() {
				animations.get(position).getAnimation().start();
			}
		});
	}

	private void applySuffix(int actionId) {
		// Timed actions show seconds, so a time of 30 reads 30S; other actions show counts, such
		// as 12X.
		if (WorkoutUtils.isTimedAction(actionId)) {
			repsSuffix = "S";
			frameDelay = 260;
		} else {
			repsSuffix = "X";
			frameDelay = 1400;
		}
	}

	@Override
	public int getItemCount() {
		return (items != null) ? items.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id belongs to a slot in the list, not to an exercise.
		return position;
	}

	public MenuViewHolder inflateViewHolder(ViewGroup parent, int resRow) {
		View v;
		// persianFont picks the right-aligned row layout.
		if (WorkoutUtils.persianFont)
			v = inflater.inflate(R.layout.items_menu_list_right, parent, false);
		else
			v = inflater.inflate(R.layout.items_menu_list, parent, false);
		return new MenuViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindRow((MenuViewHolder) holder, position);
	}

	public void bindRow(MenuViewHolder holder, int position) {
		if (getItem(position) != null)
			bindItem(holder, getItem(position), position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	/**
	 * Only the width is kept, and each later bind reads it through resizeViews.
	 */
	public void setScreenWidth(int wid, int height) {
		screenWidth = wid;
	}

	public Exercise getItem(int position) {
		return items.get(position);
	}

	class MenuViewHolder extends RecyclerView.ViewHolder {
		private ImageView imageView;
		private Typeface typeface;
		private TextView nameView = null;
		private TextView repsView = null;
		private LinearLayout dayLayout = null;

		MenuViewHolder(View rowView) {
			super(rowView);
			imageView = (ImageView) rowView.findViewById(R.id.img_items);
			nameView = (TextView) rowView.findViewById(R.id.txt_name_row);
			repsView = (TextView) rowView.findViewById(R.id.txt_repead_row);
			dayLayout = (LinearLayout) rowView.findViewById(R.id.liner_day_item);

			// Both fonts are loaded from assets for each new holder; persianFont decides which one
			// is applied and how the text is aligned and sized.
			typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/countdown.ttf");
			Typeface typeface2 = Typeface.createFromAsset(activity.getAssets(), "fonts/titr.ttf");

			if (WorkoutUtils.persianFont) {
				nameView.setTypeface(typeface2, Typeface.BOLD);
				repsView.setTypeface(typeface2, Typeface.BOLD);
				nameView.setGravity(Gravity.RIGHT);
				repsView.setGravity(Gravity.RIGHT);
				nameView.setTextSize(18);
				repsView.setTextSize(20);
			} else {
				nameView.setTypeface(typeface, Typeface.NORMAL);
				repsView.setTypeface(typeface, Typeface.NORMAL);
				nameView.setTextSize(18);
				repsView.setTextSize(16);
			}
		}
	}

}

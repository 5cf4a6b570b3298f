/*
 * Builds the header pages, one per background image, each showing that image through Glide, a
 * level title, and the saved progress for that level as a percentage and a bar. loadProgress reads
 * the four progress values from SettingsStore into a list that updateLabel indexes by page
 * position, so it must run before any page is instantiated. Each page is keyed by its own root
 * view, which the adapter adds to and removes from the container.
 */
package com.dalvania.buttocksWorkout01.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TopPagerAdapter extends PagerAdapter {
	/**
	 * The page count comes from this array, so there are four pages, matching the four values that
	 * loadProgress adds.
	 */
	private int[] imageIds = { R.drawable.bac_1, R.drawable.bac_2, R.drawable.bac_3, R.drawable.bac_4 };
	private LayoutInflater inflater;
	private List<Float> progresses;
	/**
	 * Holds the bar of the page inflated last; instantiateItem sets it before calling updateLabel,
	 * which writes to it.
	 */
	private RoundCornerProgressBar progressBar;
	private Activity activity;
	private SettingsStore progressTracker;

	public TopPagerAdapter(Activity activity) {
		this.activity = activity;
		progressTracker = new SettingsStore(activity);
	}

	@Override
	public int getItemPosition(Object object) {
		// pages are rebuilt on every data change
		return POSITION_NONE;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page gets its own inflated layout, which the pager keeps as the page key and
		// isViewFromObject matches by identity.
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(R.layout.item_top_pageview_layout, container, false);
		SelectableRoundedImageView imgDisplay;
		TextView title;
		TextView progressText;
		imgDisplay = (SelectableRoundedImageView) viewLayout.findViewById(R.id.img_pager_item);
		title = (TextView) viewLayout.findViewById(R.id.txt_title_main);
		progressText = (TextView) viewLayout.findViewById(R.id.txt_title_progress);
		progressBar = (RoundCornerProgressBar) viewLayout.findViewById(R.id._roundCornerProgressBar);

		// Called once for the title and once for the percentage text; updateLabel tells them apart
		// by view id, and both calls set the same bar.
		updateLabel(position, title);
		updateLabel(position, progressText);

		Glide.with(activity.getApplicationContext()).load(imageIds[position]).into(imgDisplay);

		viewLayout.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View arg0) {

			}
		});

		container.addView(viewLayout);

		return viewLayout;
	}

	private void updateLabel(int position, TextView label) {
		// Reads the value for this page; progresses is null until loadProgress has run.
		Float p = progresses.get(position);

		String fontName = WorkoutUtils.persianFont ? "fonts/titr.ttf" : "fonts/countdown.ttf";

		// The asset font is loaded again on each call.
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), fontName);

		switch (position) {
		// Pages 0 to 3 take the beginner, intermediate, advanced and my-programs titles.
		case 0:
			progressBar.setProgress(p);
			if (label.getId() == R.id.txt_title_progress) {
				// A float of 12.5 is shown as 12.5%.
				label.setText(p + "%");
			} else {
				label.setText(R.string.string_beginner);
				label.setTypeface(typeface, Typeface.BOLD);
			}
			break;
		case 1:
			progressBar.setProgress(p);
			if (label.getId() == R.id.txt_title_progress) {
				label.setText(p + "%");
			} else {
				label.setText(R.string.string_inter);
				label.setTypeface(typeface, Typeface.BOLD);
			}
			break;
		case 2:
			progressBar.setProgress(p);
			if (label.getId() == R.id.txt_title_progress) {
				label.setText(p + "%");
			} else {
				label.setText(R.string.string_advanced);
				label.setTypeface(typeface, Typeface.BOLD);
			}
			break;
		case 3:
			progressBar.setProgress(p);
			if (label.getId() == R.id.txt_title_progress) {
				label.setText(p + "%");
			} else {
				label.setText(R.string.string_myprograms);
				label.setTypeface(typeface, Typeface.BOLD);
			}
			break;
		case 4:
			progressBar.setProgress(p);
			if (label.getId() == R.id.txt_title_progress) {
				label.setText(p + "%");
			} else {
				label.setText(R.string.string_myprograms);
				label.setTypeface(typeface, Typeface.BOLD);
			}
			break;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return this.imageIds.length;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that instantiateItem added for this page.
		container.removeView((View) object);
	}

	public void loadProgress() {
		progresses = new ArrayList<>();
		// Values are looked up by the level enum names, in page order.
		Float beginProgress = progressTracker.getProgressTop(WorkoutUtils.ProgramLevel.BEGINNER.toString());
		Float interProgress = progressTracker.getProgressTop(WorkoutUtils.ProgramLevel.INTERMEDIATE.toString());
		Float advanceProgress = progressTracker.getProgressTop(WorkoutUtils.ProgramLevel.ADVANCED.toString());
		Float myProgram = progressTracker.getProgressTop(WorkoutUtils.ProgramLevel.MyPrograms.toString());

		progresses.add(beginProgress);
		progresses.add(interProgress);
		progresses.add(advanceProgress);
		progresses.add(myProgram);
	}
}

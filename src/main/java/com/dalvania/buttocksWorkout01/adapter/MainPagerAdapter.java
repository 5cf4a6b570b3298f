/*
 * Supplies a fixed set of three fragments to a view pager, one per page, in the order the array
 * lists them.
 */
package com.dalvania.buttocksWorkout01.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvania.buttocksWorkout01.fragment.BmiChartFragment;
import com.dalvania.buttocksWorkout01.fragment.ExerciseGridFragment;
import com.dalvania.buttocksWorkout01.fragment.PageFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

	/**
	 * These instances are built once with the adapter, and getItem hands back these same ones,
	 * with the page position indexing this array directly.
	 */
	private Fragment[] fragments = new Fragment[] { PageFragment.newInstance(), ExerciseGridFragment.newInstance(), BmiChartFragment.newInstance() };

	public MainPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}
}

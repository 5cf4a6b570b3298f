package com.dalvania.buttocksWorkout01.adapter;

import android.content.Context;
import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.r;

import com.dalvania.buttocksWorkout01.fragment.BmiChartFragment;
import com.dalvania.buttocksWorkout01.fragment.ExerciseGridFragment;
import com.dalvania.buttocksWorkout01.fragment.PageFragment;

/**
 * Holds one fixed set of three fragments, created when the adapter is built and returned as the
 * same instances every time.
 */
public class MainPagerAdapter extends r {

	private i[] fragments = new i[] { PageFragment.newInstance(), ExerciseGridFragment.newInstance(), BmiChartFragment.newInstance() };

	public MainPagerAdapter(n fm, Context context) {
		super(fm);
	}

	@Override
	public i a(int position) {
		return fragments[position];
	}

	@Override
	public int b() {
		return fragments.length;
	}
}

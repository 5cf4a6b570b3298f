/*
 * Shows the days of the level in WorkoutUtils.currentLevel as a one-column RecyclerView backed by
 * a DayAdapter. onCreateView only binds the views, and onActivityCreated builds the adapter and
 * gives it the progress of the first program. Later refreshes reuse that adapter. loadPrograms
 * reloads the list on a background thread behind a wait overlay and sets the level title, then
 * updates the adapter and an optional BmiChartFragment after short delays. onResume either
 * refreshes the existing adapter in place or falls back to loadPrograms, then asks the hosting
 * Activity_Main to refresh its adapters.
 */
package com.dalvania.buttocksWorkout01.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.DayAdapter;
import com.dalvania.buttocksWorkout01.activity.Activity_Main;
import com.dalvania.buttocksWorkout01.modle.ProgramDay;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import java.util.List;

public class PageFragment extends Fragment {

    private RecyclerView recyclerView;
    private DayAdapter adapter;
    /**
     * Written by onActivityCreated, onResume and the background task in loadPrograms. Each write
     * replaces the whole list, and the adapter only receives the progress of entry 0.
     */
    private List<ProgramDay> programs;
    private LinearLayout waitLayout;
    private TextView titleText;

    /**
     * Builds the tag form that FragmentPagerAdapter gives the fragments it adds, so a caller can
     * find this page with findFragmentByTag. For example, view id 7 and item id 0 give
     * "android:switcher:7:0".
     */
    public static String makeFragmentTag(int viewId, long viewPagerId) {
        return "android:switcher:" + viewId + ":" + viewPagerId;
    }

    public static Fragment newInstance() {

        return new PageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_page, container, false);

        recyclerView = view.findViewById(R.id.my_recycler_view);
        waitLayout = view.findViewById(R.id.lin_wait_type);
        titleText = view.findViewById(R.id.txt_typeSport);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);


        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated already runs on the main thread, so runOnUiThread runs this block at
        // once instead of queueing it, and the adapter is in place before the method returns.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                programs = WorkoutUtils.getProgressList(getContext(), WorkoutUtils.currentLevel.toString());
                adapter = new DayAdapter(getActivity());
                // The same 380 dp, converted to pixels, is passed as both the width and the
                // height.
                int screenDpSize = com.dalvania.buttocksWorkout01.modle.WorkoutUtils.dpToPx(getActivity(), 380);
                adapter.setScreenSize(screenDpSize, screenDpSize);
                adapter.setProgressData(programs.get(0).getProgress(), WorkoutUtils.currentLevel);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public void loadPrograms(final BmiChartFragment bmiFragment) {
        // For MyPrograms nothing is loaded and the list is only hidden. It stays hidden until a
        // call for another level makes it visible again in onPreExecute.
        if (WorkoutUtils.currentLevel == WorkoutUtils.ProgramLevel.MyPrograms) {
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... voids) {
                    // Runs off the main thread and only stores the result, which the delayed
                    // runnable posted from onPostExecute reads.
                    programs = WorkoutUtils.getProgressList(getContext(), WorkoutUtils.currentLevel.toString());

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // After 300 ms the adapter gets the new first-day progress and is redrawn,
                    // then the BMI chart refreshes if one was passed. An empty list keeps the old
                    // progress but still triggers notifyDataSetChanged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (programs.size() > 0) {
                                adapter.setProgressData(programs.get(0).getProgress(), WorkoutUtils.currentLevel);
                            }
                            adapter.notifyDataSetChanged();
                            if (bmiFragment != null) bmiFragment.refresh();
                        }
                    }, 300);

                    // The overlay slides out after 1000 ms, about 700 ms after the list refresh.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYo.with(Techniques.SlideOutLeft)
                                    .duration(300)
                                    .playOn(waitLayout);
                        }
                    }, 1000);
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    // Runs on the main thread before the load, so the list, the overlay and the
                    // title appear before any data arrives.
                    recyclerView.setVisibility(View.VISIBLE);
                    waitLayout.setVisibility(View.VISIBLE);

                    YoYo.with(Techniques.BounceIn)
                            .duration(400)
                            .playOn(waitLayout);

                    String title;

                    switch (WorkoutUtils.currentLevel) {
                        case BEGINNER:
                            title = getString(R.string.string_beginner);
                            break;
                        case INTERMEDIATE:
                            title = getString(R.string.string_inter);
                            break;
                        case ADVANCED:
                            title = getString(R.string.string_advanced);
                            break;
                        case MyPrograms:
                            title = getString(R.string.string_myprograms);
                            break;
                        default:
                            title = "??!!";
                    }

                    titleText.setText(title);
                }
            }.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (WorkoutUtils.flagW) {
            WorkoutUtils.flagW = false;
        }


        // When an adapter exists, the list is reloaded synchronously on the main thread and
        // applied at once. Otherwise loadPrograms runs without a BMI chart.
        if (adapter != null) {
            programs = com.dalvania.buttocksWorkout01.modle.WorkoutUtils.getProgressList(getContext(), WorkoutUtils.currentLevel.toString());
            adapter.setProgressData(programs.get(0).getProgress(), WorkoutUtils.currentLevel);
            adapter.notifyDataSetChanged();
        } else {
            loadPrograms(null);
        }

        // getContext is null once the fragment is detached, and the check skips that case. Any
        // host other than Activity_Main would make the cast throw.
        Activity_Main activity_main = (Activity_Main) getContext();
        if (activity_main != null) {
            activity_main.refreshAdapters();
        }

    }
}

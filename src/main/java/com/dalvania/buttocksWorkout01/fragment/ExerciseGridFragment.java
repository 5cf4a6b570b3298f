/*
 * Shows the FoodAdapter items in a grid RecyclerView whose column count comes from
 * WorkoutUtils.getColumnCount(180f). onCreateView inflates the page and gives the list a grid
 * layout manager. onActivityCreated then builds the adapter with a 380 dp square size and installs
 * a new layout manager together with it.
 */
package com.dalvania.buttocksWorkout01.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.adapter.FoodAdapter;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

public class ExerciseGridFragment extends Fragment {

    private RecyclerView gridView;
    private FoodAdapter adapter;

    public static Fragment newInstance() {
        return new ExerciseGridFragment();
    }

    @SuppressLint("RestrictedApi")
    private void loadGrid(Bundle savedInstanceState) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //add grid data--------------
                int w = WorkoutUtils.dpToPx(getActivity(), 380);
                adapter = new FoodAdapter(getActivity());
                adapter.setScreenSize(w, w);
                // A fresh manager with the same column count replaces the one set in onCreateView
                // before the adapter is attached.
                GridLayoutManager lLayout = new GridLayoutManager(getActivity(), WorkoutUtils.getColumnCount(180f));
                gridView.setLayoutManager(lLayout);
                gridView.setAdapter(adapter);


            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page, container, false);
        gridView = (RecyclerView) v.findViewById(R.id.my_recycler_view);
        //add grid data--------------
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), WorkoutUtils.getColumnCount(180f));
        gridView.setLayoutManager(lLayout);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter needs getActivity, so it is created here, after the activity exists, rather
        // than in onCreateView.
        loadGrid(savedInstanceState);

    }


}

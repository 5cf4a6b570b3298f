/*
 * Marker view holder: SwipeCallback gives instances of this type no drag or swipe movement.
 */
package com.dalvania.buttocksWorkout01.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NonSwipeableHolder extends RecyclerView.ViewHolder {
    protected NonSwipeableHolder(View itemView) {
        super(itemView);
    }
}

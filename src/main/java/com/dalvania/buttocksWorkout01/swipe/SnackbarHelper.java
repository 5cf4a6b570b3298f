/*
 * Building an instance shows a snackbar at once with the given text, a long or short duration, and
 * a red CLOSE action.
 */
package com.dalvania.buttocksWorkout01.swipe;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarHelper {

    public SnackbarHelper(Context context, View view, String text, boolean longDuration) {
        // The empty action listener still makes CLOSE appear, and tapping it only dismisses the
        // snackbar.
        Snackbar snackbar = Snackbar.make(view, text, longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT)
                .setAction("CLOSE", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        snackbar.setActionTextColor(context.getResources().getColor(android.R.color.holo_red_light));
        snackbar.show();
    }

}

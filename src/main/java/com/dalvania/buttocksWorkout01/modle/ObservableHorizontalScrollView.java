/*
 * Reports when a horizontal scroll comes to rest by polling its position. startScrollCheck records
 * the current x and schedules scrollChecker after 100 ms. Each run compares the new x with the
 * last one and keeps polling while it changes. When two reads match, it calls the stop listener
 * once and stops. No polling happens until startScrollCheck is called.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollStopListener { void onScrollStop(int position); }

    private int lastScrollX;
    private int checkIntervalMs = 100; // scroll check frequency
    private OnScrollStopListener scrollStopListener;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    private Runnable scrollChecker = new Runnable() {

        @Override
        public void run() {
            int posX = getScrollX();
            // A difference of zero between two reads 100 ms apart counts as stopped. The chain
            // also ends there when no listener is set.
            if (lastScrollX - posX == 0) {
                // has stopped
                if (scrollStopListener != null) {
                    scrollStopListener.onScrollStop(getScrollX());
                }
            } else {
                lastScrollX = getScrollX();
                postDelayed(scrollChecker, checkIntervalMs);
            }
        }
    };

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each call posts another run, so calling again while a check is pending starts a second
     * polling chain.
     */
    public void startScrollCheck() {
        lastScrollX = getScrollX();
        postDelayed(scrollChecker, checkIntervalMs);
    }

    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener scrollStopListener) {
        // The base view reports scroll changes. A listener that also implements
        // OnScrollStopListener is told when scrolling stops, too.
        super.setOnScrollChangeListener(scrollStopListener);
        if (scrollStopListener instanceof OnScrollStopListener)
            this.scrollStopListener = (OnScrollStopListener) scrollStopListener;
    }

    /**
     * Replaces any stop listener, including one taken from setOnScrollChangeListener.
     */
    public void setOnScrollStopListner(OnScrollStopListener stopListner){
        this.scrollStopListener = stopListner;
    }
}

// Stand-in for FlycoDialog: status bar measurement.
package com.flyco.dialog.utils;

import android.content.Context;

/**
 * Returns the status bar height in pixels, or 0 when undefined.
 */
public class StatusBarUtils {
    public static int getHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

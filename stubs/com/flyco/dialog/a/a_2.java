// Stand-in for FlycoDialog: status bar measurement.
package com.flyco.dialog.a;

import android.content.Context;

public class a_2 {
    public static int a(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

/*
 * Casts Glide's request manager for a context to the app's GlideRequestManager type.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideProvider {

    public static GlideRequestManager getManager(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }


}

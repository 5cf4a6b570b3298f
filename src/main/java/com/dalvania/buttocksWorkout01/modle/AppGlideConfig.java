/*
 * Empty AppGlideModule subclass that adds no Glide settings of its own.
 */
package com.dalvania.buttocksWorkout01.modle;

import com.bumptech.glide.module.AppGlideModule;

public final class AppGlideConfig extends AppGlideModule {
}

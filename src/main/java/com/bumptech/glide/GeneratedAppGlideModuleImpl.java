/*
 * Hands Glide's startup hooks to the app's own configuration. Options, component registration and
 * the manifest-parsing flag each go to one AppGlideConfig instance, no modules are excluded, and
 * request managers come from GlideRequestManager's constructor.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dalvania.buttocksWorkout01.modle.AppGlideConfig;
import com.dalvania.buttocksWorkout01.modle.GlideRequestManager;

import java.util.Collections;
import java.util.Set;

public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final AppGlideConfig appGlideModule = new AppGlideConfig();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fits the factory interface, so every request manager Glide
        // builds through this module is a GlideRequestManager.
        return GlideRequestManager::new;
    }
}

/*
 * Forwards Glide's setup hooks to one RiderGlideModule: options and component registration go
 * straight to it, and its answer decides whether manifest modules are also parsed. No module class
 * is excluded, and each request for a factory makes a new GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import kr.co.talvatix.tada.rider.RiderGlideModule;

/**
 * What Glide's annotation processor makes from RiderGlideModule: Glide finds this class by name when it starts,
 * applies the app's module and makes its request managers with GeneratedRequestManagerFactory.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The single module that all three delegating hooks call; it is made once, in the constructor.
     */
    private final RiderGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new RiderGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set leaves out none of the other modules Glide finds.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it has no fields, so separate instances behave alike.
        return new GeneratedRequestManagerFactory();
    }
}

/*
 * Glide request options that stay typed as GlideRequestOptions through chained calls, so typed
 * code needs no casts. GlideRequestManager and GlideRequestBuilder turn plain RequestOptions into
 * this class with new GlideRequestOptions().withOptions(plain) and then call the typed setters.
 * The final with methods make the superclass call, and the overrides only route to them. A call on
 * a RequestOptions reference and a typed call therefore end in the same superclass code.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override below forwards to a named method. Each named method calls the
 * superclass version and casts the result to GlideRequestOptions, so chained calls keep this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Backs clone(); the cast throws ClassCastException if super.clone() returns an object of
     * another class.
     */
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.clone();
    }

    public final GlideRequestOptions withOptionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    public final GlideRequestOptions withOptionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    public final GlideRequestOptions withOptionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    public final GlideRequestOptions withDontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * Backs lock(); the locked state and its effect on later setters come from RequestOptions, not
     * from this class.
     */
    public final GlideRequestOptions withLock() {
        return (GlideRequestOptions) super.lock();
    }

    /**
     * Backs autoClone(); like the other with methods, it adds only the cast to the superclass
     * result.
     */
    public final GlideRequestOptions withAutoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Overrides must go through a named method that calls super. Calling the unqualified
     * method here would come back to this override and recurse without end.
     */
    @Override
    public RequestOptions decode(Class<?> resourceClass) {
        return withResourceClass(resourceClass);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return withPriority(priority);
    }

    @Override
    public RequestOptions autoClone() {
        return withAutoClone();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return withOptionalFitCenter();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return withOptionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return withOptionalCenterInside();
    }

    @Override
    public RequestOptions dontAnimate() {
        return withDontAnimate();
    }

    @Override
    public RequestOptions lock() {
        return withLock();
    }

    @Override
    public RequestOptions clone() {
        return cloneOptions();
    }

    /**
     * The shared type parameter ties the value to the option, so an Option<Boolean> accepts only a
     * Boolean.
     */
    @Override
    public <T> RequestOptions set(Option<T> option, T t) {
        return withOption(option, t);
    }

    @Override
    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return withSkipMemoryCache(flag);
    }

    /**
     * apply reaches withOptions, the same method the manager and the builder use to copy plain
     * options into this class.
     */
    @Override
    public RequestOptions apply(RequestOptions options) {
        return withOptions(options);
    }

    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return withDownsampleStrategy(strategy);
    }

    @Override
    public RequestOptions useAnimationPool(boolean useAnimationPool) {
        return withAnimationPool(useAnimationPool);
    }

    /**
     * Routed to withSize with the width first, so override(100, 200) becomes withSize(100, 200).
     */
    @Override
    public RequestOptions override(int width, int height) {
        return withSize(width, height);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return withDiskCacheStrategy(strategy);
    }

    /**
     * Routed to withKey, which passes the signature Key to super.signature unchanged.
     */
    @Override
    public RequestOptions signature(Key signature) {
        return withKey(signature);
    }

    public final GlideRequestOptions withSizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Backs override(); width and height go to super.override in the same order.
     */
    public final GlideRequestOptions withSize(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    public final GlideRequestOptions withPriority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    public final <T> GlideRequestOptions withOption(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    public final GlideRequestOptions withTransformation(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    public final GlideRequestOptions withDownsampleStrategy(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Entry point for converting plain options: called on a fresh instance, it hands the options
     * to super.apply and returns the result typed as this class, ready for the typed setters.
     */
    public final GlideRequestOptions withOptions(RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions withKey(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    /**
     * Called directly by GlideRequestBuilder.withDiskCacheStrategy on the options it stores,
     * without going through the diskCacheStrategy override.
     */
    public final GlideRequestOptions withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    public final GlideRequestOptions withResourceClass(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    public final GlideRequestOptions withAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Called directly by GlideRequestBuilder.withSkipMemoryCache on the options it stores.
     */
    public final GlideRequestOptions withSkipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

}

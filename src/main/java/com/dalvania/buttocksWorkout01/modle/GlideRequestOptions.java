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
 * Each one-letter override below forwards to a named method. Each named method calls the
 * superclass version and casts the result to GlideRequestOptions, so chained calls keep this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * The cast only holds if the superclass call returns an instance of this class. Any other
     * RequestOptions makes it throw ClassCastException, and the same holds for every cast below.
     */
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.a();
    }

    public final GlideRequestOptions copyOptionsD() {
        return (GlideRequestOptions) super.d();
    }

    public final GlideRequestOptions copyOptionsE() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions copyOptionsF() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions copyOptionsG() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions copyOptionsH() {
        return (GlideRequestOptions) super.h();
    }

    public final GlideRequestOptions copyOptionsI() {
        return (GlideRequestOptions) super.i();
    }

    /**
     * Overrides must go through a named method that calls super. Calling the unqualified
     * one-letter method here would come back to this override and recurse without end.
     */
    @Override
    public RequestOptions b(Class<?> resourceClass) {
        return withResourceClass(resourceClass);
    }

    @Override
    public RequestOptions a(Priority priority) {
        return withPriority(priority);
    }

    @Override
    public RequestOptions i() {
        return copyOptionsI();
    }

    @Override
    public RequestOptions e() {
        return copyOptionsE();
    }

    @Override
    public RequestOptions d() {
        return copyOptionsD();
    }

    @Override
    public RequestOptions f() {
        return copyOptionsF();
    }

    @Override
    public RequestOptions g() {
        return copyOptionsG();
    }

    @Override
    public RequestOptions h() {
        return copyOptionsH();
    }

    @Override
    public RequestOptions a() {
        return cloneOptions();
    }

    @Override
    public <T> RequestOptions a(Option<T> option, T t) {
        return withOption(option, t);
    }

    @Override
    public RequestOptions a(Transformation<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @Override
    public RequestOptions b(boolean flag) {
        return withOnlyRetrieveFromCache(flag);
    }

    @Override
    public RequestOptions a(RequestOptions options) {
        return withOptions(options);
    }

    @Override
    public RequestOptions a(float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestOptions a(DownsampleStrategy strategy) {
        return withDownsampleStrategy(strategy);
    }

    @Override
    public RequestOptions a(boolean useAnimationPool) {
        return withBooleanOption(useAnimationPool);
    }

    @Override
    public RequestOptions a(int width, int height) {
        return withSize(width, height);
    }

    @Override
    public RequestOptions b(DiskCacheStrategy strategy) {
        return withDiskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions b(Key signature) {
        return withKey(signature);
    }

    /**
     * Named methods always call super, never this, so they reach the library code instead of the
     * overrides above.
     */
    public final GlideRequestOptions withSizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    public final GlideRequestOptions withSize(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    public final GlideRequestOptions withPriority(Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    public final <T> GlideRequestOptions withOption(Option<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    public final GlideRequestOptions withTransformation(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    public final GlideRequestOptions withDownsampleStrategy(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    public final GlideRequestOptions withOptions(RequestOptions options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions withKey(Key signature) {
        return (GlideRequestOptions) super.b(signature);
    }

    public final GlideRequestOptions withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    public final GlideRequestOptions withResourceClass(Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    public final GlideRequestOptions withBooleanOption(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    public final GlideRequestOptions withOnlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    /**
     * clone() returns whatever cloneOptions returns, so the copy is typed as GlideRequestOptions.
     */
    @Override
    public Object clone() {
        return cloneOptions();
    }

}

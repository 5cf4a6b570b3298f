/*
 * Carries a Glide load request whose load, apply and clone calls stay typed as
 * GlideRequestBuilder, and adds three option setters for the memory cache, animation and the disk
 * cache. Instances come from GlideRequestManager.asResourceType, which calls the package-private
 * constructor. The three setters follow one pattern: they make sure the inherited requestOptions
 * field holds a GlideRequestOptions, call its typed setter and store the result back. They change
 * this builder in place and return it, so the setters can be chained in any order.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Builder whose load and option methods return GlideRequestBuilder, so chains keep TranscodeType.
 * The overrides forward to named methods that call super and cast.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, such as GlideRequestManager.asResourceType,
     * can create one; transcodeClass fixes the type the finished request yields.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder load(Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    public RequestBuilder apply(RequestOptions options) {
        return withRequestOptions(options);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return loadInteger(resourceId);
    }

    @Override
    public RequestBuilder load(Object o) {
        return loadObject(o);
    }

    /**
     * clone is routed to copyBuilder, which casts super.clone's result; the cast throws
     * ClassCastException if that copy is not a GlideRequestBuilder.
     */
    @Override
    public RequestBuilder clone() {
        return copyBuilder();
    }

    public GlideRequestBuilder<TranscodeType> loadBitmap(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    public GlideRequestBuilder<TranscodeType> loadObject(Object o) {
        return (GlideRequestBuilder<TranscodeType>) super.load(o);
    }

    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    public GlideRequestBuilder<TranscodeType> loadInteger(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    public GlideRequestBuilder<TranscodeType> withRequestOptions(RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * If getMutableOptions() already yields GlideRequestOptions, its typed setter is used. Otherwise
     * requestOptions is first passed to withOptions on a new GlideRequestOptions so the typed setter
     * can be called. Either way, the result replaces requestOptions.
     */
    public GlideRequestBuilder<TranscodeType> withSkipMemoryCache(boolean skipMemoryCache) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .withSkipMemoryCache(skipMemoryCache);
        } else {
            requestOptions =
                    new GlideRequestOptions().withOptions(requestOptions )
                            .withSkipMemoryCache(skipMemoryCache);
        }
        // Returns the same builder rather than a copy, so the new option reaches every holder of
        // this reference.
        return this;
    }

    /**
     * Same two-branch pattern as withSkipMemoryCache, ending in GlideRequestOptions.withDontAnimate.
     */
    public GlideRequestBuilder<TranscodeType> withDontAnimate() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).withDontAnimate();
        } else {
            requestOptions =new GlideRequestOptions().withOptions(requestOptions).withDontAnimate();
        }
        return this;
    }




    /**
     * Same pattern as withSkipMemoryCache: passing DiskCacheStrategy.NONE, for example, leaves
     * requestOptions as a GlideRequestOptions that carries NONE on top of what withOptions copied
     * from the previous options.
     */
    public GlideRequestBuilder<TranscodeType> withDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).withDiskCacheStrategy(strategy);
        } else {
            requestOptions =
                    new GlideRequestOptions()
                            .withOptions(requestOptions )
                            .withDiskCacheStrategy(strategy);
        }
        return this;
    }



}

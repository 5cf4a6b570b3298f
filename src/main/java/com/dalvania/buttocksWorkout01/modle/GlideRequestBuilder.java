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
 * The one-letter overrides forward to named methods that call super and cast.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder a(Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    public RequestBuilder a(RequestOptions options) {
        return withRequestOptions(options);
    }

    @Override
    public RequestBuilder a(Integer resourceId) {
        return loadInteger(resourceId);
    }

    @Override
    public RequestBuilder a(Object o) {
        return loadObject(o);
    }

    @Override
    public RequestBuilder b() {
        return copyBuilder();
    }

    public GlideRequestBuilder<TranscodeType> loadBitmap(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.a(bitmap);
    }

    public GlideRequestBuilder<TranscodeType> loadObject(Object o) {
        return (GlideRequestBuilder<TranscodeType>) super.a(o);
    }

    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    public GlideRequestBuilder<TranscodeType> loadInteger(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    public GlideRequestBuilder<TranscodeType> withRequestOptions(RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * If a() already yields GlideRequestOptions, its typed setter is used. Otherwise b is first
     * passed to withOptions on a new GlideRequestOptions so the typed setter can be called. Either
     * way, the result replaces b.
     */
    public GlideRequestBuilder<TranscodeType> withOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a())
                    .withOnlyRetrieveFromCache(onlyRetrieveFromCache);
        } else {
            b =
                    new GlideRequestOptions().withOptions(b )
                            .withOnlyRetrieveFromCache(onlyRetrieveFromCache);
        }
        // Returns this same builder, not a copy, so the change is seen by every holder of this
        // instance.
        return this;
    }

    /**
     * Same two-branch pattern as withOnlyRetrieveFromCache, ending in copyOptionsG.
     */
    public GlideRequestBuilder<TranscodeType> withCacheOptions() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).copyOptionsG();
        } else {
            b =new GlideRequestOptions().withOptions(b).copyOptionsG();
        }
        return this;
    }




    public GlideRequestBuilder<TranscodeType> withDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withDiskCacheStrategy(strategy);
        } else {
            b =
                    new GlideRequestOptions()
                            .withOptions(b )
                            .withDiskCacheStrategy(strategy);
        }
        return this;
    }



    /**
     * clone() returns copyBuilder, so the copy keeps the GlideRequestBuilder type.
     */
    @Override
    public Object clone() {
        return copyBuilder();
    }

}

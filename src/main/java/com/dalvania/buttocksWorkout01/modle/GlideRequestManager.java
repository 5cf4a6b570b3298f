/*
 * Glide request manager whose builder-producing calls hand back GlideRequestBuilder instances and
 * whose stored options are kept as GlideRequestOptions. Each override forwards to a typed public
 * method. as builds the builder directly, while asBitmap, asDrawable and load call super and cast
 * the result. setRequestOptions wraps plain RequestOptions so that later typed option calls can
 * work on them.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Dynamic dispatch sends every call to as here, including one made from inside the superclass,
     * so it yields a GlideRequestBuilder.
     */
    @Override
    public RequestBuilder as(Class resourceClass) {
        return asResourceType(resourceClass);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return loadIntegerAsDrawable(resourceId);
    }

    @Override
    public RequestBuilder asBitmap() {
        return asBitmapBuilder();
    }

    @Override
    public RequestBuilder asDrawable() {
        return asDrawableBuilder();
    }

    /**
     * Builds the builder directly from this manager's glide and context instead of going through super.
     */
    public <ResourceType> GlideRequestBuilder<ResourceType> asResourceType(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * The cast throws ClassCastException if super.asBitmap() returns a builder of another class. The same
     * applies to the other casts in this class.
     */
    public GlideRequestBuilder<Bitmap> asBitmapBuilder() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }


    public GlideRequestBuilder<Drawable> asDrawableBuilder() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    public GlideRequestBuilder<Drawable> loadIntegerAsDrawable(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    /**
     * A plain RequestOptions is merged into a fresh GlideRequestOptions through withOptions before
     * it is stored, while one that already has the subclass type is passed on unchanged.
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().withOptions(toSet));
        }
    }

}

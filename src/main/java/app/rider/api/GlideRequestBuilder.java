/*
 * Glide RequestBuilder subclass whose chaining methods return GlideRequestBuilder, so a chain from
 * GlideRequestManager keeps this type to the end. GlideRequestManager.as creates every instance,
 * and asBitmap, asDrawable and both load paths reach it. Each override calls the parent and casts
 * its result, which is this builder or a copy of it, so the cast holds. The option methods mirror
 * those in GlideOptions and act on this builder's own options.
 */
package app.rider.api;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.graphics.Bitmap;

/**
 * Request builder whose option methods return this type.
 */
@SuppressWarnings("unused")
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * The transcode class fixes what the built request delivers, such as Bitmap from asBitmap or
     * Drawable from asDrawable.
     */
    public GlideRequestBuilder(@androidx.annotation.NonNull Glide c, @androidx.annotation.NonNull RequestManager manager, @androidx.annotation.NonNull Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull Context context) {
        super(c, manager, transcodeClass, context);
    }

    /**
     * Stores the model and marks it as set, replacing any model given earlier to this builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @SuppressWarnings("CheckResult")
    public GlideRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable String model) {
        // The same as load(Object) for strings. asDrawableFromString and load on the request
        // manager route through here.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Returns a separate builder, so one base builder can be branched into several requests
     * without later calls on a branch changing it.
     */
    @Override
    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(@androidx.annotation.Nullable RequestListener<TranscodeType> requestListener) {
        // A null listener is ignored, and the same listener added twice is stored twice. The
        // parent returns this, not a copy, so the listener is attached to this builder.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * Stores one typed option; a repeated Option replaces the earlier value.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(@androidx.annotation.NonNull Option<Y> option, @androidx.annotation.NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(@androidx.annotation.NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(@androidx.annotation.NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@androidx.annotation.NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * Changing the signature changes the cache key, so earlier cached results are not reused.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> signature(@androidx.annotation.NonNull Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Passing true bypasses only the memory cache; the disk cache still follows diskCacheStrategy.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(@androidx.annotation.NonNull Transformation<Bitmap> transformation) {
        // Matches GlideOptions.transform: the transformation is applied as required.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Passing true runs source loads on the unlimited source executor rather than the default
     * source pool.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(b);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<TranscodeType> downsample(@androidx.annotation.NonNull DownsampleStrategy transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(transformation);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<TranscodeType> error(@androidx.annotation.DrawableRes int i) {
        return (GlideRequestBuilder<TranscodeType>) super.error(i);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * Optional, like the other optional transforms: skipped when no transformation fits the
     * resource type, instead of throwing.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Width then height, in pixels.
     */
    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * The drawable resource shown while loading; error sets the one shown on failure.
     */
    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<TranscodeType> placeholder(@androidx.annotation.DrawableRes int i) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(i);
    }

    /**
     * Merges the argument's set options over this builder's; options it leaves unset keep their
     * earlier values.
     */
    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<TranscodeType> apply(@androidx.annotation.NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }
}

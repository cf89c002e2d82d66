/*
 * Glide RequestOptions subclass whose chaining methods return GlideOptions, so a chain started on
 * it keeps that type. Each override calls the parent and casts the result; the cast holds because
 * the parent returns either this object or a clone of it, and clones keep the runtime class.
 * GlideRequestManager.setRequestOptions copies any other RequestOptions into a new GlideOptions,
 * so the options it stores are of this type. Once locked, changes throw IllegalStateException
 * unless auto-clone is on.
 */
package app.rider.api;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideOptions lock() {
        // Marks the options locked and returns this object itself, not a copy.
        return (GlideOptions) super.lock();
    }

    /**
     * Copies over only the options the argument has set; options it left unset keep their current
     * values here.
     */
    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * The copy is unlocked and has auto-clone off, so it can be changed freely without affecting
     * this object.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Turns on auto-clone and locks this object, so each later change is made on, and returns, a
     * fresh clone. Throws IllegalStateException if the object is already locked without
     * auto-clone.
     */
    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @SuppressWarnings({"unchecked"})
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    /**
     * Stores one typed option; setting the same Option again replaces the earlier value.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public <Y> GlideOptions set(@androidx.annotation.NonNull Option<Y> m, @androidx.annotation.NonNull Y o) {
        return (GlideOptions) super.set(m, o);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions decode(@androidx.annotation.NonNull Class<?> cls) {
        return (GlideOptions) super.decode(cls);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions priority(@androidx.annotation.NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions diskCacheStrategy(@androidx.annotation.NonNull DiskCacheStrategy k) {
        return (GlideOptions) super.diskCacheStrategy(k);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean b) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(b);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions transform(@androidx.annotation.NonNull Transformation<Bitmap> transformation) {
        // The transformation is applied as required, as the parent's transform does.
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * The key is mixed into the cache key, so a new signature makes earlier cached results miss.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions signature(@androidx.annotation.NonNull Key l) {
        return (GlideOptions) super.signature(l);
    }

    /**
     * Passing true skips only the memory cache; disk caching still follows diskCacheStrategy.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions skipMemoryCache(boolean b) {
        return (GlideOptions) super.skipMemoryCache(b);
    }

    /**
     * Optional transforms are skipped when no transformation fits the decoded resource type, where
     * a required transform would throw instead.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Width then height, in pixels, of the size to load at.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions override(int i, int i2) {
        return (GlideOptions) super.override(i, i2);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions error(@androidx.annotation.DrawableRes int i) {
        // error and placeholder take drawable resource ids, as annotated.
        return (GlideOptions) super.error(i);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions downsample(@androidx.annotation.NonNull DownsampleStrategy l) {
        return (GlideOptions) super.downsample(l);
    }

    /**
     * Drawn while the load is in progress.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideOptions placeholder(@androidx.annotation.DrawableRes int i) {
        return (GlideOptions) super.placeholder(i);
    }
}

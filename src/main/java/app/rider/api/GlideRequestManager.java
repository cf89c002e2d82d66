package app.rider.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@androidx.annotation.NonNull Glide c, @androidx.annotation.NonNull Lifecycle lifecycle,
                               @androidx.annotation.NonNull RequestManagerTreeNode treeNode, @androidx.annotation.NonNull Context context) {
        super(c, lifecycle, treeNode, context);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The Bitmap builder then has the manager's bitmap decode options applied.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<Drawable> asDrawableFromString(@androidx.annotation.Nullable String string) {
        // Same body as load. A null string is passed on and stored as the model.
        return (GlideRequestBuilder<Drawable>) this.asDrawable().load(string);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<Drawable> load(@androidx.annotation.Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@androidx.annotation.NonNull Class<ResourceType> resourceClass) {
        // Every builder made here is a GlideRequestBuilder, which is why the casts in asBitmap,
        // asDrawable and load hold.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    protected void setRequestOptions(@androidx.annotation.NonNull RequestOptions options) {
        // Options that are not already GlideOptions are copied into a new GlideOptions through
        // apply before reaching the parent.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }

    }
}

package app.rider.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequestManager extends z0.c.a.i {

    public GlideRequestManager(@androidx.annotation.NonNull z0.c.a.c c, @androidx.annotation.NonNull z0.c.a.o.h lifecycle,
                               @androidx.annotation.NonNull z0.c.a.o.m treeNode, @androidx.annotation.NonNull Context context) {
        super(c, lifecycle, treeNode, context);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public z0.c.a.h j() {
        // The Bitmap builder then has the options held in l applied through I_2.
        return (GlideRequestBuilder) this.i(Bitmap.class).I_2(l);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public z0.c.a.h k() {
        return (GlideRequestBuilder) this.i(Drawable.class);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<Drawable> asDrawableFromString(@androidx.annotation.Nullable String string) {
        // Same body as m. A null string is passed to P and stored as the model.
        return (GlideRequestBuilder<Drawable>) this.k().P(string);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public z0.c.a.h m(@androidx.annotation.Nullable String string) {
        return (GlideRequestBuilder<Drawable>) this.k().P(string);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public z0.c.a.h i(@androidx.annotation.NonNull Class resourceClass) {
        // Every builder made here is a GlideRequestBuilder, which is why the casts in j, k and m
        // hold.
        return new GlideRequestBuilder<>(this.a_5, this, resourceClass, this.b);
    }

    @Override
    public void p(@androidx.annotation.NonNull z0.c.a.r.e options) {
        // Options that are not already GlideOptions are copied into a new GlideOptions through d
        // before reaching the parent.
        if (options instanceof GlideOptions) {
            super.p(options);
        } else {
            super.p((new GlideOptions()).d(options));
        }

    }
}

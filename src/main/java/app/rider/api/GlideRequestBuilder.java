package app.rider.api;

import android.content.Context;

import java.util.ArrayList;

import z0.c.a.r.a;

/**
 * Request builder whose option methods return this type.
 */
@SuppressWarnings("unused")
public class GlideRequestBuilder<TranscodeType> extends z0.c.a.h<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(@androidx.annotation.NonNull z0.c.a.c c, @androidx.annotation.NonNull z0.c.a.i manager, @androidx.annotation.NonNull Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull Context context) {
        super(c, manager, transcodeClass, context);
    }

    @Override
    public z0.c.a.h O(@androidx.annotation.Nullable Object model) {
        F = model;
        I = true;
        return this;
    }

    @Override
    @SuppressWarnings("CheckResult")
    public z0.c.a.h P(@androidx.annotation.Nullable String model) {
        // The same as O for strings. asDrawableFromString and m on the request manager route
        // through here.
        F = model;
        I = true;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * S, U and W are typed aliases for o, v and w that return this builder type.
     */
    public GlideRequestBuilder<TranscodeType> S(@androidx.annotation.DrawableRes int i) {
        return (GlideRequestBuilder<TranscodeType>) super.o(i);
    }

    public GlideRequestBuilder<TranscodeType> U(int i, int i2) {
        return (GlideRequestBuilder<TranscodeType>) super.v(i, i2);
    }

    public GlideRequestBuilder<TranscodeType> W(@androidx.annotation.DrawableRes int i) {
        return (GlideRequestBuilder<TranscodeType>) super.w(i);
    }

    @Override
    public z0.c.a.h H(z0.c.a.r.d requestListener) {
        // A null listener is ignored. The list G is created on the first non-null listener, and
        // the same listener added twice is stored twice.
        if (requestListener != null) {
            if (this.G == null) {
                this.G = new ArrayList();
            }
            this.G.add(requestListener);
        }

        // Returns this, not a copy, so the listener is attached to this builder.
        return this;
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a f_5() {
        // Routing through clone keeps copies of the GlideRequestBuilder type.
        return clone();
    }

    @Override
    public a r() {
        return (GlideRequestBuilder<TranscodeType>) super.r();
    }

    @Override
    public a z(@androidx.annotation.NonNull z0.c.a.n.m option, @androidx.annotation.NonNull Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.z(option, value);
    }

    @Override
    public a h(@androidx.annotation.NonNull Class resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.h(resourceClass);
    }

    @Override
    public a x(@androidx.annotation.NonNull z0.c.a.f_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.x(priority);
    }

    @Override
    public z0.c.a.h I_2(@androidx.annotation.NonNull a requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }

    @Override
    public a i(@androidx.annotation.NonNull z0.c.a.n.t.k strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(strategy);
    }

    @Override
    public a A(@androidx.annotation.NonNull z0.c.a.n.l signature) {
        return (GlideRequestBuilder<TranscodeType>) super.A(signature);
    }

    @Override
    public a B(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.B(skip);
    }

    @Override
    public a C(@androidx.annotation.NonNull z0.c.a.n.r transformation) {
        // Matches GlideOptions.C: D is called with a fixed true.
        return (GlideRequestBuilder<TranscodeType>) D(transformation, true);
    }

    @Override
    public a G(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.G(b);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a j(@androidx.annotation.NonNull z0.c.a.n.v.c.l transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.j(transformation);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a o(@androidx.annotation.DrawableRes int i) {
        return (GlideRequestBuilder<TranscodeType>) super.o(i);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a s() {
        return (GlideRequestBuilder<TranscodeType>) super.s();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> t() {
        return (GlideRequestBuilder<TranscodeType>) super.t();
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a v(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.v(width, height);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a w(@androidx.annotation.DrawableRes int i) {
        return (GlideRequestBuilder<TranscodeType>) super.w(i);
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a d(@androidx.annotation.NonNull a requestOptions) {
        // d is routed to the parent's I_2, so applying options through d and through I_2 behave
        // alike.
        return (GlideRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }
}

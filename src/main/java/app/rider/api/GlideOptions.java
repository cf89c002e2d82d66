package app.rider.api;

import z0.c.a.r.a;

/**
 * Every override delegates to the parent and casts the result to GlideOptions so chained calls
 * keep this type. The casts hold only while the parent returns this object or a GlideOptions copy.
 */
public final class GlideOptions extends z0.c.a.r.e implements Cloneable {

    @Override
    public a q() {
        // Sets flag t and returns this directly without calling the parent's q.
        t = true;
        return this;
    }

    @Override
    public GlideOptions d(a<?> options) {
        return (GlideOptions) super.d(options);
    }

    @Override
    public Object clone() {
        // Copies through f_5 instead of super.clone(), so clone and f_5 share one path.
        return (GlideOptions) super.f_5();
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @SuppressWarnings({"unchecked"})
    public a e() {
        return (GlideOptions) super.e();
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a f_5() {
        return (GlideOptions) super.f_5();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a z(@androidx.annotation.NonNull z0.c.a.n.m m, @androidx.annotation.NonNull Object o) {
        return (GlideOptions) super.z(m, o);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a h(@androidx.annotation.NonNull Class cls) {
        return (GlideOptions) super.h(cls);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a x(@androidx.annotation.NonNull z0.c.a.f_2 priority) {
        return (GlideOptions) super.x(priority);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a i(@androidx.annotation.NonNull z0.c.a.n.t.k k) {
        return (GlideOptions) super.i(k);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a G(boolean b) {
        return (GlideOptions) super.G(b);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a C(@androidx.annotation.NonNull z0.c.a.n.r transformation) {
        // Calls D with a fixed true instead of the parent's C.
        return (GlideOptions) D(transformation, true);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a A(@androidx.annotation.NonNull z0.c.a.n.l l) {
        return (GlideOptions) super.A(l);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a B(boolean b) {
        return (GlideOptions) super.B(b);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a r() {
        return (GlideOptions) super.r();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a s() {
        return (GlideOptions) super.s();
    }

    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a t() {
        return (GlideOptions) super.t();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a v(int i, int i2) {
        return (GlideOptions) super.v(i, i2);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a o(@androidx.annotation.DrawableRes int i) {
        // o and w take drawable resource ids, as annotated.
        return (GlideOptions) super.o(i);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a j(@androidx.annotation.NonNull z0.c.a.n.v.c.l l) {
        return (GlideOptions) super.j(l);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public a w(@androidx.annotation.DrawableRes int i) {
        return (GlideOptions) super.w(i);
    }
}

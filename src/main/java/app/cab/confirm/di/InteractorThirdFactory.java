/*
 * Makes a CouponCallback bound to the presenter from the given provider; ConfirmComponentImpl
 * caches it and returns it from getCouponListener.
 */
package app.cab.confirm.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class InteractorThirdFactory implements Factory {
    public final Provider<ConfirmPresenter> interactorProvider;

    public InteractorThirdFactory(Provider<ConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * No caching here: every call yields a new CouponCallback, and the DoubleCheck in
     * ConfirmComponentImpl keeps one.
     */
    @Override
    public Object get() {
        ConfirmPresenter confirmPresenter = this.interactorProvider.get();
        if (confirmPresenter != null) {
            // The qualified new binds the callback to this presenter instance.
            Object couponCallback = confirmPresenter.new CouponCallback();
            Preconditions.checkNotNull(couponCallback, "Cannot return null from a non-@Nullable @Provides method");
            return couponCallback;
        }
        // reports the null "interactor" argument; the call itself always throws
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}

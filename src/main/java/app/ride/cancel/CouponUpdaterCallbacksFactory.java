/*
 * Builds the coupon-updater callbacks as an inner CouponUpdaterCloser of the ride interactor, read
 * from the provider on every get() call. A null interactor stops the call before anything is
 * built.
 */
package app.ride.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class CouponUpdaterCallbacksFactory implements Factory {
    public final Provider<RideInteractor> interactorProvider;

    public CouponUpdaterCallbacksFactory(Provider<RideInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        RideInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // Each call makes a new closer bound to the interactor. RideComponent memoizes the
        // factory, giving one closer per component.
        RideInteractor.CouponUpdaterCloser closer = interactor.new CouponUpdaterCloser();
        Preconditions.checkNotNull(closer, "Cannot return null from a non-@Nullable @Provides method");
        return closer;
    }
}

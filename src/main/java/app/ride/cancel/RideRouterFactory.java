/*
 * Builds the RideRouter from the cancel scope, the ride interactor and the parent view group,
 * reading all three providers before checking any of them. Nulls are checked in the order scope,
 * interactor, view group, and the first null ends the call with an exception naming that
 * parameter.
 */
package app.ride.cancel;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;


import kr.co.talvatix.tada.rider.root.main.ride.RideRouter;
import dagger.internal.Preconditions;

public final class RideRouterFactory implements Factory {
    public final Provider<RideCancelBuilder.CancelScope> componentProvider;
    public final Provider<RideInteractor> interactorProvider;
    public final Provider<ViewGroup> parentViewGroupProvider;

    public RideRouterFactory(Provider<RideCancelBuilder.CancelScope> componentProvider, Provider<RideInteractor> interactorProvider, Provider<ViewGroup> parentViewGroupProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewGroupProvider = parentViewGroupProvider;
    }

    @Override
    public Object get() {
        RideCancelBuilder.CancelScope cancelScope = this.componentProvider.get();
        RideInteractor interactor = this.interactorProvider.get();
        ViewGroup viewGroup = this.parentViewGroupProvider.get();
        if (cancelScope == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else if (viewGroup != null) {
            // RideComponent passes itself in as the scope, so the router reaches the other
            // dependencies through the component's getters. Each get() here makes a new router
            // unless the caller memoizes the factory, as RideComponent does.
            RideRouter rideRouter = new RideRouter(interactor, cancelScope, viewGroup);
            Preconditions.checkNotNull(rideRouter, "Cannot return null from a non-@Nullable @Provides method");
            return rideRouter;
        } else {
            Intrinsics.checkNotNullParameter(null, "parentViewGroup");
            throw null;
        }
    }
}

/*
 * Creates a RideDriverProfileRouter from providers of the component, the view and the
 * DriverProfilePresenter. All three values are fetched before any check. Then component, view and
 * interactor are tested in that order, and the first null raises a NullPointerException naming
 * that parameter. When all are present, it builds the router with view, interactor and component.
 * Each get() makes a fresh router, and RideDriverProfileComponentImpl wraps the factory in
 * DoubleCheck so it keeps a single one.
 */
package app.ride.driverprofile;

import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileRouter;
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class RideDriverProfileRouterFactory implements Factory {
    public final Provider<RideDriverProfileBuilder.DriverProfileInteractor> componentProvider;
    public final Provider<RideDriverProfileView> viewProvider;
    public final Provider<DriverProfilePresenter> interactorProvider;

    public RideDriverProfileRouterFactory(final Provider<RideDriverProfileBuilder.DriverProfileInteractor> componentProvider, final Provider<RideDriverProfileView> viewProvider, final Provider<DriverProfilePresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        final RideDriverProfileBuilder.DriverProfileInteractor component = this.componentProvider.get();
        final RideDriverProfileView view = this.viewProvider.get();
        final DriverProfilePresenter interactor = this.interactorProvider.get();
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (interactor != null) {
            final RideDriverProfileRouter rideDriverProfileRouter = new RideDriverProfileRouter(view, interactor, component);
            // This check cannot fail after a successful constructor call, because new never yields
            // null. It exists to enforce the non-null return of a provides method.
            Preconditions.checkNotNull(rideDriverProfileRouter, "Cannot return null from a non-@Nullable @Provides method");
            return rideDriverProfileRouter;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}

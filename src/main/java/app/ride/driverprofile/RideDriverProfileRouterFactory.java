package app.ride.driverprofile;

import d1.m.c.i;
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileRouter;
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileView;
import z0.c.a.t.j;

public final class RideDriverProfileRouterFactory implements a1.b.b {
    public final c1.a.a<RideDriverProfileBuilder.DriverProfileInteractor> componentProvider;
    public final c1.a.a<RideDriverProfileView> viewProvider;
    public final c1.a.a<DriverProfilePresenter> interactorProvider;

    public RideDriverProfileRouterFactory(final c1.a.a<RideDriverProfileBuilder.DriverProfileInteractor> componentProvider, final c1.a.a<RideDriverProfileView> viewProvider, final c1.a.a<DriverProfilePresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * All three providers are read before any check. Nulls are then checked in the order
     * component, view, interactor, and only the first null name reaches i.i, after which throw
     * null keeps the method from returning. With no nulls, each call builds a new router.
     */
    @Override
    public Object get() {
        final RideDriverProfileBuilder.DriverProfileInteractor component = this.componentProvider.get();
        final RideDriverProfileView view = this.viewProvider.get();
        final DriverProfilePresenter interactor = this.interactorProvider.get();
        if (component == null) {
            i.i("component");
            throw null;
        }
        if (view == null) {
            i.i("view");
            throw null;
        }
        if (interactor != null) {
            // Argument order is view, interactor, component, unlike the field order here.
            final RideDriverProfileRouter rideDriverProfileRouter = new RideDriverProfileRouter(view, interactor, component);
            j.J(rideDriverProfileRouter, "Cannot return null from a non-@Nullable @Provides method");
            return rideDriverProfileRouter;
        }
        i.i("interactor");
        throw null;
    }
}

package app.ride.driverprofile;

import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileRouter;
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileView;

import z0.c.a.t.j;

/**
 * Object graph for the driver profile screen. Accessors and injected values come from parent; only
 * rideContext comes from routerParent, which holds the AppComponent.
 */
public final class RideDriverProfileComponentImpl implements RideDriverProfileBuilder.DriverProfileInteractor {
    public final DriverProfileInitParams interactorHolder;
    public final RideDriverProfileBuilder.ParentComponent parent;
    public final AppComponent routerParent;
    public final DriverProfileViewModel scope;
    public c1.a.a<RideDriverProfileBuilder.DriverProfileInteractor> componentProvider;
    public c1.a.a<RideDriverProfileView> viewProvider;
    public c1.a.a<DriverProfilePresenter> interactorProvider;
    public c1.a.a<RideDriverProfileRouter> routerProvider;

    public RideDriverProfileComponentImpl(AppComponent routerParent, RideDriverProfileBuilder.ParentComponent parent, DriverProfilePresenter interactor, DriverProfileViewModel scope, RideDriverProfileView view, DriverProfileInitParams interactorHolder, RideDriverProfileComponentBuilder builder) {
        this.scope = scope;
        this.parent = parent;
        this.interactorHolder = interactorHolder;
        this.routerParent = routerParent;
        // Providers are set before the router factory is built, because the factory copies them
        // into final fields. componentProvider wraps this, so the router gets this component.
        this.componentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(view);
        this.interactorProvider = a1.b.c.a(interactor);
        this.routerProvider = a1.b.a.b(new RideDriverProfileRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
    }

    /**
     * Fills the presenter's fields. The argument must be a DriverProfilePresenter, or the cast
     * fails before any field is set. scope and initParams come straight from the constructor
     * without a j.J call. If a lookup throws, fields set before it keep their values.
     */
    @Override
    public void J(final z0.k.a.a.g interactor) {
        final DriverProfilePresenter presenter = (DriverProfilePresenter) interactor;
        presenter.scope = this.scope;
        final LoadingController loadingController = this.parent.loadingController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        presenter.loadingController = loadingController;
        final Context context = this.parent.context();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        presenter.context = context;
        // This is the same object that injectParent assigns to a view model's params, so the
        // presenter and that view model share one DriverProfileInitParams.
        presenter.initParams = this.interactorHolder;
        final AlertDialogFactory alertDialogFactory = this.parent.alertDialogFactory();
        j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        presenter.alertManager = alertDialogFactory;
        final PermissionRequester o0 = this.parent.permissionRequester();
        j.J(o0, "Cannot return null from a non-@Nullable component method");
        presenter.permissionDispatcher = o0;
        final RideContext k = this.routerParent.rideContext();
        j.J(k, "Cannot return null from a non-@Nullable component method");
        presenter.apiController = k;
        final ApiErrorHandler p = this.parent.apiErrorHandler();
        j.J(p, "Cannot return null from a non-@Nullable component method");
        presenter.apiOnError = p;
    }

    /**
     * The argument must be a DriverProfileViewModel, or a ClassCastException is thrown. Only
     * params is written here.
     */
    public void injectParent(final Object o) {
        ((DriverProfileViewModel) o).params = this.interactorHolder;
    }

    @Override
    public ViewDetacher viewDetacher() {
        final ViewDetacher viewDetacher = this.parent.viewDetacher();
        j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        final ScreenStackContract contract = this.parent.screenStackContract();
        j.J(contract, "Cannot return null from a non-@Nullable component method");
        return contract;
    }
}

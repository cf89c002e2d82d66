/*
 * Holds the dependencies of the driver-profile screen within a ride. The view model, init params,
 * presenter and view come in through the constructor, and everything else is drawn from two
 * parents. inject() fills the DriverProfilePresenter's fields, injectParent() hands the same init
 * params to the view model, and two accessors forward parent objects with null checks. The router
 * is built once, on first request, through DoubleCheck.
 */
package app.ride.driverprofile;

import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileRouter;
import kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile.RideDriverProfileView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


public final class RideDriverProfileComponentImpl implements RideDriverProfileBuilder.DriverProfileInteractor {
    /**
     * Used by both inject() and injectParent(), so the presenter and the view model receive the
     * same params object.
     */
    public final DriverProfileInitParams interactorHolder;
    public final RideDriverProfileBuilder.ParentComponent parent;
    public final AppComponent routerParent;
    public final DriverProfileViewModel scope;
    public Provider<RideDriverProfileBuilder.DriverProfileInteractor> componentProvider;
    public Provider<RideDriverProfileView> viewProvider;
    public Provider<DriverProfilePresenter> interactorProvider;
    public Provider<RideDriverProfileRouter> routerProvider;

    public RideDriverProfileComponentImpl(AppComponent routerParent, RideDriverProfileBuilder.ParentComponent parent, DriverProfilePresenter interactor, DriverProfileViewModel scope, RideDriverProfileView view, DriverProfileInitParams interactorHolder) {
        this.scope = scope;
        this.parent = parent;
        this.interactorHolder = interactorHolder;
        this.routerParent = routerParent;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // The first get() builds the router through RideDriverProfileRouterFactory, and later
        // calls return that instance. The component, view and interactor providers above must be
        // set first, because the factory captures them.
        this.routerProvider = DoubleCheck.provider(new RideDriverProfileRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
    }

    @Override
    public void inject(final com.uber.rib.core.Interactor interactor) {
        // Any interactor other than a DriverProfilePresenter fails this cast before any field is
        // written. A null from a parent later on stops injection partway and leaves only the
        // earlier fields set.
        final DriverProfilePresenter presenter = (DriverProfilePresenter) interactor;
        // scope and interactorHolder are assigned without null checks, unlike the objects that
        // come from the parents.
        presenter.presenter = this.scope;
        final LoadingController loadingController = this.parent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        presenter.loadingViewController = loadingController;
        final Context context = this.parent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        presenter.context = context;
        presenter.initParams = this.interactorHolder;
        final AlertDialogFactory alertDialogFactory = this.parent.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        presenter.alertManager = alertDialogFactory;
        final PermissionRequester o0 = this.parent.permissionRequester();
        Preconditions.checkNotNull(o0, "Cannot return null from a non-@Nullable component method");
        presenter.permissionDispatcher = o0;
        // The ride context is the only object taken from the app-wide component. All the others
        // come from the screen parent.
        final RideContext k = this.routerParent.rideContext();
        Preconditions.checkNotNull(k, "Cannot return null from a non-@Nullable component method");
        presenter.apiController = k;
        final ThrowableCallback p = this.parent.apiErrorHandler();
        Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
        presenter.apiOnError = p;
    }

    /**
     * Casts its argument to DriverProfileViewModel, so any other type throws a ClassCastException,
     * then gives it the init params. It leaves the presenter untouched.
     */
    public void injectParent(final Object o) {
        ((DriverProfileViewModel) o).setParams(this.interactorHolder);
    }

    @Override
    public ViewDetacher viewDetacher() {
        final ViewDetacher viewDetacher = this.parent.viewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        final ScreenStackContract contract = this.parent.screenStackContract();
        Preconditions.checkNotNull(contract, "Cannot return null from a non-@Nullable component method");
        return contract;
    }
}

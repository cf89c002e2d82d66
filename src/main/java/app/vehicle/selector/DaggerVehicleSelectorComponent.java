/*
 * Supplies the vehicle selector's dependencies. Most accessors forward to the parent component
 * with a null check. The router and the vehicle-created listener come from factories over the same
 * interactor, and each is cached so it is built once per component. The constructor stores the
 * parent and app components, the presenter and the init params, then builds fixed-instance
 * providers for itself, the view and the interactor before the cached providers that read them.
 * inject fills a VehicleSelectorInteractor's fields, and injectRouterDependency gives the
 * presenter the same init params.
 */
package app.vehicle.selector;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.menu.vehiclecreator.VehicleCreatorInteractor;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class DaggerVehicleSelectorComponent implements VehicleSelectorViewFactory.VehicleSelectorDependencies {
    public final VehicleSelectorViewFactory.ParentComponent parentComponent;
    public final AppComponent appComponent;
    /**
     * The presenter given to the constructor; inject assigns this same reference as the
     * interactor's presenter.
     */
    public final VehicleSelectorPresenter parent;
    /**
     * Holds the VehicleSelectorInitParams given to the constructor as initParam. inject and
     * injectRouterDependency both copy this same reference onto their targets.
     */
    public final VehicleSelectorInitParams interactor;
    public Provider<VehicleSelectorRouter> routerProvider;
    public Provider<VehicleSelectorView> viewProvider;
    public Provider<VehicleSelectorViewFactory.VehicleSelectorDependencies> componentProvider;

    public Provider<VehicleSelectorInteractor> interactorProvider;
    /**
     * Yields the VehicleCreatedListener built over the interactor. After the constructor wraps it
     * in DoubleCheck, one listener is shared per component.
     */
    public Provider<VehicleCreatorInteractor.VehicleCreatedListener> presenterProvider;

    public DaggerVehicleSelectorComponent(
        AppComponent appComponent, VehicleSelectorViewFactory.ParentComponent parentComponent, VehicleSelectorInteractor interactor, VehicleSelectorPresenter parent, VehicleSelectorView view, VehicleSelectorInitParams initParam, VehicleSelectorViewFactory.VehicleSelectorComponentBuilder builder) {
        this.parentComponent = parentComponent;
        this.appComponent = appComponent;
        this.parent = parent;
        this.interactor = initParam;
        // Lets the router factory receive this component as its dependencies object. The builder
        // argument is not stored.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck makes the router a single instance per component. It is built lazily on the
        // first get(), not here.
        this.routerProvider =
            DoubleCheck.provider(
                new VehicleSelectorRouterFactory(
                    componentProvider, viewProvider, interactorProvider));
        // This provider reads only interactorProvider, which must already be assigned, as it is
        // two lines above.
        this.presenterProvider =
            DoubleCheck.provider(new VehicleSelectorInteractorFactory(interactorProvider));
    }

    /**
     * Each accessor from here through getLocationPolicy follows this pattern. It asks the parent
     * component on every call, caches nothing, and throws NullPointerException with the shown
     * message if the parent returns null.
     */
    @Override
    public final Activity getActivity() {
        Activity activity = parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }
    @Override
    public final Context getContext() {
        Context context = parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public final Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public final PermissionRequester getNavigator() {
        PermissionRequester navigator = parentComponent.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public final ActivityResultHelper getSettings() {
        ActivityResultHelper settings = parentComponent.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public final ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public final ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public final  ActivityRef getSessionManager() {
        ActivityRef sessionManager = parentComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }
    @Override
    public final KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = parentComponent.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public final LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = parentComponent.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public final Callback getPreferences() {
        Callback preferences = parentComponent.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public final SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = parentComponent.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public final AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public final MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = parentComponent.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public final ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public final LoadingController getCameraController() {
        LoadingController cameraController = parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public final ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    /**
     * Returns the cached listener. The first call creates a VehicleSelectedListener inside the
     * interactor, and later calls get that same object.
     */
    @Override
    public final VehicleCreatorInteractor.VehicleCreatedListener vehicleCreatedListener() {
        return presenterProvider.get();
    }

    /**
     * Casts arg to VehicleSelectorPresenter, throwing ClassCastException otherwise, and sets only
     * its initParams. The value is written without a null check.
     */
    public final void injectRouterDependency(Object arg) {
        VehicleSelectorPresenter instance = (VehicleSelectorPresenter) arg;
        instance.initParams = interactor;
    }

    /**
     * Fields are written in order: presenter, loading controller, listener, prefs, apiController,
     * apiOnError, initParams. A null from any component source throws before the later fields are
     * set. loadingViewController and apiOnError come from the same parent methods that
     * getCameraController and getLocationPolicy forward to.
     */
    @Override
    public final void inject(com.uber.rib.core.Interactor input) {
        VehicleSelectorInteractor instance = (VehicleSelectorInteractor) input;
        instance.presenter = parent;
        LoadingController loadingController = parentComponent.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        instance.loadingViewController = loadingController;
        VehicleSelectorInteractor.Listener listener = parentComponent.getVehicleSelectorListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        instance.listener = listener;
        PreferencesStore prefs = appComponent.getRiderState();
        Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
        instance.prefs = prefs;
        RideContext apiController = appComponent.getRiderRepository();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        instance.apiController = apiController;
        ThrowableCallback apiOnError = parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
        instance.apiOnError = apiOnError;
        // Unlike the component-sourced values above, initParams is assigned without a null check.
        // It is the same object injectRouterDependency gives the presenter.
        instance.initParams = interactor;

    }


}

/*
 * Wires vehicle management's router, listener and interactor to objects from its parent
 * dependencies and the app component. The constructor stores the parent-side objects and calls
 * initialize, which wraps this component, the view and the interactor in providers and layers
 * lazily cached router and listener providers over them. vehicleCreatedListener returns the one
 * cached listener. The other getters ask dependencies for a new value on each call and reject
 * null. inject fills an interactor's fields from dependencies and the app component.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement;

import android.app.Activity;
import android.content.Context;

import app.core.ActivityResultHelper;
import app.core.ActivityRef;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.location.settings.SettingsResolver;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.menu.vehiclecreator.VehicleCreatorInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Dagger component for vehicle management; most bindings are delegated to the parent dependencies.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class VehicleManagementComponent implements VehicleManagementBuilder.VehicleManagementComponent {

    // Object assigned to the presenter field of each interactor passed to inject.
    public final VehicleListHolder parent;
    // Source for every getter except vehicleCreatedListener and for most injected interactor
    // fields; nothing from it is cached here.
    public final VehicleManagementBuilder.VehicleManagementParent dependencies;
    // Supplies the apiController and prefs during injection.
    public final AppComponent appComponent;
    // These providers are set once by initialize and remain null until the constructor calls it.
    public Provider<VehicleManagementBuilder.VehicleManagementComponent> componentProvider;
    public Provider<VehicleManagementView> viewProvider;
    public Provider<VehicleManagementInteractor> interactorProvider;
    // Cached through DoubleCheck: the first get() builds the router from the component, view and
    // interactor providers, and later calls return that router.
    public Provider<VehicleManagementRouter> routerProvider;
    // Cached the same way; its value comes from VehicleManagementListenerFactory, which builds a
    // DeleteListener bound to the interactor in interactorProvider.
    public Provider<VehicleCreatorInteractor.VehicleCreatedListener> listenerProvider;

    // Fields are assigned before initialize runs last, so the providers exist once construction
    // returns. The interactor and view passed in are kept only inside those providers.
    public VehicleManagementComponent(AppComponent appComponent, VehicleManagementBuilder.VehicleManagementParent vehicleManagementParent, VehicleManagementInteractor vehicleManagementInteractor, VehicleListHolder parent, VehicleManagementView vehicleManagementView, VehicleManagementBuilder.BuilderHolder builderHolder) {
        this.parent = parent;
        this.dependencies = vehicleManagementParent;
        this.appComponent = appComponent;
        initialize(appComponent, vehicleManagementParent, vehicleManagementInteractor, parent, vehicleManagementView, builderHolder);
    }

    // The first call creates the listener and every later call returns that same instance, so all
    // callers share one listener tied to the interactor.
    @Override
    public VehicleCreatorInteractor.VehicleCreatedListener vehicleCreatedListener() {
        return listenerProvider.get();
    }

    // Pattern shared by the delegating getters below: each call queries dependencies again, and a
    // null result makes Preconditions.checkNotNull throw a NullPointerException with this message
    // instead of returning null.
    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = dependencies.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = dependencies.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = dependencies.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public Context getContext() {
        Context context = dependencies.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = dependencies.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = dependencies.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = dependencies.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = dependencies.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = dependencies.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = dependencies.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public Activity getActivity() {
        Activity activity = dependencies.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = dependencies.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = dependencies.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = dependencies.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = dependencies.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = dependencies.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = dependencies.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    // Order matters: the router factory needs the component, view and interactor providers, and
    // the listener factory needs the interactor provider, so those are created first.
    // InstanceFactory returns its wrapped object on each get(); DoubleCheck calls the factory
    // once, on the first request, and keeps the result.
    private void initialize(AppComponent appComponent, VehicleManagementBuilder.VehicleManagementParent vehicleManagementParent, VehicleManagementInteractor vehicleManagementInteractor, VehicleListHolder parent, VehicleManagementView vehicleManagementView, VehicleManagementBuilder.BuilderHolder builderHolder) {
        // Wraps this component so the router receives it as its component.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(vehicleManagementView);
        this.interactorProvider = InstanceFactory.create(vehicleManagementInteractor);
        VehicleManagementRouterFactory routerFactory = new VehicleManagementRouterFactory(this.componentProvider, viewProvider, interactorProvider);
        this.routerProvider = DoubleCheck.provider(routerFactory);
        VehicleManagementListenerFactory listenerFactory = new VehicleManagementListenerFactory(interactorProvider);
        this.listenerProvider = DoubleCheck.provider(listenerFactory);
    }

    // Accepts only a VehicleManagementInteractor; any other Interactor fails the cast with a
    // ClassCastException before any field is set.
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        VehicleManagementInteractor vehicleManagementInteractor = (VehicleManagementInteractor) interactor;
        injectVehicleManagementInteractor(vehicleManagementInteractor);
    }

    // Assigns fields in a fixed order; a null from any source makes checkNotNull throw partway,
    // leaving earlier fields assigned and later ones unchanged. Returns the same interactor it was
    // given.
    private VehicleManagementInteractor injectVehicleManagementInteractor(VehicleManagementInteractor interactor) {
        interactor.presenter = parent;
        LoadingController loadingController = dependencies.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        // The interactor's alertManager is whatever dependencies.getPlaceRepository returns.
        AlertDialogFactory alertManager = dependencies.getPlaceRepository();
        Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
        interactor.alertManager = alertManager;
        // apiController and prefs come from appComponent; the remaining values come from
        // dependencies.
        RideContext apiController = appComponent.getApiController();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = apiController;
        ThrowableCallback errorHandler = dependencies.getLocationPolicy();
        Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
        interactor.apiOnError = errorHandler;
        PreferencesStore prefs = appComponent.getPreferencesStore();
        Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
        interactor.prefs = prefs;
        return interactor;
    }
}

/*
 * Wires the vehicle-creator screen. It wraps the given view, the interactor and the component
 * itself in InstanceFactory providers. From these it builds the router, the gear-type handler and
 * the seats handler through DoubleCheck, so each is created once, on first request. Most
 * dependency lookups are forwarded to the parent VehicleCreatorDependency and checked for null.
 * inject fills the interactor's fields from the parent and from the app-wide AppComponent, and
 * injectView gives the view its keyboard height provider. The delegating getters never cache, so
 * every call asks the parent again.
 */
package app.menu.vehiclecreator;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.ui.Callback;
import app.location.settings.SettingsResolver;
import app.menu.vehiclecreator.GearTypeSelectionListener;
import app.menu.vehiclecreator.SeatsSelectionListener;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.WebLinkFactory;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Every cached object this component hands out is bound to the interactor and view passed to its
 * constructor. They are not rebuilt if those objects change later.
 */
public final class VehicleCreatorComponent implements VehicleCreatorBuilder.VehicleCreatorComponent {
    /**
     * Yields this component itself, so the router receives the same object whose getters expose
     * the parent dependencies.
     */
    public Provider<VehicleCreatorBuilder.VehicleCreatorComponent> componentProvider;
    /**
     * Parent dependency source. Most getters and inject read from it and reject a null result.
     */
    public final VehicleCreatorBuilder.VehicleCreatorDependency dependencies;
    public Provider<VehicleCreatorInteractor> interactorProvider;
    /**
     * Despite its name, holds the VehicleCreatorPresenter passed to the constructor. inject copies
     * it into the interactor's presenter field.
     */
    public final VehicleCreatorPresenter parentComponent;
    /**
     * Memoized provider for the gear-type handler, returned by getGearTypeSelectionListener.
     */
    public Provider<GearTypeSelectionListener> presenterProvider;
    public Provider<VehicleCreatorRouter> routerProvider;
    /**
     * App-wide source, read only by inject for the rider repository and the web link factory.
     */
    public final AppComponent sharedDependencies;
    /**
     * Memoized provider for the seats handler, returned by getListener.
     */
    public Provider<SeatsSelectionListener> viewModelProvider;
    public Provider<VehicleCreatorView> viewProvider;

    /**
     * A null view or interactor is not caught here. It surfaces as an exception only when the
     * router or a handler is first requested.
     */
    public VehicleCreatorComponent(AppComponent appComponent, VehicleCreatorBuilder.VehicleCreatorDependency vehicleCreatorDependency, VehicleCreatorInteractor vehicleCreatorInteractor, VehicleCreatorPresenter vehicleCreatorPresenter, VehicleCreatorView vehicleCreatorView, VehicleCreatorParams vehicleCreatorParams, ComponentModule componentModule) {
        this.parentComponent = vehicleCreatorPresenter;
        this.dependencies = vehicleCreatorDependency;
        this.sharedDependencies = appComponent;
        // The three instance providers must exist before the factories below are built, because
        // each factory copies the provider references into final fields at construction. A
        // provider assigned later would reach them as null.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(vehicleCreatorView);
        // Assigns interactorProvider and keeps the same provider as a raw Factory, which is passed
        // as the router factory's third argument.
        Factory interactorFactory = (Factory) (this.interactorProvider = InstanceFactory.create(vehicleCreatorInteractor));
        Provider<VehicleCreatorBuilder.VehicleCreatorComponent> componentSource = this.componentProvider;
        Provider<VehicleCreatorView> viewSource = this.viewProvider;
        // DoubleCheck delays building the router until the first vehicleCreatorRouter() call and
        // returns that same router afterwards.
        this.routerProvider = DoubleCheck.provider(new VehicleCreatorRouterProvider(componentSource, viewSource, interactorFactory));
        Provider<VehicleCreatorInteractor> gearTypeInteractorSource = this.interactorProvider;
        // Both handler factories share the one interactor provider, so the gear-type handler and
        // the seats handler are bound to the same interactor.
        this.presenterProvider = DoubleCheck.provider(new GearTypeSelectionListenerProvider(gearTypeInteractorSource));
        Provider<VehicleCreatorInteractor> seatsInteractorSource = this.interactorProvider;
        this.viewModelProvider = DoubleCheck.provider(new SeatsSelectionListenerProvider(seatsInteractorSource));
    }

    /**
     * Like the other delegating getters below, this forwards to the parent on every call. If the
     * parent returns null, checkNotNull throws instead of passing null on.
     */
    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder mapLifecycleBinder = this.dependencies.getRouteSource();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = this.dependencies.getMarkerStyle();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return screenStackNavigator;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory alertDialogFactory = this.dependencies.getPlaceRepository();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public Callback getPreferences() {
        Callback preferenceStore = this.dependencies.getPreferences();
        Preconditions.checkNotNull(preferenceStore, "Cannot return null from a non-@Nullable component method");
        return preferenceStore;
    }

    /**
     * Fills the interactor's fields in a fixed order, checking each value before assigning it. A
     * null from a source stops injection with the earlier fields already set and the later ones
     * untouched.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Any interactor that is not a VehicleCreatorInteractor fails here with
        // ClassCastException.
        VehicleCreatorInteractor vehicleCreatorInteractor = (VehicleCreatorInteractor) interactor;
        // The presenter comes from the constructor argument, not from the parent, and is not
        // null-checked.
        vehicleCreatorInteractor.presenter = this.parentComponent;
        LoadingController loadingController = this.dependencies.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        vehicleCreatorInteractor.loadingViewController = loadingController;
        // The rider repository and the web link factory come from the app-wide AppComponent. Every
        // other value comes from the screen's parent dependencies.
        RideContext riderRepository = this.sharedDependencies.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        vehicleCreatorInteractor.apiController = riderRepository;
        // The error handler is the same object that getLocationPolicy() returns.
        ThrowableCallback apiErrorHandler = this.dependencies.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        vehicleCreatorInteractor.apiOnError = apiErrorHandler;
        VehicleCreatorInteractor.VehicleCreatedListener vehicleCreatedListener = this.dependencies.getVehicleCreatedListener();
        Preconditions.checkNotNull(vehicleCreatedListener, "Cannot return null from a non-@Nullable component method");
        vehicleCreatorInteractor.listener = vehicleCreatedListener;
        WebLinkFactory webLinkFactory = this.sharedDependencies.getWebLinkFactory();
        Preconditions.checkNotNull(webLinkFactory, "Cannot return null from a non-@Nullable component method");
        vehicleCreatorInteractor.urls = webLinkFactory;
        // webBrowserController receives the same navigator that getMarkerStyle() exposes.
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = this.dependencies.getMarkerStyle();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        vehicleCreatorInteractor.webBrowserController = screenStackNavigator;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.dependencies.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback apiErrorHandler = this.dependencies.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    public void injectView(View view) {
        VehicleCreatorView vehicleCreatorView = (VehicleCreatorView) view;
        KeyboardHeightProvider keyboardHeightProvider = this.dependencies.getNotificationRouter();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        vehicleCreatorView.keyboardHeightDetector = keyboardHeightProvider;
    }

    /**
     * Returns the memoized seats handler. The first call builds it from the constructor's
     * interactor, and later calls return the same instance.
     */
    @Override
    public SeatsSelectionListener getListener() {
        return this.viewModelProvider.get();
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = this.dependencies.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController loadingController = this.dependencies.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context getContext() {
        Context context = this.dependencies.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher viewDetacher = this.dependencies.getDeviceInfo();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.dependencies.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackContract = this.dependencies.getStateHolder();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource lifecycleEventSource = this.dependencies.getImageLoader();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester permissionRequester = this.dependencies.getNavigator();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    /**
     * Uses the same memoization as getListener, for the gear-type handler.
     */
    @Override
    public GearTypeSelectionListener getGearTypeSelectionListener() {
        return this.presenterProvider.get();
    }

    /**
     * The first call builds the router from this component, the view and the interactor. Later
     * calls return that same router.
     */
    @Override
    public VehicleCreatorRouter vehicleCreatorRouter() {
        return this.routerProvider.get();
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper activityResultHelper = this.dependencies.getSettings();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider keyboardHeightProvider = this.dependencies.getNotificationRouter();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    /**
     * Forwards to the parent on each call. A null activity reference fails the check instead of
     * being returned.
     */
    @Override
    public ActivityRef getSessionManager() {
        ActivityRef activityRef = this.dependencies.getSessionManager();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }
}

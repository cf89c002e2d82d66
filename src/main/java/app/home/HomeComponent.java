/*
 * Assembles one home screen: the constructor keeps the given presenter, init params and two
 * dependency sources, and wraps the view, the interactor and this component in providers. From
 * those providers a router and a result listener are built on first use and then reused. Nearly
 * all getters forward a single lookup to HomeDependencies and turn a null result into a
 * NullPointerException; getResultListener instead reads its memoized provider. inject fills the
 * interactor's fields from HomeDependencies and AppComponent, and injectPresenter fills the
 * presenter's preferences and context.
 */
package app.home;

import android.app.Activity;
import android.content.Context;

import javax.inject.Provider;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.di.session.RideAnalytics;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.mylocation.di.LocationResultListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideTypeIconMapper;
import app.rider.api.RideContext;
import app.rider.api.WebLinkFactory;
import app.rider.main.MainInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import kr.co.talvatix.tada.rider.root.main.home.HomeRouter;
import kr.co.talvatix.tada.rider.root.main.home.HomeView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Keeps no cache of looked-up values: each getter and each inject call asks dependencies or
 * appComponent again, so a source that changes what it returns is seen on the next call. The only
 * objects built and kept here are the router and the result listener.
 */
public final class HomeComponent implements HomeViewBuilder.HomeBuilderComponent {

    /**
     * Presenter given at construction, typed as TimeFormatter; inject hands this same reference to
     * the interactor, while injectPresenter fills the fields of whatever object it receives.
     */
    public final TimeFormatter presenter;
    /**
     * Passed unchanged to the interactor by inject, with no null check.
     */
    public final HomeViewBuilder.InitParams initParams;
    /**
     * App-wide source read only in inject and injectPresenter, for preferences, location, sensors,
     * web links, ride context, icon mapping and analytics; no getter of this class forwards to it.
     */
    public final AppComponent appComponent;
    /**
     * Screen-level source behind every forwarding getter and most of inject; it is queried anew on
     * each call rather than cached.
     */
    public final HomeViewBuilder.HomeDependencies dependencies;
    /**
     * Wraps this very component, so the router built from it receives the same object whose
     * getters follow.
     */
    public Provider<HomeViewBuilder.HomeBuilderComponent> componentProvider;
    public Provider<HomeView> viewProvider;
    public Provider<HomeInteractor> interactorProvider;
    public Provider<HomeRouter> routerProvider;
    /**
     * Memoized through DoubleCheck, so every getResultListener call returns the one PopupHandler
     * created on the first call.
     */
    public Provider<LocationResultListener> resultListenerProvider;

    /**
     * Order matters: the instance providers for this component, the view and the interactor are
     * created before the router and listener providers that read them. No router or handler is
     * built here; DoubleCheck defers each until its first get, by which point the interactor
     * already exists.
     */
    public HomeComponent(AppComponent appComponent, HomeViewBuilder.HomeDependencies homeDependencies, HomeInteractor homeInteractor, TimeFormatter timeFormatter, HomeView homeView, HomeViewBuilder.InitParams initParams) {
        this.presenter = timeFormatter;
        this.dependencies = homeDependencies;
        this.appComponent = appComponent;
        this.initParams = initParams;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(homeView);
        this.interactorProvider = InstanceFactory.create(homeInteractor);
        // Example: the first routerProvider.get() reads this component, the view and the
        // interactor and constructs one HomeRouter; a second get() returns that same router
        // without calling HomeRouterProvider again.
        this.routerProvider = DoubleCheck.provider(new HomeRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
        this.resultListenerProvider = DoubleCheck.provider(new HomeDetailProvider(this.interactorProvider));
        DoubleCheck.provider(new HomeListProvider(this.interactorProvider));
    }

    /**
     * Shape shared by the forwarding getters: fetch from dependencies, then
     * Preconditions.checkNotNull throws a NullPointerException carrying the message when the value
     * is null, otherwise the value is returned as is. inject also stores this BoolCombiner in the
     * interactor's gpsAvailabilityStream.
     */
    @Override
    public BoolCombiner getRideRequestRouter() {
        BoolCombiner rideRequestRouter = this.dependencies.getRideRequestRouter();
        Preconditions.checkNotNull(rideRequestRouter, "Cannot return null from a non-@Nullable component method");
        return rideRequestRouter;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = this.dependencies.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = this.dependencies.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = this.dependencies.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = this.dependencies.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public Context getContext() {
        Context context = this.dependencies.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = this.dependencies.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = this.dependencies.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = this.dependencies.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    /**
     * inject fetches the activity again through its own call to dependencies rather than through
     * this getter.
     */
    @Override
    public Activity getActivity() {
        Activity activity = this.dependencies.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = this.dependencies.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public MainInteractor.DrawerController getMenuController() {
        MainInteractor.DrawerController menuController = this.dependencies.getMenuController();
        Preconditions.checkNotNull(menuController, "Cannot return null from a non-@Nullable component method");
        return menuController;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.dependencies.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = this.dependencies.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = this.dependencies.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.dependencies.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    /**
     * inject stores the value from this same lookup as the interactor's webBrowserController.
     */
    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = this.dependencies.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.dependencies.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    /**
     * Does not consult dependencies: it returns the memoized PopupHandler tied to the interactor
     * supplied at construction, creating it on the first call.
     */
    @Override
    public LocationResultListener getResultListener() {
        return this.resultListenerProvider.get();
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.dependencies.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    /**
     * Requires a HomeInteractor; any other Interactor fails the cast with ClassCastException.
     * Fields are filled one at a time in the order below, and a null from any source throws before
     * the remaining fields are set, leaving the interactor partly filled. Each value is fetched
     * fresh, so a second inject call repeats every lookup.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        HomeInteractor homeInteractor = (HomeInteractor) interactor;
        // The presenter given at construction becomes the interactor's presenter.
        homeInteractor.presenter = this.presenter;
        HomeInteractor.HomeListener listener = this.dependencies.getListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        homeInteractor.listener = listener;
        Activity activity = this.dependencies.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        homeInteractor.activity = activity;
        // Preferences come from the app-wide component; injectPresenter gives the presenter this
        // same source.
        PreferencesStore preferencesStore = this.appComponent.getPreferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        homeInteractor.prefs = preferencesStore;
        MapPointerListener mapPointerListener = this.dependencies.getMapPointerListener();
        Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        homeInteractor.map = mapPointerListener;
        LocationRepository locationRepository = this.appComponent.getLocationRepository();
        Preconditions.checkNotNull(locationRepository, "Cannot return null from a non-@Nullable component method");
        homeInteractor.locationController = locationRepository;
        SensorSource sensorSource = this.appComponent.getSensorSource();
        Preconditions.checkNotNull(sensorSource, "Cannot return null from a non-@Nullable component method");
        homeInteractor.sensorController = sensorSource;
        homeInteractor.initParams = this.initParams;
        ScreenStackInteractor.ScreenStackNavigator markerStyle = this.dependencies.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        homeInteractor.webBrowserController = markerStyle;
        WebLinkFactory webLinkFactory = this.appComponent.getWebLinkFactory();
        Preconditions.checkNotNull(webLinkFactory, "Cannot return null from a non-@Nullable component method");
        homeInteractor.urls = webLinkFactory;
        RideContext riderRepository = this.appComponent.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        homeInteractor.apiController = riderRepository;
        RideTypeIconMapper rideTypeIconMapper = this.appComponent.getRideTypeIconMapper();
        Preconditions.checkNotNull(rideTypeIconMapper, "Cannot return null from a non-@Nullable component method");
        homeInteractor.resourceProvider = rideTypeIconMapper;
        BoolCombiner rideRequestRouter = this.dependencies.getRideRequestRouter();
        Preconditions.checkNotNull(rideRequestRouter, "Cannot return null from a non-@Nullable component method");
        homeInteractor.gpsAvailabilityStream = rideRequestRouter;
        // The TripCountState from dependencies is stored as mainPopupHandledStream, and the
        // InteractorTripHolder further down as tripContentStream.
        MainInteractor.TripCountState tripCountState = this.dependencies.getTripCountState();
        Preconditions.checkNotNull(tripCountState, "Cannot return null from a non-@Nullable component method");
        homeInteractor.mainPopupHandledStream = tripCountState;
        AlertDialogFactory placeRepository = this.dependencies.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        homeInteractor.alertManager = placeRepository;
        RideAnalytics rideAnalytics = this.appComponent.getRideAnalytics();
        Preconditions.checkNotNull(rideAnalytics, "Cannot return null from a non-@Nullable component method");
        homeInteractor.eventLogger = rideAnalytics;
        MainInteractor.InteractorTripHolder interactorTripHolder = this.dependencies.getInteractorTripHolder();
        Preconditions.checkNotNull(interactorTripHolder, "Cannot return null from a non-@Nullable component method");
        homeInteractor.tripContentStream = interactorTripHolder;
    }

    /**
     * Takes Object and casts it to TimeFormatter, so any other type throws ClassCastException.
     * Preferences are assigned before the context is fetched, so a null context throws with prefs
     * already set.
     */
    public void injectPresenter(Object obj) {
        TimeFormatter timeFormatter = (TimeFormatter) obj;
        PreferencesStore preferencesStore = this.appComponent.getPreferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        timeFormatter.prefs = preferencesStore;
        Context context = this.dependencies.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        timeFormatter.context = context;
    }
}

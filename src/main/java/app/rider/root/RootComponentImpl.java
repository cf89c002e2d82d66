/*
 * Dagger component for the root screen, built from the interactor and view it serves, an app-wide
 * AppComponent and a parent component. Most getters forward to the parent and fail fast with a
 * NullPointerException when the parent returns null. The constructor wires a provider graph in
 * which the router and the welcome listener are each built once, on first request, from the stored
 * interactor, view and this component. inject copies values from both sources into the
 * interactor's fields, and getListener hands out the memoized listener.
 */
package app.rider.root;

import android.app.Activity;
import android.content.Context;


import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.ui.Callback;
import app.location.settings.SettingsResolver;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RemoteConfigHolder;
import app.rider.api.RideContext;
import app.rider.api.RiderCrypto;
import app.welcome.page.WelcomePresenter;

import kr.co.talvatix.tada.rider.root.RootRouter;
import kr.co.talvatix.tada.rider.root.RootView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class RootComponentImpl implements RootBuilder.Component {
    /**
     * Always yields the RootView given to the constructor.
     */
    public Provider<RootView> viewProvider;

    /**
     * Yields this component itself; it is handed to RootRouterFactory so the router can reach the
     * component.
     */
    public Provider<RootBuilder.Component> parentComponentProvider;

    public Provider<RootInteractor> interactorProvider;

    /**
     * Memoized: the first get builds the RootRouter, and later gets return that same router.
     */
    public Provider<RootRouter> routerProvider;

    /**
     * Memoized WelcomeListener bound to the constructor's interactor; getListener returns it.
     */
    public Provider<WelcomePresenter.Listener> presenterProvider;

    /**
     * App-wide source, read only in inject, for preferences, crypto, ride context, session setup,
     * tracking and remote config.
     */
    public final AppComponent rootModule;

    /**
     * Source for every forwarding getter and for the activity, context and other parent values
     * that inject sets.
     */
    public final RootBuilder.ParentComponent parentComponent;

    /**
     * Wraps the shared PlaceholderFactory in DoubleCheck; the factory alone would make a new
     * EmptyPresenter per call, but through this provider every call after the first returns the
     * same one.
     */
    public Provider<com.uber.rib.core.EmptyPresenter> stateProvider;

    public RootComponentImpl(AppComponent rootModule, RootBuilder.ParentComponent parentComponent, RootInteractor rootInteractor, RootView rootView) {
        this.rootModule = rootModule;
        this.parentComponent = parentComponent;
        this.stateProvider = DoubleCheck.provider(PlaceholderFactory.InstanceHolder.INSTANCE);
        // The instance providers must be assigned before the two DoubleCheck lines below, because
        // those factories copy the provider references when constructed; built earlier, they would
        // hold null and fail on first get.
        this.parentComponentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(rootView);
        this.interactorProvider = InstanceFactory.create(rootInteractor);
        // Nothing is built here; the router is created lazily from the three providers when
        // routerProvider.get is first called.
        this.routerProvider = DoubleCheck.provider(new RootRouterFactory(this.parentComponentProvider, this.viewProvider, this.interactorProvider));
        this.presenterProvider = DoubleCheck.provider(new RootListenerFactory(this.interactorProvider));
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        // Each forwarding getter asks parentComponent again on every call rather than caching, and
        // Preconditions.checkNotNull throws a NullPointerException carrying the given message when
        // the parent returns null.
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public Context getContext() {
        Context context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.parentComponent.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = this.parentComponent.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = this.parentComponent.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator webBrowserController = this.parentComponent.getMarkerStyle();
        Preconditions.checkNotNull(webBrowserController, "Cannot return null from a non-@Nullable component method");
        return webBrowserController;
    }

    @Override
    public app.codeform.input.LoadingController getCameraController() {
        app.codeform.input.LoadingController cameraController = this.parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = this.parentComponent.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public app.core.ActivityRef getSessionManager() {
        app.core.ActivityRef sessionManager = this.parentComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    @Override
    public app.rib.detach.ViewDetacher getDeviceInfo() {
        app.rib.detach.ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public app.core.ActivityResultHelper getSettings() {
        app.core.ActivityResultHelper settings = this.parentComponent.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public app.screen.transition.ScreenStackContract getStateHolder() {
        app.screen.transition.ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public app.alert.AlertDialogFactory getPlaceRepository() {
        app.alert.AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public app.map.overlay.MapLifecycleBinder getRouteSource() {
        app.map.overlay.MapLifecycleBinder routeSource = this.parentComponent.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public app.codeform.input.KeyboardHeightProvider getNotificationRouter() {
        app.codeform.input.KeyboardHeightProvider notificationRouter = this.parentComponent.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    /**
     * Fills RootInteractor's fields from parentComponent and rootModule, fetching each value anew
     * rather than reusing the getters above. The cast throws ClassCastException for any other
     * com.uber.rib.core.Interactor, so only a RootInteractor may be passed.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor rootInteractor2) {
        RootInteractor rootInteractor = (RootInteractor) rootInteractor2;
        // stateProvider is memoized, so every interactor injected through this component receives
        // the same EmptyPresenter.
        rootInteractor.presenter = this.stateProvider.get();
        // Fields are set one at a time in this order; if a later source returns null, the
        // NullPointerException leaves the earlier fields already assigned and the remaining ones
        // untouched.
        app.codeform.input.LoadingController cameraController = this.parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        rootInteractor.loadingViewController = cameraController;
        Activity activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        rootInteractor.activity = activity;
        // Values alternate between rootModule and parentComponent and are fetched fresh for each
        // inject call, so a source that builds new objects on each call gives each injection its
        // own instance.
        PreferencesStore preferencesStore = this.rootModule.preferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        rootInteractor.prefs = preferencesStore;
        RiderCrypto riderCrypto = this.rootModule.riderCrypto();
        Preconditions.checkNotNull(riderCrypto, "Cannot return null from a non-@Nullable component method");
        rootInteractor.cryptoPrefs = riderCrypto;
        Context context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        rootInteractor.context = context;
        RideContext rideContext = this.rootModule.rideContext();
        Preconditions.checkNotNull(rideContext, "Cannot return null from a non-@Nullable component method");
        rootInteractor.apiController = rideContext;
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        rootInteractor.apiOnError = locationPolicy;
        app.session.SessionSetup sessionSetup = this.rootModule.sessionSetup();
        Preconditions.checkNotNull(sessionSetup, "Cannot return null from a non-@Nullable component method");
        rootInteractor.firebaseTokenRegistrationController = sessionSetup;
        app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator markerStyle = this.parentComponent.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        rootInteractor.webBrowserController = markerStyle;
        // Only checked for null; the interactor has no field for it.
        Preconditions.checkNotNull(this.rootModule.trackingRegistry(), "Cannot return null from a non-@Nullable component method");
        // This runs only after the trackingRegistry check passes; a null registry stops injection
        // before this field and the last two are set.
        app.session.TrackingIdUpdater trackingIdUpdater = this.rootModule.trackingIdUpdater();
        Preconditions.checkNotNull(trackingIdUpdater, "Cannot return null from a non-@Nullable component method");
        rootInteractor.trackingIdentifierController = trackingIdUpdater;
        app.alert.AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        rootInteractor.featureController = placeRepository;
        RemoteConfigHolder remoteConfigHolder = this.rootModule.remoteConfigHolder();
        Preconditions.checkNotNull(remoteConfigHolder, "Cannot return null from a non-@Nullable component method");
        rootInteractor.riderFeatureFlags = remoteConfigHolder;
    }

    @Override
    public WelcomePresenter.Listener getListener() {
        // Returns the same listener on every call, tied to the interactor passed to the
        // constructor rather than to any interactor later given to inject.
        return this.presenterProvider.get();
    }
}

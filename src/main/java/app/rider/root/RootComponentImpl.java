package app.rider.root;

import android.app.Activity;
import android.content.Context;

import c1.a.a;

import app.rider.client.data.common.image.ImageLoader;
import app.rider.client.data.common.navigation.Navigator;
import app.ui.Callback;
import app.rider.client.data.common.tracking.TrackingRegistry;
import app.rider.client.ui.core.ApiErrorHandler;
import app.rider.client.ui.core.AppComponent;
import app.rider.client.ui.core.PreferencesStore;
import app.rider.api.RemoteConfigHolder;
import app.rider.client.ui.core.RideContext;
import app.rider.api.RiderCrypto;
import app.welcome.page.WelcomePresenter;

import kr.co.talvatix.tada.rider.root.RootRouter;
import kr.co.talvatix.tada.rider.root.RootView;

/**
 * Wires the root scope. It builds the router and the welcome listener, fills RootInteractor's
 * fields, and forwards most lookups to parentComponent.
 */
public final class RootComponentImpl implements RootBuilder.Component {
    public a<RootView> viewProvider;

    public a<RootBuilder.Component> parentComponentProvider;

    public a<RootInteractor> interactorProvider;

    public a<RootRouter> routerProvider;

    public a<WelcomePresenter.PresenterListener> presenterProvider;

    public final AppComponent rootModule;

    public final RootBuilder.ParentComponent parentComponent;

    public a<z0.k.a.a.f_2> stateProvider;

    public RootComponentImpl(AppComponent rootModule, RootBuilder.ParentComponent parentComponent, RootInteractor rootInteractor, RootView rootView, ComponentModule componentModule) {
        this.rootModule = rootModule;
        this.parentComponent = parentComponent;
        this.stateProvider = a1.b.a.b(PlaceholderFactory.InstanceHolder.INSTANCE);
        // This wraps this component, not the parent, so the router is handed a component that
        // answers through the getters below.
        this.parentComponentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(rootView);
        this.interactorProvider = a1.b.c.a(rootInteractor);
        // The three providers passed here must already be assigned, because the factory copies the
        // references when it is built. If one were assigned later, the factory would keep null.
        // The factory calls none of them yet, so passing this before the constructor ends reads no
        // unset field.
        this.routerProvider = a1.b.a.b(new RootRouterFactory(this.parentComponentProvider, this.viewProvider, this.interactorProvider));
        // This uses the same interactorProvider as the router, so both are built from the provider
        // that wraps the constructor's rootInteractor.
        this.presenterProvider = a1.b.a.b(new RootListenerFactory(this.interactorProvider));
    }

    @Override
    public ApiErrorHandler getLocationPolicy() {
        ApiErrorHandler locationPolicy = this.parentComponent.getLocationPolicy();
        z0.c.a.t.j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public Context getContext() {
        Context context = this.parentComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.parentComponent.getPreferences();
        z0.c.a.t.j.J(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.parentComponent.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ImageLoader getImageLoader() {
        ImageLoader imageLoader = this.parentComponent.getImageLoader();
        z0.c.a.t.j.J(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> getEventStream() {
        io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> eventStream = this.parentComponent.getEventStream();
        z0.c.a.t.j.J(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public TrackingRegistry getTrackingRegistry() {
        TrackingRegistry trackingRegistry = this.parentComponent.getTrackingRegistry();
        z0.c.a.t.j.J(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    /**
     * The name and the return type differ here, as in several getters. Callers select by the
     * interface method, not by the type.
     */
    @Override
    public app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator webBrowserController = this.parentComponent.getMarkerStyle();
        z0.c.a.t.j.J(webBrowserController, "Cannot return null from a non-@Nullable component method");
        return webBrowserController;
    }

    @Override
    public app.codeform.input.LoadingController getCameraController() {
        app.codeform.input.LoadingController cameraController = this.parentComponent.getCameraController();
        z0.c.a.t.j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Navigator getNavigator() {
        Navigator navigator = this.parentComponent.getNavigator();
        z0.c.a.t.j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public app.rider.client.data.common.AppSettings getSessionManager() {
        app.rider.client.data.common.AppSettings sessionManager = this.parentComponent.getSessionManager();
        z0.c.a.t.j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    @Override
    public app.rib.detach.ViewDetacher getDeviceInfo() {
        app.rib.detach.ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        z0.c.a.t.j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public app.core.ActivityResultHelper getSettings() {
        app.core.ActivityResultHelper settings = this.parentComponent.getSettings();
        z0.c.a.t.j.J(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public app.screen.transition.ScreenStackContract getStateHolder() {
        app.screen.transition.ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        z0.c.a.t.j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public app.alert.AlertDialogFactory getPlaceRepository() {
        app.alert.AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        z0.c.a.t.j.J(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public app.map.overlay.MapLifecycleBinder getRouteSource() {
        app.map.overlay.MapLifecycleBinder routeSource = this.parentComponent.getRouteSource();
        z0.c.a.t.j.J(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public app.codeform.input.KeyboardHeightProvider getNotificationRouter() {
        app.codeform.input.KeyboardHeightProvider notificationRouter = this.parentComponent.getNotificationRouter();
        z0.c.a.t.j.J(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    /**
     * Fills RootInteractor's fields from parentComponent and rootModule, fetching each value anew
     * rather than reusing the getters above. The cast throws ClassCastException for any other
     * z0.k.a.a.g, so only a RootInteractor may be passed.
     */
    @Override
    public void J(z0.k.a.a.g rootInteractor2) {
        RootInteractor rootInteractor = (RootInteractor) rootInteractor2;
        // This is the only field taken from this component's own provider rather than from
        // parentComponent or rootModule.
        rootInteractor.stateHolder = this.stateProvider.get();
        app.codeform.input.LoadingController cameraController = this.parentComponent.getCameraController();
        z0.c.a.t.j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        // Field names do not follow the types assigned to them, so match by type when moving or
        // adding an entry.
        rootInteractor.loadingViewController = cameraController;
        Activity activity = this.parentComponent.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        rootInteractor.activity = activity;
        PreferencesStore preferencesStore = this.rootModule.preferencesStore();
        z0.c.a.t.j.J(preferencesStore, "Cannot return null from a non-@Nullable component method");
        rootInteractor.prefs = preferencesStore;
        RiderCrypto riderCrypto = this.rootModule.riderCrypto();
        z0.c.a.t.j.J(riderCrypto, "Cannot return null from a non-@Nullable component method");
        rootInteractor.cryptoPrefs = riderCrypto;
        Context context = this.parentComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        rootInteractor.context = context;
        RideContext rideContext = this.rootModule.rideContext();
        z0.c.a.t.j.J(rideContext, "Cannot return null from a non-@Nullable component method");
        rootInteractor.apiController = rideContext;
        ApiErrorHandler locationPolicy = this.parentComponent.getLocationPolicy();
        z0.c.a.t.j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        rootInteractor.apiOnError = locationPolicy;
        app.session.SessionSetup sessionSetup = this.rootModule.sessionSetup();
        z0.c.a.t.j.J(sessionSetup, "Cannot return null from a non-@Nullable component method");
        rootInteractor.firebaseTokenRegistrationController = sessionSetup;
        app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator markerStyle = this.parentComponent.getMarkerStyle();
        z0.c.a.t.j.J(markerStyle, "Cannot return null from a non-@Nullable component method");
        rootInteractor.webBrowserController = markerStyle;
        // Only checked for null; the interactor has no field for it.
        z0.c.a.t.j.J(this.rootModule.trackingRegistry(), "Cannot return null from a non-@Nullable component method");
        app.session.TrackingIdUpdater trackingIdUpdater = this.rootModule.trackingIdUpdater();
        z0.c.a.t.j.J(trackingIdUpdater, "Cannot return null from a non-@Nullable component method");
        rootInteractor.trackingIdentifierController = trackingIdUpdater;
        app.alert.AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        z0.c.a.t.j.J(placeRepository, "Cannot return null from a non-@Nullable component method");
        rootInteractor.featureController = placeRepository;
        RemoteConfigHolder remoteConfigHolder = this.rootModule.remoteConfigHolder();
        z0.c.a.t.j.J(remoteConfigHolder, "Cannot return null from a non-@Nullable component method");
        rootInteractor.riderFeatureFlags = remoteConfigHolder;
    }

    /**
     * Returns the WelcomeListener built by RootListenerFactory, an inner instance of the
     * interactor held by interactorProvider.
     */
    @Override
    public WelcomePresenter.PresenterListener getListener2() {
        return this.presenterProvider.get();
    }
}

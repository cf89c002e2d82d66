package app.ridehistory.di;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.core.ActivityResultHelper;
import app.codeform.input.KeyboardHeightProvider;
import app.ui.Callback;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.screen.transition.ScreenStackContract;
import app.location.settings.SettingsResolver;
import app.rib.detach.ViewDetacher;
import app.client.service.mobile.rider.ApiErrorHandler;
import app.client.service.mobile.rider.AppComponent;
import app.client.service.mobile.rider.RideContext;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.client.service.mobile.ui.AppSettings;
import app.codeform.input.LoadingController;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouter;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryView;

import z0.c.a.t.j;
import z0.k.a.a.g;

public final class RideHistoryComponent implements RideHistoryViewInflater.ViewListener {
    public final RideHistoryPresentingHolder rootComponent;
    public final RideHistoryViewInflater.ViewComponent parentComponent;
    public final AppComponent appComponent;

    public c1.a.a<RideContext> apiControllerProvider;
    public c1.a.a<LoadingController> loadingViewControllerProvider;
    public c1.a.a<ApiErrorHandler> apiOnErrorProvider;
    public c1.a.a<RideHistoryDataSourceFactory> presenterProvider;
    public c1.a.a<RideHistoryViewInflater.ViewListener> componentProvider;
    public c1.a.a<RideHistoryView> viewProvider;
    public c1.a.a<RideHistoryInteractor> interactorProvider;
    public c1.a.a<RideHistoryRouter> routerProvider;

    public RideHistoryComponent(AppComponent appComponent, RideHistoryViewInflater.ViewComponent viewComponent, RideHistoryInteractor rideHistoryInteractor, RideHistoryPresentingHolder rideHistoryPresentingHolder, RideHistoryView rideHistoryView, ComponentModule componentModule) {
        this.rootComponent = rideHistoryPresentingHolder;
        this.parentComponent = viewComponent;
        this.appComponent = appComponent;

        // These three providers keep no value: each get() asks appComponent or viewComponent
        // again.
        this.apiControllerProvider = new ApiControllerProvider(appComponent);
        this.loadingViewControllerProvider = new LoadingViewControllerProvider(viewComponent);
        // The ApiErrorHandler for the presenter is taken from the view component's
        // getLocationPolicy.
        this.apiOnErrorProvider = new ApiOnErrorProvider(viewComponent);

        c1.a.a<RideContext> apiControllerProvider = this.apiControllerProvider;
        c1.a.a<LoadingController> loadingViewControllerProvider = this.loadingViewControllerProvider;
        c1.a.a<ApiErrorHandler> onErrorProvider = this.apiOnErrorProvider;
        // The presenter factory captures the three providers above, so they must be assigned
        // before this line.
        this.presenterProvider = a1.b.a.b(new RideHistoryPresenterFactory(apiControllerProvider, loadingViewControllerProvider, onErrorProvider));

        // This provider hands out this object, so the router is given this component as its
        // ViewListener.
        this.componentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(rideHistoryView);

        this.interactorProvider = a1.b.c.a(rideHistoryInteractor);

        // The locals read the fields just assigned. Moving this block above them would give the
        // router factory null providers.
        c1.a.a<RideHistoryViewInflater.ViewListener> componentProvider = this.componentProvider;
        c1.a.a<RideHistoryView> viewProvider = this.viewProvider;
        c1.a.a<RideHistoryInteractor> interactorProvider = this.interactorProvider;
        this.routerProvider = a1.b.a.b(new RideHistoryRouterFactory(componentProvider, viewProvider, interactorProvider));
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = parentComponent.getRouteSource();
        j.J(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
        j.J(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
        j.J(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = parentComponent.getPreferences();
        j.J(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public Activity getActivity() {
        Activity activity = parentComponent.getActivity();
        j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ApiErrorHandler getLocationPolicy() {
        ApiErrorHandler locationPolicy = parentComponent.getLocationPolicy();
        j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public void J(g interactor) {
        // Only a RideHistoryInteractor is accepted. Another g subtype throws ClassCastException
        // here.
        RideHistoryInteractor rideHistoryInteractor = (RideHistoryInteractor) interactor;
        // The presenter is the RideHistoryPresentingHolder passed to the constructor, not the
        // object built by presenterProvider.
        rideHistoryInteractor.presenter = rootComponent;
        LoadingController loadingViewController = parentComponent.getCameraController();
        j.J(loadingViewController, "Cannot return null from a non-@Nullable component method");
        rideHistoryInteractor.loadingViewController = loadingViewController;
        // These dependencies are only verified to be non-null; the interactor does not store them.
        j.J(parentComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
        j.J(appComponent.getRideContext(), "Cannot return null from a non-@Nullable component method");
        j.J(parentComponent.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Only a RideHistoryView may be passed. Its paging source comes from presenterProvider, which
     * is built from the ride context, the camera controller and the location policy.
     */
    public void injectView(View view) {
        ((RideHistoryView) view).rideHistoryPagingSource = presenterProvider.get();
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = parentComponent.getTrackingRegistry();
        j.J(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = parentComponent.getCameraController();
        j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Context getContext() {
        Context context = parentComponent.getContext();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
        j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public o<z0.k.a.a.w.a> getEventStream() {
        o<z0.k.a.a.w.a> eventStream = parentComponent.getEventStream();
        j.J(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = parentComponent.getStateHolder();
        j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = parentComponent.getImageLoader();
        j.J(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = parentComponent.getNavigator();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = parentComponent.getSettings();
        j.J(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = parentComponent.getNotificationRouter();
        j.J(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public AppSettings getSessionManager() {
        AppSettings sessionManager = parentComponent.getSessionManager();
        j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    /**
     * Reads appComponent.getRideContext() on every call and passes the result through j.J before
     * returning it.
     */
    public static class ApiControllerProvider implements c1.a.a<RideContext> {

        public final AppComponent appComponent;

        public ApiControllerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RideContext get() {
            RideContext apiController = appComponent.getRideContext();
            j.J(apiController, "Cannot return null from a non-@Nullable component method");
            return apiController;
        }
    }

    /**
     * Reads the view component's camera controller on every call. The presenter receives it as its
     * loading controller.
     */
    public static class LoadingViewControllerProvider implements c1.a.a<LoadingController> {

        public final RideHistoryViewInflater.ViewComponent viewComponent;

        public LoadingViewControllerProvider(RideHistoryViewInflater.ViewComponent viewComponent) {
            this.viewComponent = viewComponent;
        }

        @Override
        public LoadingController get() {
            LoadingController loadingViewController = viewComponent.getCameraController();
            j.J(loadingViewController, "Cannot return null from a non-@Nullable component method");
            return loadingViewController;
        }
    }

    /**
     * Reads the view component's getLocationPolicy on every call. The presenter receives it as
     * apiOnError.
     */
    public static class ApiOnErrorProvider implements c1.a.a<ApiErrorHandler> {

        public final RideHistoryViewInflater.ViewComponent viewComponent;

        public ApiOnErrorProvider(RideHistoryViewInflater.ViewComponent viewComponent) {
            this.viewComponent = viewComponent;
        }

        @Override
        public ApiErrorHandler get() {
            ApiErrorHandler apiOnError = viewComponent.getLocationPolicy();
            j.J(apiOnError, "Cannot return null from a non-@Nullable component method");
            return apiOnError;
        }
    }
}

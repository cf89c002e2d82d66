/*
 * Wires the ride-history screen as a child of RideHistoryViewInflater.ViewComponent and the
 * AppComponent, and serves itself as the ViewListener handed to the router. The constructor builds
 * three pass-through providers that read the API controller, the loading controller and the error
 * callback on each call. It feeds them to a memoized factory for the RideHistoryDataSourceFactory,
 * and sets up a memoized router over this component, the view and the interactor. inject fills the
 * interactor, injectView gives the view its paging source, and the getters forward to the parent
 * with null checks. All providers are assigned in the constructor, so it must complete before
 * either inject method runs.
 */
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
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.core.ActivityRef;
import app.codeform.input.LoadingController;


import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouter;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryView;

import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class RideHistoryComponent implements RideHistoryViewInflater.ViewListener {
    /**
     * Used only as the interactor's presenter in inject.
     */
    public final RideHistoryPresentingHolder rootComponent;
    /**
     * Backs every forwarding getter, inject, and two of the three pass-through providers, which
     * receive this same object.
     */
    public final RideHistoryViewInflater.ViewComponent parentComponent;
    /**
     * Read by ApiControllerProvider and by the RideContext check in inject.
     */
    public final AppComponent appComponent;

    /**
     * These three providers are not memoized: each get() asks the underlying component again.
     */
    public Provider<RideContext> apiControllerProvider;
    public Provider<LoadingController> loadingViewControllerProvider;
    public Provider<ThrowableCallback> apiOnErrorProvider;
    /**
     * Memoized, so every injectView call shares one RideHistoryDataSourceFactory, built from the
     * first values the three providers return.
     */
    public Provider<RideHistoryDataSourceFactory> presenterProvider;
    /**
     * Wraps this component so the router receives it as its ViewListener.
     */
    public Provider<RideHistoryViewInflater.ViewListener> componentProvider;
    public Provider<RideHistoryView> viewProvider;
    public Provider<RideHistoryInteractor> interactorProvider;
    public Provider<RideHistoryRouter> routerProvider;

    public RideHistoryComponent(AppComponent appComponent, RideHistoryViewInflater.ViewComponent viewComponent, RideHistoryInteractor rideHistoryInteractor, RideHistoryPresentingHolder rideHistoryPresentingHolder, RideHistoryView rideHistoryView, ComponentModule componentModule) {
        this.rootComponent = rideHistoryPresentingHolder;
        this.parentComponent = viewComponent;
        this.appComponent = appComponent;

        // Both ViewComponent-backed providers get the same object that parentComponent holds, so
        // they see the same values as the getters below.
        this.apiControllerProvider = new ApiControllerProvider(appComponent);
        this.loadingViewControllerProvider = new LoadingViewControllerProvider(viewComponent);
        // The ThrowableCallback for the presenter is taken from the view component's
        // getLocationPolicy.
        this.apiOnErrorProvider = new ApiOnErrorProvider(viewComponent);

        // These locals copy the provider objects, so each field must be assigned above before it
        // is handed to a factory; otherwise the factory would hold null.
        Provider<RideContext> apiControllerProvider = this.apiControllerProvider;
        Provider<LoadingController> loadingViewControllerProvider = this.loadingViewControllerProvider;
        Provider<ThrowableCallback> onErrorProvider = this.apiOnErrorProvider;
        this.presenterProvider = DoubleCheck.provider(new RideHistoryPresenterFactory(apiControllerProvider, loadingViewControllerProvider, onErrorProvider));

        // The router factory reads this only on its first get(), which runs after construction, so
        // the component it receives is complete.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(rideHistoryView);

        this.interactorProvider = InstanceFactory.create(rideHistoryInteractor);

        Provider<RideHistoryViewInflater.ViewListener> componentProvider = this.componentProvider;
        Provider<RideHistoryView> viewProvider = this.viewProvider;
        Provider<RideHistoryInteractor> interactorProvider = this.interactorProvider;
        // The router is built lazily on first request and then reused by this component.
        this.routerProvider = DoubleCheck.provider(new RideHistoryRouterFactory(componentProvider, viewProvider, interactorProvider));
    }

    /**
     * Each forwarding getter returns the parent's value unchanged and throws a
     * NullPointerException with the given message if it is null; nothing is cached.
     */
    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = parentComponent.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = parentComponent.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public Activity getActivity() {
        Activity activity = parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    /**
     * Throws ClassCastException for any other interactor type. The presenter is the
     * RideHistoryPresentingHolder from the constructor, not a value from a provider.
     */
    @Override
    public void inject(Interactor interactor) {
        RideHistoryInteractor rideHistoryInteractor = (RideHistoryInteractor) interactor;
        rideHistoryInteractor.presenter = rootComponent;
        // The interactor's loading controller is the parent's getCameraController value, the same
        // source LoadingViewControllerProvider uses.
        LoadingController loadingViewController = parentComponent.getCameraController();
        Preconditions.checkNotNull(loadingViewController, "Cannot return null from a non-@Nullable component method");
        rideHistoryInteractor.loadingViewController = loadingViewController;
        // These dependencies are only verified to be non-null; the interactor does not store them.
        Preconditions.checkNotNull(parentComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(appComponent.getRideContext(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(parentComponent.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Throws ClassCastException unless view is a RideHistoryView. The first call triggers
     * RideHistoryPresenterFactory, so a null API controller, loading controller or error callback
     * surfaces here as a NullPointerException; later calls reuse the cached object.
     */
    public void injectView(View view) {
        ((RideHistoryView) view).rideHistoryPagingSource = presenterProvider.get();
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = parentComponent.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    /**
     * This is the same parent method that inject and LoadingViewControllerProvider read for the
     * loading controller.
     */
    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Context getContext() {
        Context context = parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = parentComponent.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = parentComponent.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = parentComponent.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = parentComponent.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = parentComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    /**
     * Reads the RideContext from the app component on every get(). Its null check means it never
     * returns null, so the null branch in RideHistoryPresenterFactory for this value is never
     * taken when this provider feeds it.
     */
    public static class ApiControllerProvider implements Provider<RideContext> {

        public final AppComponent appComponent;

        public ApiControllerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RideContext get() {
            RideContext apiController = appComponent.getRideContext();
            Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
            return apiController;
        }
    }

    /**
     * Supplies the loading controller from the view component's getCameraController, queried again
     * on each get().
     */
    public static class LoadingViewControllerProvider implements Provider<LoadingController> {

        public final RideHistoryViewInflater.ViewComponent viewComponent;

        public LoadingViewControllerProvider(RideHistoryViewInflater.ViewComponent viewComponent) {
            this.viewComponent = viewComponent;
        }

        @Override
        public LoadingController get() {
            LoadingController loadingViewController = viewComponent.getCameraController();
            Preconditions.checkNotNull(loadingViewController, "Cannot return null from a non-@Nullable component method");
            return loadingViewController;
        }
    }

    /**
     * Follows the same pattern for the error callback and, like the other two providers, throws a
     * NullPointerException rather than returning null.
     */
    public static class ApiOnErrorProvider implements Provider<ThrowableCallback> {

        public final RideHistoryViewInflater.ViewComponent viewComponent;

        public ApiOnErrorProvider(RideHistoryViewInflater.ViewComponent viewComponent) {
            this.viewComponent = viewComponent;
        }

        @Override
        public ThrowableCallback get() {
            ThrowableCallback apiOnError = viewComponent.getLocationPolicy();
            Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
            return apiOnError;
        }
    }
}

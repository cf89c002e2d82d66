/*
 * Builds and serves the dependencies of one ride-request RequestInteractor: inject() fills the
 * interactor's fields, and the remaining methods act as the module that the RequestRouter and
 * child components read. Most methods fetch one value from componentParent, throw
 * NullPointerException through Preconditions if it is null, and otherwise return it unchanged,
 * often under a different name than the parent call (getMarkerStyle() yields the parent's
 * screenStackNavigator()). inject() also reads three values from appComponent. The constructor
 * sets up cached providers, so the EmptyPresenter, the RequestRouter and each of the three
 * interactor-bound listeners is created at most once per component, on first use.
 */
package app.ride.request;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;


import app.alert.AlertDialogFactory;
import app.cab.confirm.di.ConfirmPresenter;
import app.cab.confirmorigin.di.ConfirmOriginPresenter;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.di.BoolCombiner;
import app.di.session.RideAnalytics;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.main.MainViewBuilder;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.route.editor.RouteEditorInteractor;
import app.screen.transition.ScreenStackContract;
import app.core.ActivityResultHelper;
import app.ui.Callback;


import kr.co.talvatix.tada.rider.root.main.cab.request.RequestRouter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Component that wires the request interactor, its router and the listeners handed to child components,
 * passing the remaining dependencies through from the parent and app components.
 */
public final class RequestComponentImpl implements RideRequestRouter.RideRequestRouterModule {
    /**
     * Source of every value the pass-through methods return and of most fields inject() sets; it
     * is dereferenced without a null check.
     */
    public final RideRequestRouter.RideRequestRouterComponent componentParent;
    /**
     * Stored as given and copied to the interactor's initParams by inject(), the one assignment
     * there with no null check.
     */
    public final RideRequestRouter.RequestDestination visibleViewGroupHolder;
    /**
     * Read only by inject(), for riderRepository(), riderState() and rideAnalytics().
     */
    public final AppComponent appComponent;
    /**
     * DoubleCheck keeps the first EmptyPresenter that DefaultProvider creates, so every inject()
     * on this component sets the same presenter.
     */
    public Provider<com.uber.rib.core.EmptyPresenter> visibleProvider;
    /**
     * Wraps this component itself, so RequestRouterProvider can pass it to the router as its
     * module.
     */
    public Provider<RideRequestRouter.RideRequestRouterModule> componentProvider;
    public Provider<RequestInteractor> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    /**
     * Builds one RequestRouter from the component, interactor and view group providers on the
     * first get() and returns that same router afterwards.
     */
    public Provider<RequestRouter> taskProvider;
    /**
     * Yields the interactor's cached RideAvailabilityListener, served by routeEditorListener().
     */
    public Provider<RouteEditorInteractor.Listener> eventProvider;
    /**
     * Yields the interactor's cached ConfirmListener, served by getConfirmInteractorDependency().
     */
    public Provider<ConfirmPresenter.Listener> stateProvider;
    /**
     * Yields the interactor's cached RouteEditorListener, served by originListener() as a
     * ConfirmOriginPresenter.Listener.
     */
    public Provider<ConfirmOriginPresenter.Listener> requestListenerProvider;

    /**
     * InstanceFactory.create rejects a null interactor or view group here, at construction, while
     * DoubleCheck defers each factory until its first get(), so no router or listener is built
     * yet.
     */
    public RequestComponentImpl(AppComponent appComponent2, RideRequestRouter.RideRequestRouterComponent componentParent2, RequestInteractor interactor, ViewGroup visibleViewGroup, RideRequestRouter.RequestDestination visibleViewGroupHolder2) {
        this.componentParent = componentParent2;
        this.visibleViewGroupHolder = visibleViewGroupHolder2;
        this.appComponent = appComponent2;
        this.visibleProvider = DoubleCheck.provider(app.rider.cab.flow.DefaultProvider.SingletonHolder.INSTANCE);
        // This component is wrapped before the constructor returns, but the router that receives
        // it is built only on the first taskProvider.get(), after the constructor has assigned
        // every field.
        this.componentProvider = InstanceFactory.create(this);
        this.interactorProvider = InstanceFactory.create(interactor);
        this.parentViewGroupProvider = InstanceFactory.create(visibleViewGroup);
        // Must come after the three provider assignments above: the factory keeps the provider
        // references it is given, so built earlier it would hold nulls and fail on its first
        // get().
        this.taskProvider = DoubleCheck.provider(new RequestRouterProvider(this.componentProvider, this.interactorProvider, this.parentViewGroupProvider));
        // All three listener factories share interactorProvider, so each listener is an inner
        // object of the interactor passed to this constructor.
        this.eventProvider = DoubleCheck.provider(new RequestEventProvider(this.interactorProvider));
        this.stateProvider = DoubleCheck.provider(new RequestInteractorProvider(this.interactorProvider));
        this.requestListenerProvider = DoubleCheck.provider(new RequestListenerProvider(this.interactorProvider));
    }

    @Override
    public MapPointerListener mapPointerListener() {
        // Comes from the parent's resourceProvider(); getCabRequestDependency() returns this same
        // value.
        MapPointerListener mapPointerListener = componentParent.resourceProvider();
        Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        return mapPointerListener;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        // Served under the getMarkerStyle() name but taken from the parent's
        // screenStackNavigator().
        ScreenStackInteractor.ScreenStackNavigator navigator = componentParent.screenStackNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        // Same parent call inject() uses to set the interactor's alertManager.
        AlertDialogFactory dialogFactory = componentParent.alertDialogFactory();
        Preconditions.checkNotNull(dialogFactory, "Cannot return null from a non-@Nullable component method");
        return dialogFactory;
    }

    @Override
    public PermissionRequester getNavigator() {
        // Served as getNavigator() but taken from the parent's permissionRequester().
        PermissionRequester permissionRequester = componentParent.permissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    /**
     * Sets the interactor's fields in a fixed order; the first source that returns null throws
     * NullPointerException, leaving the fields already set in place and the later ones untouched.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Throws ClassCastException for any interactor other than a RequestInteractor, before any
        // field is assigned.
        RequestInteractor instance = (RequestInteractor) interactor;
        instance.presenter = visibleProvider.get();
        // Same parent call that getCameraController() serves to children.
        LoadingController loadingController = componentParent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        instance.loadingViewController = loadingController;
        instance.initParams = visibleViewGroupHolder;
        // The parent's getRequestDependencies() result becomes the interactor's listener.
        RequestInteractor.RequestListener listener = componentParent.getRequestDependencies();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        instance.listener = listener;
        // apiController takes the app-wide RideContext from appComponent, not from the parent.
        RideContext apiController = appComponent.riderRepository();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        instance.apiController = apiController;
        // apiOnError is the parent's ThrowableCallback, the same source that apiErrorHandler() uses.
        ThrowableCallback apiOnError = componentParent.getLocationPolicy();
        Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
        instance.apiOnError = apiOnError;
        MainViewBuilder.AddressedLocationStream addressedMyLocationStream = componentParent.rideStore();
        Preconditions.checkNotNull(addressedMyLocationStream, "Cannot return null from a non-@Nullable component method");
        instance.addressedMyLocationStream = addressedMyLocationStream;
        Context context = componentParent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        instance.context = context;
        AlertDialogFactory alertManager = componentParent.alertDialogFactory();
        Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
        instance.alertManager = alertManager;
        Preconditions.checkNotNull(appComponent.riderState(), "Cannot return null from a non-@Nullable component method");
        RideAnalytics eventLogger = appComponent.rideAnalytics();
        Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        instance.eventLogger = eventLogger;
        // Taken from the parent's getImageLoader(), while this component's own getImageLoader()
        // returns the parent's lifecycleEventSource(); the two are separate parent calls.
        LifecycleEventSource activityLifecycleProvider = componentParent.getImageLoader();
        Preconditions.checkNotNull(activityLifecycleProvider, "Cannot return null from a non-@Nullable component method");
        instance.activityLifecycleProvider = activityLifecycleProvider;
    }

    @Override
    public Activity getActivity() {
        Activity activity = componentParent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ConfirmOriginPresenter.Listener originListener() {
        // Returns the cached RouteEditorListener, the same instance on every call.
        return requestListenerProvider.get();
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback apiErrorHandler = componentParent.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public ActivityRef getSessionManager() {
        // Passes through the parent's ActivityRef under the getSessionManager() name.
        ActivityRef activityRef = componentParent.getSessionManager();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource lifecycleEventSource = componentParent.lifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public MainViewBuilder.AddressedLocationStream addressedLocationStream() {
        // Same parent rideStore() value that inject() stores as addressedMyLocationStream.
        MainViewBuilder.AddressedLocationStream myLocationStream = componentParent.rideStore();
        Preconditions.checkNotNull(myLocationStream, "Cannot return null from a non-@Nullable component method");
        return myLocationStream;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        // Served as getRouteSource() but taken from the parent's mapLifecycleBinder().
        MapLifecycleBinder mapLifecycleBinder = componentParent.mapLifecycleBinder();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController loadingController = componentParent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public RouteEditorInteractor.Listener routeEditorListener() {
        // Cached RideAvailabilityListener; every call returns one instance.
        return eventProvider.get();
    }

    @Override
    public Context getContext() {
        Context context = componentParent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        // Served as getTrackingRegistry() but taken from the parent's settingsResolver().
        SettingsResolver settingsResolver = componentParent.settingsResolver();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> events = componentParent.getEventStream();
        Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public ConfirmPresenter.Listener getConfirmInteractorDependency() {
        // Cached ConfirmListener; every call returns one instance.
        return stateProvider.get();
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        // Served as getDeviceInfo() but taken from the parent's viewDetacher().
        ViewDetacher viewDetacher = componentParent.viewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public BoolCombiner boolCombiner() {
        // Backed by the parent's apiClient(); getRideRequestRouter() returns this same value.
        BoolCombiner boolCombiner = componentParent.apiClient();
        Preconditions.checkNotNull(boolCombiner, "Cannot return null from a non-@Nullable component method");
        return boolCombiner;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        // getStateHolder() passes through the parent's screenStackContract().
        ScreenStackContract screenStackContract = componentParent.screenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public ActivityResultHelper getSettings() {
        // getSettings() passes through the parent's activityResultHelper().
        ActivityResultHelper activityResultHelper = componentParent.activityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        // getNotificationRouter() passes through the parent's keyboardHeightProvider().
        KeyboardHeightProvider keyboardHeightProvider = componentParent.keyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public Callback getPreferences() {
        // getPreferences() passes through the parent's callback().
        Callback callback = componentParent.callback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public MapPointerListener getCabRequestDependency() {
        // Delegates to mapPointerListener(), sharing its parent source and null check.
        return mapPointerListener();
    }

    @Override
    public BoolCombiner getRideRequestRouter() {
        // Delegates to boolCombiner(), so it also yields the parent's apiClient().
        return boolCombiner();
    }
}

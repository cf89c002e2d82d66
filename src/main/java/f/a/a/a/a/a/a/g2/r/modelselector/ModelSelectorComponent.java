/*
 * Wires the model selector's router, input listener and presenter to objects supplied by its
 * parent dependencies and the app component. The constructor stores the parent-side objects and
 * then calls initialize, which wraps this component, the view and the presenter in providers and
 * builds lazily cached router and listener providers on top of them. The parent-facing getters,
 * except getListener, ask dependencies for a fresh value on each call and reject null. getListener
 * hands out the single cached listener. inject fills a presenter's fields from the same sources
 * plus the app component.
 */
package f.a.a.a.a.a.a.g2.r.modelselector;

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
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.singleinput.di.SingleInputFormListener;
import app.rider.screenstack.v2.ScreenStackInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Dagger component for the model selector; most bindings are delegated to the parent dependencies.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ModelSelectorComponent implements ModelSelectorBuilder.ModelSelectorParent {

    // Init params given to the constructor; injectModelSelectorPresenter copies them into the
    // presenter's initParams field.
    public final ModelSelectorInitParams listener;
    // Object assigned to the presenter field of each presenter passed to inject.
    public final ModelSelectorPresenting parent;
    // Source for every getter except getListener and for most injected presenter fields; values
    // are fetched again on each call, never stored here.
    public final ModelSelectorBuilder.ChildBuilder dependencies;
    // Used in this component only to supply the presenter's apiController during injection.
    public final AppComponent appComponent;
    // These providers are set once by initialize and stay null until the constructor has called
    // it.
    public Provider<ModelSelectorBuilder.ModelSelectorParent> componentProvider;
    public Provider<ModelSelectorView> viewProvider;
    public Provider<ModelSelectorPresenter> interactorProvider;
    // Cached through DoubleCheck: the first get() builds the router from the component, view and
    // presenter providers, and later calls return that same router.
    public Provider<ModelSelectorRouter> routerProvider;
    // Cached the same way and read by getListener, so every caller shares one listener bound to
    // the presenter held by interactorProvider.
    public Provider<SingleInputFormListener> listenerProvider;

    // The four fields are assigned first and initialize runs last, so once construction returns,
    // the providers exist for getListener and the router. The presenter and view passed in are
    // kept only inside those providers.
    public ModelSelectorComponent(AppComponent appComponent, ModelSelectorBuilder.ChildBuilder childBuilder, ModelSelectorPresenter modelSelectorPresenter, ModelSelectorPresenting parent, ModelSelectorView modelSelectorView, ModelSelectorInitParams listener) {
        this.parent = parent;
        this.dependencies = childBuilder;
        this.appComponent = appComponent;
        this.listener = listener;
        initialize(appComponent, childBuilder, modelSelectorPresenter, parent, modelSelectorView, listener);
    }

    // Pattern shared by the delegating getters below: each call asks dependencies again, and if
    // that returns null, Preconditions.checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = dependencies.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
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
    public LoadingController getCameraController() {
        LoadingController cameraController = dependencies.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    // Unlike the other getters, reads the cached provider: the first call creates the listener
    // through ModelSelectorListenerFactory, and every later call returns the same instance.
    @Override
    public SingleInputFormListener getListener() {
        return listenerProvider.get();
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = dependencies.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = dependencies.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = dependencies.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public Activity getActivity() {
        Activity activity = dependencies.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = dependencies.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public Context getContext() {
        Context context = dependencies.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = dependencies.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = dependencies.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = dependencies.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = dependencies.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = dependencies.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = dependencies.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = dependencies.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    // Order matters: the router factory takes the component, view and presenter providers, and the
    // listener factory takes the presenter provider, so those three must exist first.
    // InstanceFactory returns the object it wraps on every get(), while DoubleCheck defers the
    // factory's get() to the first request and then keeps its result.
    private void initialize(AppComponent appComponent, ModelSelectorBuilder.ChildBuilder childBuilder, ModelSelectorPresenter modelSelectorPresenter, ModelSelectorPresenting parent, ModelSelectorView modelSelectorView, ModelSelectorInitParams listener) {
        // Wraps this component so the router later receives it as its ModelSelectorParent.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(modelSelectorView);
        this.interactorProvider = InstanceFactory.create(modelSelectorPresenter);
        ModelSelectorRouterFactory routerFactory = new ModelSelectorRouterFactory(this.componentProvider, viewProvider, interactorProvider);
        this.routerProvider = DoubleCheck.provider(routerFactory);
        ModelSelectorListenerFactory listenerFactory = new ModelSelectorListenerFactory(interactorProvider);
        this.listenerProvider = DoubleCheck.provider(listenerFactory);
    }

    // Accepts only a ModelSelectorPresenter; any other Interactor fails the cast with a
    // ClassCastException before any field is touched.
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        ModelSelectorPresenter modelSelectorPresenter = (ModelSelectorPresenter) interactor;
        injectModelSelectorPresenter(modelSelectorPresenter);
    }

    // Assigns fields in a fixed order; if a source returns null, checkNotNull throws partway, so
    // the fields set before that point keep their new values and the rest stay as they were. The
    // returned presenter is the same object that was passed in.
    private ModelSelectorPresenter injectModelSelectorPresenter(ModelSelectorPresenter modelSelectorPresenter) {
        modelSelectorPresenter.presenter = parent;
        LoadingController loadingController = dependencies.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        modelSelectorPresenter.loadingController = loadingController;
        // Comes from appComponent rather than dependencies, unlike the other injected values.
        RideContext apiController = appComponent.getApiController();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        modelSelectorPresenter.apiController = apiController;
        ThrowableCallback apiOnError = dependencies.getLocationPolicy();
        Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
        modelSelectorPresenter.apiOnError = apiOnError;
        Context context = dependencies.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        modelSelectorPresenter.context = context;
        // The presenter's listener comes from dependencies, while this component's own listener
        // field supplies initParams on the next step.
        ModelSelectorPresenter.Listener modelSelectorListener = dependencies.getModelSelectorListener();
        Preconditions.checkNotNull(modelSelectorListener, "Cannot return null from a non-@Nullable component method");
        modelSelectorPresenter.listener = modelSelectorListener;
        modelSelectorPresenter.initParams = listener;
        return modelSelectorPresenter;
    }
}

package app.rider.cab.flow;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;


import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.di.BoolCombiner;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.ride.request.RequestInteractor;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.rider.api.WebLinkFactory;
import app.ride.cancel.RideInteractor;
import app.rider.main.MainInteractor;
import app.rider.main.MainViewBuilder;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.core.ActivityResultHelper;
import app.ui.Callback;


import kr.co.talvatix.tada.rider.root.main.cab.CabRouter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Component that wires the cab interactor, its router and the listeners handed to child components,
 * passing the remaining dependencies through from the parent and app components.
 */
public final class CabComponentImpl implements CabFlowRouter.CabFlowModule {
    public final CabFlowRouter.CabFlowComponent componentParent;
    public final ViewGroupHolder visibleViewGroupHolder;
    public final AppComponent appComponent;
    /**
     * Holds the shared DefaultProvider.INSTANCE. J() puts its value into the interactor's
     * sharedValue.
     */
    public Provider<com.uber.rib.core.EmptyPresenter> visibleProvider;
    public Provider<CabFlowRouter.CabFlowModule> componentProvider;
    public Provider<RideRequestPresenter> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<CabRouter> cabRouterProvider;
    /**
     * Supplies the CabAction that requestDependencies() hands out.
     */
    public Provider<RideInteractor.RideListener> taskProvider;
    /**
     * Supplies the CabState that cabTask() hands out.
     */
    public Provider<RequestInteractor.RequestListener> eventProvider;

    public CabComponentImpl(AppComponent appComponent2, CabFlowRouter.CabFlowComponent componentParent2, RideRequestPresenter interactor, ViewGroup visibleViewGroup, ViewGroupHolder visibleViewGroupHolder2) {
        this.componentParent = componentParent2;
        this.visibleViewGroupHolder = visibleViewGroupHolder2;
        this.appComponent = appComponent2;
        this.visibleProvider = DoubleCheck.provider(DefaultProvider.SingletonHolder.INSTANCE);
        // The component wraps itself, so the router built below receives this same component.
        this.componentProvider = InstanceFactory.create(this);
        // The interactor and view group are wrapped exactly as given. Every provider below reads
        // from these wrappers.
        this.interactorProvider = InstanceFactory.create(interactor);
        this.parentViewGroupProvider = InstanceFactory.create(visibleViewGroup);
        // Must stay after the three assignments above. Built any earlier, it would be given null
        // fields.
        this.cabRouterProvider = DoubleCheck.provider(new CabRouterProvider(this.componentProvider, this.interactorProvider, this.parentViewGroupProvider));
        // Both listeners are built from the same interactor passed to this constructor.
        this.taskProvider = DoubleCheck.provider(new CabActionProvider(this.interactorProvider));
        this.eventProvider = DoubleCheck.provider(new CabStateProvider(this.interactorProvider));
    }

    @Override
    public MapPointerListener resourceProvider() {
        // Pass-through: nothing is kept here, so each call asks componentParent again.
        MapPointerListener mapPointerListener = componentParent.getLocationRouter();
        Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        return mapPointerListener;
    }

    @Override
    public RequestInteractor.RequestListener getRequestDependencies() {
        // Returns the CabState from eventProvider, not the CabAction.
        return eventProvider.get();
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        // J() fetches the navigator from the parent again for the interactor's
        // screenStackNavigator field.
        ScreenStackInteractor.ScreenStackNavigator navigator = componentParent.getMarkerStyle();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        // J() makes its own call for the interactor's dialogFactory. Whether both calls give the
        // same object is up to the parent.
        AlertDialogFactory dialogFactory = componentParent.getPlaceRepository();
        Preconditions.checkNotNull(dialogFactory, "Cannot return null from a non-@Nullable component method");
        return dialogFactory;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester permissionRequester = componentParent.getNavigator();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Any interactor that is not a RideRequestPresenter fails here with a ClassCastException, before
        // any field is set.
        RideRequestPresenter instance = (RideRequestPresenter) interactor;
        // sharedValue comes from visibleProvider, which is built on the shared
        // DefaultProvider.INSTANCE.
        instance.presenter = visibleProvider.get();
        LoadingController loadingController = componentParent.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        instance.loadingViewController = loadingController;
        // The holder from the constructor is stored directly, with no provider in between.
        instance.initParams = visibleViewGroupHolder;
        RideRequestPresenter.RideRequestListener listener = componentParent.getDestination();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        // The interactor's listener is the parent's cabListener(), not one of the listeners this
        // component builds.
        instance.listener = listener;
        Preconditions.checkNotNull(componentParent.getRouteSource(), "Cannot return null from a non-@Nullable component method");
        Context context = componentParent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        instance.context = context;
        LifecycleEventSource lifecycleEvents = componentParent.getImageLoader();
        Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
        instance.activityLifecycleProvider = lifecycleEvents;
        AlertDialogFactory dialogFactory = componentParent.getPlaceRepository();
        Preconditions.checkNotNull(dialogFactory, "Cannot return null from a non-@Nullable component method");
        instance.alertManager = dialogFactory;
        // Rider state, repository and web link factory come from appComponent. The other fields
        // come from componentParent.
        PreferencesStore riderState = appComponent.riderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        instance.prefs = riderState;
        RideContext riderRepository = appComponent.riderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        instance.apiController = riderRepository;
        ThrowableCallback apiErrorHandler = componentParent.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        instance.apiOnError = apiErrorHandler;
        Preconditions.checkNotNull(componentParent.getFlowDependency(), "Cannot return null from a non-@Nullable component method");
        WebLinkFactory webLinkFactory = appComponent.webLinkFactory();
        Preconditions.checkNotNull(webLinkFactory, "Cannot return null from a non-@Nullable component method");
        instance.urls = webLinkFactory;
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = componentParent.getMarkerStyle();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        instance.webBrowserController = screenStackNavigator;
    }

    @Override
    public Activity getActivity() {
        Activity activity = componentParent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        // The interactor's apiErrorHandler field is filled from the same parent method in J().
        ThrowableCallback apiErrorHandler = componentParent.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef activityRef = componentParent.getSessionManager();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource lifecycleEventSource = componentParent.getImageLoader();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public MainViewBuilder.AddressedLocationStream rideStore() {
        MainViewBuilder.AddressedLocationStream myLocationStream = componentParent.getFlowDependency();
        Preconditions.checkNotNull(myLocationStream, "Cannot return null from a non-@Nullable component method");
        return myLocationStream;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder mapLifecycleBinder = componentParent.getRouteSource();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public MainInteractor.DrawerController analytics() {
        MainInteractor.DrawerController mainInteractor = componentParent.getLocationEditor();
        Preconditions.checkNotNull(mainInteractor, "Cannot return null from a non-@Nullable component method");
        return mainInteractor;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController loadingController = componentParent.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context getContext() {
        // The interactor's context field is filled from the same parent method in J().
        Context context = componentParent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver settingsResolver = componentParent.getTrackingRegistry();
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
    public RideInteractor.RideListener cancelFlow() {
        // Returns the CabAction from taskProvider. Callers asking for a RequestInteractor.Listener
        // get a listener tied to this component's interactor.
        return taskProvider.get();
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher viewDetacher = componentParent.getDeviceInfo();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public BoolCombiner apiClient() {
        // The interactor's lifecycleEvents field is filled from the same parent method in J().
        BoolCombiner boolCombiner = componentParent.getPresenterDependency();
        Preconditions.checkNotNull(boolCombiner, "Cannot return null from a non-@Nullable component method");
        return boolCombiner;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackContract = componentParent.getStateHolder();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper activityResultHelper = componentParent.getSettings();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider keyboardHeightProvider = componentParent.getNotificationRouter();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public Callback getPreferences() {
        Callback callback = componentParent.getPreferences();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }
}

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
import app.ride.request.RequestListener;
import app.rider.location.MyLocationStream;
import app.rider.main.MainInteractor;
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
public final class CabComponentImpl implements CabBuilder.CabComponent {
    public final CabBuilder.InteractorListener componentParent;
    public final ViewGroupHolder visibleViewGroupHolder;
    public final AppComponent appComponent;
    /**
     * Holds the shared DefaultProvider.INSTANCE. J() puts its value into the interactor's
     * sharedValue.
     */
    public Provider<com.uber.rib.core.EmptyPresenter> visibleProvider;
    public Provider<CabBuilder.CabComponent> componentProvider;
    public Provider<CabInteractor> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<CabRouter> cabRouterProvider;
    /**
     * Supplies the CabAction that requestDependencies() hands out.
     */
    public Provider<RequestInteractor.Listener> taskProvider;
    /**
     * Supplies the CabState that cabTask() hands out.
     */
    public Provider<RequestListener> eventProvider;

    public CabComponentImpl(AppComponent appComponent2, CabBuilder.InteractorListener componentParent2, CabInteractor interactor, ViewGroup visibleViewGroup, ViewGroupHolder visibleViewGroupHolder2, CabComponentModule cabComponentModule) {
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
    public MapPointerListener mapPointerListener() {
        // Pass-through: nothing is kept here, so each call asks componentParent again.
        MapPointerListener mapPointerListener = componentParent.mapPointerListener();
        Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        return mapPointerListener;
    }

    @Override
    public RequestListener cabTask() {
        // Returns the CabState from eventProvider, not the CabAction.
        return eventProvider.get();
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator screenStackNavigator() {
        // J() fetches the navigator from the parent again for the interactor's
        // screenStackNavigator field.
        ScreenStackInteractor.ScreenStackNavigator navigator = componentParent.screenStackNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public AlertDialogFactory alertDialogFactory() {
        // J() makes its own call for the interactor's dialogFactory. Whether both calls give the
        // same object is up to the parent.
        AlertDialogFactory dialogFactory = componentParent.alertDialogFactory();
        Preconditions.checkNotNull(dialogFactory, "Cannot return null from a non-@Nullable component method");
        return dialogFactory;
    }

    @Override
    public PermissionRequester permissionRequester() {
        PermissionRequester permissionRequester = componentParent.permissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Any interactor that is not a CabInteractor fails here with a ClassCastException, before
        // any field is set.
        CabInteractor instance = (CabInteractor) interactor;
        // sharedValue comes from visibleProvider, which is built on the shared
        // DefaultProvider.INSTANCE.
        instance.sharedValue = visibleProvider.get();
        LoadingController loadingController = componentParent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        instance.loadingViewController = loadingController;
        // The holder from the constructor is stored directly, with no provider in between.
        instance.viewGroupHolder = visibleViewGroupHolder;
        CabInteractor.Listener listener = componentParent.cabListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        // The interactor's listener is the parent's cabListener(), not one of the listeners this
        // component builds.
        instance.listener = listener;
        Preconditions.checkNotNull(componentParent.mapLifecycleBinder(), "Cannot return null from a non-@Nullable component method");
        Context context = componentParent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        instance.context = context;
        BoolCombiner lifecycleEvents = componentParent.boolCombiner();
        Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
        instance.lifecycleEvents = lifecycleEvents;
        AlertDialogFactory dialogFactory = componentParent.alertDialogFactory();
        Preconditions.checkNotNull(dialogFactory, "Cannot return null from a non-@Nullable component method");
        instance.dialogFactory = dialogFactory;
        // Rider state, repository and web link factory come from appComponent. The other fields
        // come from componentParent.
        PreferencesStore riderState = appComponent.riderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        instance.riderState = riderState;
        RideContext riderRepository = appComponent.riderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        instance.riderRepository = riderRepository;
        ThrowableCallback apiErrorHandler = componentParent.apiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        instance.apiErrorHandler = apiErrorHandler;
        Preconditions.checkNotNull(componentParent.myLocationStream(), "Cannot return null from a non-@Nullable component method");
        WebLinkFactory webLinkFactory = appComponent.webLinkFactory();
        Preconditions.checkNotNull(webLinkFactory, "Cannot return null from a non-@Nullable component method");
        instance.webLinkFactory = webLinkFactory;
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = componentParent.screenStackNavigator();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        instance.screenStackNavigator = screenStackNavigator;
    }

    @Override
    public Activity activity() {
        Activity activity = componentParent.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback apiErrorHandler() {
        // The interactor's apiErrorHandler field is filled from the same parent method in J().
        ThrowableCallback apiErrorHandler = componentParent.apiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public ActivityRef activityRef() {
        ActivityRef activityRef = componentParent.activityRef();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public LifecycleEventSource lifecycleEventSource() {
        LifecycleEventSource lifecycleEventSource = componentParent.lifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public MyLocationStream myLocationStream() {
        MyLocationStream myLocationStream = componentParent.myLocationStream();
        Preconditions.checkNotNull(myLocationStream, "Cannot return null from a non-@Nullable component method");
        return myLocationStream;
    }

    @Override
    public MapLifecycleBinder mapLifecycleBinder() {
        MapLifecycleBinder mapLifecycleBinder = componentParent.mapLifecycleBinder();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public MainInteractor mainInteractor() {
        MainInteractor mainInteractor = componentParent.mainInteractor();
        Preconditions.checkNotNull(mainInteractor, "Cannot return null from a non-@Nullable component method");
        return mainInteractor;
    }

    @Override
    public LoadingController loadingController() {
        LoadingController loadingController = componentParent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context context() {
        // The interactor's context field is filled from the same parent method in J().
        Context context = componentParent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public SettingsResolver settingsResolver() {
        SettingsResolver settingsResolver = componentParent.settingsResolver();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> activityLifecycleEvents() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> events = componentParent.activityLifecycleEvents();
        Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public RequestInteractor.Listener requestDependencies() {
        // Returns the CabAction from taskProvider. Callers asking for a RequestInteractor.Listener
        // get a listener tied to this component's interactor.
        return taskProvider.get();
    }

    @Override
    public ViewDetacher viewDetacher() {
        ViewDetacher viewDetacher = componentParent.viewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public BoolCombiner boolCombiner() {
        // The interactor's lifecycleEvents field is filled from the same parent method in J().
        BoolCombiner boolCombiner = componentParent.boolCombiner();
        Preconditions.checkNotNull(boolCombiner, "Cannot return null from a non-@Nullable component method");
        return boolCombiner;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        ScreenStackContract screenStackContract = componentParent.screenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public ActivityResultHelper activityResultHelper() {
        ActivityResultHelper activityResultHelper = componentParent.activityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider keyboardHeightProvider() {
        KeyboardHeightProvider keyboardHeightProvider = componentParent.keyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public Callback callback() {
        Callback callback = componentParent.callback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }
}

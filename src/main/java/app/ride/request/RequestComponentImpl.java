package app.ride.request;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import c1.a.a;

import app.alert.AlertDialogFactory;
import app.cab.confirm.ConfirmCallback;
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
import app.ride.availability.AvailabilityCallback;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.location.MyLocationStream;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.route.editor.RouteEditorCallback;
import app.screen.transition.ScreenStackContract;
import app.core.ActivityResultHelper;
import app.ui.Callback;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.cab.request.RequestRouter;

/**
 * Component that wires the request interactor, its router and the listeners handed to child components,
 * passing the remaining dependencies through from the parent and app components.
 */
public final class RequestComponentImpl implements RequestBuilder.RequestComponent {
    public final RequestBuilder.ParentRequestComponent componentParent;
    /**
     * Holds the RequestTagSelectorModule from the constructor. J() stores it unchanged in
     * initParams.
     */
    public final RequestBuilder.RequestTagSelectorModule visibleViewGroupHolder;
    public final AppComponent appComponent;
    /**
     * Holds the shared RequestDefaultProvider.INSTANCE. J() puts its value into the interactor's
     * sharedValue.
     */
    public a<z0.k.a.a.f_2> visibleProvider;
    public a<RequestBuilder.RequestComponent> componentProvider;
    public a<RequestInteractor> interactorProvider;
    public a<ViewGroup> parentViewGroupProvider;
    public a<RequestRouter> taskProvider;
    public a<AvailabilityCallback> eventProvider;
    public a<ConfirmCallback> stateProvider;
    public a<RouteEditorCallback> requestListenerProvider;

    public RequestComponentImpl(AppComponent appComponent2, RequestBuilder.ParentRequestComponent componentParent2, RequestInteractor interactor, ViewGroup visibleViewGroup, RequestBuilder.RequestTagSelectorModule visibleViewGroupHolder2, RequestComponentModule requestComponentModule) {
        this.componentParent = componentParent2;
        this.visibleViewGroupHolder = visibleViewGroupHolder2;
        this.appComponent = appComponent2;
        this.visibleProvider = a1.b.a.b(RequestDefaultProvider.SingletonHolder.INSTANCE);
        // The component wraps itself, so the router built below receives this same component.
        this.componentProvider = a1.b.c.a(this);
        // The interactor and view group are wrapped exactly as given. Every provider below reads
        // from these wrappers.
        this.interactorProvider = a1.b.c.a(interactor);
        this.parentViewGroupProvider = a1.b.c.a(visibleViewGroup);
        // Supplies the RequestRouter. It must stay after the three assignments above, or it would
        // be given null fields.
        this.taskProvider = a1.b.a.b(new RequestRouterProvider(this.componentProvider, this.interactorProvider, this.parentViewGroupProvider));
        // Supplies the RideAvailabilityListener that availabilityCallback() hands out.
        this.eventProvider = a1.b.a.b(new RequestEventProvider(this.interactorProvider));
        // Supplies the ConfirmListener that confirmCallback() hands out.
        this.stateProvider = a1.b.a.b(new RequestInteractorProvider(this.interactorProvider));
        // Supplies the RouteEditorListener that routeEditorCallback() hands out.
        this.requestListenerProvider = a1.b.a.b(new RequestListenerProvider(this.interactorProvider));
    }

    @Override
    public MapPointerListener mapPointerListener() {
        // Pass-through: nothing is kept here, so each call asks componentParent again.
        MapPointerListener mapPointerListener = componentParent.mapPointerListener();
        z0.c.a.t.j.J(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        return mapPointerListener;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator screenStackNavigator() {
        ScreenStackInteractor.ScreenStackNavigator navigator = componentParent.screenStackNavigator();
        z0.c.a.t.j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public AlertDialogFactory alertDialogFactory() {
        // J() makes its own call for the interactor's alertManager. Whether both calls give the
        // same object is up to the parent.
        AlertDialogFactory dialogFactory = componentParent.alertDialogFactory();
        z0.c.a.t.j.J(dialogFactory, "Cannot return null from a non-@Nullable component method");
        return dialogFactory;
    }

    @Override
    public PermissionRequester permissionRequester() {
        PermissionRequester permissionRequester = componentParent.permissionRequester();
        z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public void J(z0.k.a.a.g interactor) {
        // Any interactor that is not a RequestInteractor fails here with a ClassCastException,
        // before any field is set.
        RequestInteractor instance = (RequestInteractor) interactor;
        instance.sharedValue = visibleProvider.get();
        LoadingController loadingController = componentParent.loadingController();
        z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        instance.loadingController = loadingController;
        // The module from the constructor is stored directly as initParams, with no provider in
        // between.
        instance.initParams = visibleViewGroupHolder;
        // The interactor's listener is whatever the parent returns from requestDependencies().
        RequestInteractor.Listener listener = componentParent.requestDependencies();
        z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable component method");
        instance.listener = listener;
        // apiController takes the app-wide RiderRepository from appComponent, not from the parent.
        RiderRepository apiController = appComponent.riderRepository();
        z0.c.a.t.j.J(apiController, "Cannot return null from a non-@Nullable component method");
        instance.apiController = apiController;
        // apiOnError is the parent's ApiErrorHandler, the same source that apiErrorHandler() uses.
        ApiErrorHandler apiOnError = componentParent.apiErrorHandler();
        z0.c.a.t.j.J(apiOnError, "Cannot return null from a non-@Nullable component method");
        instance.apiOnError = apiOnError;
        // addressedMyLocationStream is the parent's MyLocationStream, the same source that
        // myLocationStream() uses.
        MyLocationStream addressedMyLocationStream = componentParent.myLocationStream();
        z0.c.a.t.j.J(addressedMyLocationStream, "Cannot return null from a non-@Nullable component method");
        instance.addressedMyLocationStream = addressedMyLocationStream;
        Context context = componentParent.context();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        instance.context = context;
        AlertDialogFactory alertManager = componentParent.alertDialogFactory();
        z0.c.a.t.j.J(alertManager, "Cannot return null from a non-@Nullable component method");
        instance.alertManager = alertManager;
        z0.c.a.t.j.J(appComponent.riderState(), "Cannot return null from a non-@Nullable component method");
        // eventLogger takes the app-wide RideAnalytics from appComponent.
        RideAnalytics eventLogger = appComponent.rideAnalytics();
        z0.c.a.t.j.J(eventLogger, "Cannot return null from a non-@Nullable component method");
        instance.eventLogger = eventLogger;
        // activityLifecycleProvider holds the parent's BoolCombiner, the same source that
        // boolCombiner() uses.
        BoolCombiner activityLifecycleProvider = componentParent.boolCombiner();
        z0.c.a.t.j.J(activityLifecycleProvider, "Cannot return null from a non-@Nullable component method");
        instance.activityLifecycleProvider = activityLifecycleProvider;
    }

    @Override
    public Activity activity() {
        Activity activity = componentParent.activity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public RouteEditorCallback routeEditorCallback() {
        // Returns the RouteEditorListener bound to this component's interactor.
        return requestListenerProvider.get();
    }

    @Override
    public ApiErrorHandler apiErrorHandler() {
        ApiErrorHandler apiErrorHandler = componentParent.apiErrorHandler();
        z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public ActivityRef activityRef() {
        ActivityRef activityRef = componentParent.activityRef();
        z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public LifecycleEventSource lifecycleEventSource() {
        LifecycleEventSource lifecycleEventSource = componentParent.lifecycleEventSource();
        z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public MyLocationStream myLocationStream() {
        MyLocationStream myLocationStream = componentParent.myLocationStream();
        z0.c.a.t.j.J(myLocationStream, "Cannot return null from a non-@Nullable component method");
        return myLocationStream;
    }

    @Override
    public MapLifecycleBinder mapLifecycleBinder() {
        MapLifecycleBinder mapLifecycleBinder = componentParent.mapLifecycleBinder();
        z0.c.a.t.j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public LoadingController loadingController() {
        LoadingController loadingController = componentParent.loadingController();
        z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public AvailabilityCallback availabilityCallback() {
        // Returns the RideAvailabilityListener bound to this component's interactor.
        return eventProvider.get();
    }

    @Override
    public Context context() {
        // The interactor's context field is filled from the same parent method in J().
        Context context = componentParent.context();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public SettingsResolver settingsResolver() {
        SettingsResolver settingsResolver = componentParent.settingsResolver();
        z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public o<z0.k.a.a.w.a> activityLifecycleEvents() {
        o<z0.k.a.a.w.a> events = componentParent.activityLifecycleEvents();
        z0.c.a.t.j.J(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public ConfirmCallback confirmCallback() {
        // Returns the ConfirmListener bound to this component's interactor.
        return stateProvider.get();
    }

    @Override
    public ViewDetacher viewDetacher() {
        ViewDetacher viewDetacher = componentParent.viewDetacher();
        z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public BoolCombiner boolCombiner() {
        BoolCombiner boolCombiner = componentParent.boolCombiner();
        z0.c.a.t.j.J(boolCombiner, "Cannot return null from a non-@Nullable component method");
        return boolCombiner;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        ScreenStackContract screenStackContract = componentParent.screenStackContract();
        z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public ActivityResultHelper activityResultHelper() {
        ActivityResultHelper activityResultHelper = componentParent.activityResultHelper();
        z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider keyboardHeightProvider() {
        KeyboardHeightProvider keyboardHeightProvider = componentParent.keyboardHeightProvider();
        z0.c.a.t.j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public Callback callback() {
        Callback callback = componentParent.callback();
        z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }
}

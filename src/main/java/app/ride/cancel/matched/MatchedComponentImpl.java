package app.ride.cancel.matched;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.ui.Callback;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.mylocation.di.LocationResultListener;
import app.rider.main.DrawerController;
import app.di.RideState;
import app.di.session.RideAnalytics;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.api.RideTypeIconMapper;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.rider.screenstack.v2.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.location.settings.SettingsResolver;

import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedRouter;
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView;

import z0.c.a.t.j;

/**
 * Object graph for the matched screen. Nearly every accessor forwards to routerParent and passes
 * the result to j.J with a message that null may not be returned. Only locationResultListener is
 * served locally, from stateProvider.
 */
public final class MatchedComponentImpl implements MatchedViewInflater.MatchedComponent {
    public final MatchedPresenter parentScope;
    public final MatchedViewInflater.MatchedDependency routerParent;
    public final AppComponent parentComponent;
    public c1.a.a<MatchedViewInflater.MatchedComponent> componentProvider;
    public c1.a.a<MatchedView> viewProvider;
    public c1.a.a<MatchedInteractor> interactorProvider;
    public c1.a.a<MatchedRouter> routerProvider;
    public c1.a.a<LocationResultListener> stateProvider;

    public MatchedComponentImpl(AppComponent parentComponent, MatchedViewInflater.MatchedDependency routerParent, MatchedInteractor interactor, MatchedPresenter parentScope, MatchedView view, MatchedViewInflater.MatchedModule module, MatchedComponentBuilder builder) {
        this.parentScope = parentScope;
        this.routerParent = routerParent;
        this.parentComponent = parentComponent;
        // The three wrapping providers must be set before the factories below are built. Each
        // factory copies the provider it is given into a final field, so a provider assigned later
        // would reach it as null. componentProvider wraps this, so the router is built with this
        // very component.
        this.componentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(view);
        this.interactorProvider = a1.b.c.a(interactor);
        this.routerProvider = a1.b.a.b(new MatchedRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
        // stateProvider depends only on the interactor. Its value is a MatchedDriverInfo tied to
        // that interactor; see MatchedInteractorFactory.
        this.stateProvider = a1.b.a.b(new MatchedInteractorFactory(this.interactorProvider));
    }

    @Override
    public MapLifecycleBinder mapLifecycleBinder() {
        MapLifecycleBinder it = this.routerParent.mapLifecycleBinder();
        j.J(it, "Cannot return null from a non-@Nullable component method");
        return it;
    }

    @Override
    public ScreenStackNavigator screenStackNavigator() {
        ScreenStackNavigator it = this.routerParent.screenStackNavigator();
        j.J(it, "Cannot return null from a non-@Nullable component method");
        return it;
    }

    @Override
    public AlertDialogFactory alertDialogFactory() {
        AlertDialogFactory alertDialogFactory = this.routerParent.alertDialogFactory();
        j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public Callback callback() {
        Callback callback = this.routerParent.callback();
        j.J(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    /**
     * Fills the interactor's fields from this component. The argument must be a MatchedInteractor,
     * or the cast fails before any field is set. Lookups run one at a time, so if one throws,
     * fields set before it keep their values and later ones stay unset.
     */
    @Override
    public void J(z0.k.a.a.g interactor) {
        MatchedInteractor matchedInteractor = (MatchedInteractor) interactor;
        // parentScope comes straight from the constructor and is not passed to j.J.
        matchedInteractor.parentScope = this.parentScope;
        LoadingController loadingController = this.routerParent.loadingController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.loadingController = loadingController;
        // Several fields are matched to accessors by type, not by name: rideCancelDialogFactory
        // feeds listener, resourceProvider feeds map, apiClient feeds gpsAvailabilityStream, and
        // navigator feeds rideStream. Keep these pairings when renaming either side.
        MatchedInteractor.Listener listener = this.routerParent.rideCancelDialogFactory();
        j.J(listener, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.listener = listener;
        Context context = this.routerParent.context();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.context = context;
        // preferencesStore, rideContext, rideAnalytics, rideTypeIconMapper, sensorSource and
        // locationRepository come from parentComponent. Every other field comes from routerParent.
        PreferencesStore prefs = this.parentComponent.preferencesStore();
        j.J(prefs, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.prefs = prefs;
        MapPointerListener map = this.routerParent.resourceProvider();
        j.J(map, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.map = map;
        RideContext apiController = this.parentComponent.rideContext();
        j.J(apiController, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.apiController = apiController;
        ApiErrorHandler apiOnError = this.routerParent.apiErrorHandler();
        j.J(apiOnError, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.apiOnError = apiOnError;
        // Only null-checked; these are not stored on the interactor.
        j.J(this.routerParent.permissionRequester(), "Cannot return null from a non-@Nullable component method");
        j.J(this.routerParent.rideRequestRouter(), "Cannot return null from a non-@Nullable component method");
        RideAnalytics eventLogger = this.parentComponent.rideAnalytics();
        j.J(eventLogger, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.eventLogger = eventLogger;
        RideTypeIconMapper resourceProvider = this.parentComponent.rideTypeIconMapper();
        j.J(resourceProvider, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.resourceProvider = resourceProvider;
        SensorSource sensorController = this.parentComponent.sensorSource();
        j.J(sensorController, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.sensorController = sensorController;
        LocationRepository locationController = this.parentComponent.locationRepository();
        j.J(locationController, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.locationController = locationController;
        BoolCombiner gpsAvailabilityStream = this.routerParent.apiClient();
        j.J(gpsAvailabilityStream, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.gpsAvailabilityStream = gpsAvailabilityStream;
        RideState rideStream = this.routerParent.navigator();
        j.J(rideStream, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.rideStream = rideStream;
        // routerParent is asked again here instead of reusing an earlier result, so the interactor
        // holds whatever routerParent returns at injection time.
        AlertDialogFactory alertManager = this.routerParent.alertDialogFactory();
        j.J(alertManager, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.alertManager = alertManager;
    }

    @Override
    public Activity activity() {
        Activity action = this.routerParent.activity();
        j.J(action, "Cannot return null from a non-@Nullable component method");
        return action;
    }

    @Override
    public ApiErrorHandler apiErrorHandler() {
        ApiErrorHandler apiErrorHandler = this.routerParent.apiErrorHandler();
        j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public BoolCombiner apiClient() {
        BoolCombiner apiClient = this.routerParent.apiClient();
        j.J(apiClient, "Cannot return null from a non-@Nullable component method");
        return apiClient;
    }

    @Override
    public SettingsResolver settingsResolver() {
        SettingsResolver resolver = this.routerParent.settingsResolver();
        j.J(resolver, "Cannot return null from a non-@Nullable component method");
        return resolver;
    }

    @Override
    public DrawerController analytics() {
        DrawerController analytics = this.routerParent.analytics();
        j.J(analytics, "Cannot return null from a non-@Nullable component method");
        return analytics;
    }

    @Override
    public LoadingController loadingController() {
        LoadingController loadingController = this.routerParent.loadingController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context context() {
        Context context = this.routerParent.context();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher viewDetacher() {
        ViewDetacher viewDetacher = this.routerParent.viewDetacher();
        j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    /**
     * The stream object from routerParent is returned unchanged, not wrapped or filtered.
     */
    @Override
    public io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> eventStream() {
        io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> events = this.routerParent.eventStream();
        j.J(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        ScreenStackContract contract = this.routerParent.screenStackContract();
        j.J(contract, "Cannot return null from a non-@Nullable component method");
        return contract;
    }

    @Override
    public LifecycleEventSource lifecycleEventSource() {
        LifecycleEventSource source = this.routerParent.lifecycleEventSource();
        j.J(source, "Cannot return null from a non-@Nullable component method");
        return source;
    }

    @Override
    public PermissionRequester permissionRequester() {
        PermissionRequester navigator = this.routerParent.permissionRequester();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper activityResultHelper() {
        ActivityResultHelper actionStart = this.routerParent.activityResultHelper();
        j.J(actionStart, "Cannot return null from a non-@Nullable component method");
        return actionStart;
    }

    @Override
    public KeyboardHeightProvider keyboardHeightProvider() {
        KeyboardHeightProvider provider = this.routerParent.keyboardHeightProvider();
        j.J(provider, "Cannot return null from a non-@Nullable component method");
        return provider;
    }

    /**
     * This is the only accessor that neither forwards to routerParent nor goes through j.J. Its
     * value comes from stateProvider, which the constructor builds from the interactor.
     */
    @Override
    public LocationResultListener locationResultListener() {
        return this.stateProvider.get();
    }

    @Override
    public ActivityRef activityRef() {
        ActivityRef activityRef = this.routerParent.activityRef();
        j.J(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }
}

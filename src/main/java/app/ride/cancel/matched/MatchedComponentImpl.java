/*
 * Serves as the dependency graph for the matched-ride screen. It keeps the interactor, view and
 * parent objects handed to its constructor and either passes them on or builds a router and a
 * location listener from them. Most accessors forward to the MatchedDependency parent and throw a
 * NullPointerException if that parent returns null. inject() fills the PickupPresenter's fields
 * from both parents. The router and the listener are each built on first request and then reused,
 * so every later call gets the same instance.
 */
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
import app.rider.main.MainInteractor.DrawerController;
import app.di.RideRepository.RideState;
import app.di.session.RideAnalytics;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.api.RideTypeIconMapper;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.location.settings.SettingsResolver;

import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedRouter;
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Two parents supply objects. routerParent provides screen-level services, and parentComponent
 * provides app-wide stores such as preferences, ride context, analytics and location. inject()
 * draws from both, while the accessors below forward only to routerParent.
 */
public final class MatchedComponentImpl implements MatchedViewInflater.ParentComponent {
    /**
     * Passed in by the builder and written straight into the interactor's presenter field by
     * inject(), with no null check.
     */
    public final MatchedPresenter parentScope;
    public final MatchedViewInflater.MatchedDependency routerParent;
    public final AppComponent parentComponent;
    /**
     * Wraps this component itself, so MatchedRouterFactory can receive it as the component
     * argument for the router it builds.
     */
    public Provider<MatchedViewInflater.ParentComponent> componentProvider;
    public Provider<MatchedView> viewProvider;
    public Provider<PickupPresenter> interactorProvider;
    public Provider<MatchedRouter> routerProvider;
    public Provider<LocationResultListener> stateProvider;

    /**
     * The constructor only stores the parents and wraps the given view and interactor in
     * fixed-value providers. The router and the listener are not created here; they are created
     * the first time something asks for them.
     */
    public MatchedComponentImpl(AppComponent parentComponent, MatchedViewInflater.MatchedDependency routerParent, PickupPresenter interactor, MatchedPresenter parentScope, MatchedView view) {
        this.parentScope = parentScope;
        this.routerParent = routerParent;
        this.parentComponent = parentComponent;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck memoizes the factory. The first get() builds a router through
        // MatchedRouterFactory, and every later get() returns that same router. The three
        // InstanceFactory providers above must already exist, because the factory captures them
        // when it is constructed.
        this.routerProvider = DoubleCheck.provider(new MatchedRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
        // Memoized the same way. The listener is an inner-class instance tied to the interactor
        // given to the constructor, and locationResultListener() hands it out, so all callers
        // share one listener.
        this.stateProvider = DoubleCheck.provider(new MatchedInteractorFactory(this.interactorProvider));
    }

    /**
     * Like the forwarding accessors below, this returns the parent's object as is. If the parent
     * yields null, it throws a NullPointerException with this message, so a missing binding fails
     * at lookup time rather than at first use.
     */
    @Override
    public MapLifecycleBinder mapLifecycleBinder() {
        MapLifecycleBinder it = this.routerParent.mapLifecycleBinder();
        Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable component method");
        return it;
    }

    @Override
    public ScreenStackNavigator screenStackNavigator() {
        ScreenStackNavigator it = this.routerParent.screenStackNavigator();
        Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable component method");
        return it;
    }

    @Override
    public AlertDialogFactory alertDialogFactory() {
        AlertDialogFactory alertDialogFactory = this.routerParent.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public Callback callback() {
        Callback callback = this.routerParent.callback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    /**
     * Fills the interactor's fields from this component. The argument must be a PickupPresenter,
     * or the cast fails before any field is set. Lookups run one at a time, so if one throws,
     * fields set before it keep their values and later ones stay unset.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        PickupPresenter matchedInteractor = (PickupPresenter) interactor;
        // The presenter comes straight from the constructor argument. It is the only field in this
        // method that is set without going through a null check.
        matchedInteractor.presenter = this.parentScope;
        LoadingController loadingController = this.routerParent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.loadingViewController = loadingController;
        // The field and parent method names differ here. listener is filled from
        // rideCancelDialogFactory(), and below, map comes from resourceProvider(),
        // gpsAvailabilityStream from apiClient() and rideStream from navigator(). Keep these
        // pairings when reordering or adding fields.
        PickupPresenter.PickupListener listener = this.routerParent.rideCancelDialogFactory();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.listener = listener;
        Context context = this.routerParent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.context = context;
        // App-wide objects come from parentComponent rather than routerParent: preferences, ride
        // context, analytics, icon mapper, sensor source and location repository.
        PreferencesStore prefs = this.parentComponent.preferencesStore();
        Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.prefs = prefs;
        MapPointerListener map = this.routerParent.resourceProvider();
        Preconditions.checkNotNull(map, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.map = map;
        RideContext apiController = this.parentComponent.rideContext();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.apiController = apiController;
        ThrowableCallback apiOnError = this.routerParent.apiErrorHandler();
        Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.apiOnError = apiOnError;
        // Only null-checked; these are not stored on the interactor.
        Preconditions.checkNotNull(this.routerParent.permissionRequester(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this.routerParent.rideRequestRouter(), "Cannot return null from a non-@Nullable component method");
        RideAnalytics eventLogger = this.parentComponent.rideAnalytics();
        Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.eventLogger = eventLogger;
        RideTypeIconMapper resourceProvider = this.parentComponent.rideTypeIconMapper();
        Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.resourceProvider = resourceProvider;
        SensorSource sensorController = this.parentComponent.sensorSource();
        Preconditions.checkNotNull(sensorController, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.sensorController = sensorController;
        LocationRepository locationController = this.parentComponent.locationRepository();
        Preconditions.checkNotNull(locationController, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.locationController = locationController;
        // This is the same parent method that apiClient() forwards to, so the interactor and
        // callers of that accessor get whatever the parent returns for it.
        BoolCombiner gpsAvailabilityStream = this.routerParent.apiClient();
        Preconditions.checkNotNull(gpsAvailabilityStream, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.gpsAvailabilityStream = gpsAvailabilityStream;
        RideState rideStream = this.routerParent.navigator();
        Preconditions.checkNotNull(rideStream, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.rideStream = rideStream;
        // Fetched again from the parent instead of reusing the alertDialogFactory() accessor. The
        // result is the same, but this path does its own null check.
        AlertDialogFactory alertManager = this.routerParent.alertDialogFactory();
        Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
        matchedInteractor.alertManager = alertManager;
    }

    @Override
    public Activity activity() {
        // activity(), activityRef() and the other accessors do not cache. Each call asks
        // routerParent again and repeats the null check.
        Activity action = this.routerParent.activity();
        Preconditions.checkNotNull(action, "Cannot return null from a non-@Nullable component method");
        return action;
    }

    @Override
    public ThrowableCallback apiErrorHandler() {
        ThrowableCallback apiErrorHandler = this.routerParent.apiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public BoolCombiner apiClient() {
        BoolCombiner apiClient = this.routerParent.apiClient();
        Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable component method");
        return apiClient;
    }

    @Override
    public SettingsResolver settingsResolver() {
        SettingsResolver resolver = this.routerParent.settingsResolver();
        Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable component method");
        return resolver;
    }

    @Override
    public DrawerController analytics() {
        DrawerController analytics = this.routerParent.analytics();
        Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable component method");
        return analytics;
    }

    @Override
    public LoadingController loadingController() {
        LoadingController loadingController = this.routerParent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context context() {
        Context context = this.routerParent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher viewDetacher() {
        ViewDetacher viewDetacher = this.routerParent.viewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    /**
     * The Observable is returned without wrapping, so subscribing to it is the same as subscribing
     * to the parent's stream, with its events and threading.
     */
    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> events = this.routerParent.eventStream();
        Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        ScreenStackContract contract = this.routerParent.screenStackContract();
        Preconditions.checkNotNull(contract, "Cannot return null from a non-@Nullable component method");
        return contract;
    }

    @Override
    public LifecycleEventSource lifecycleEventSource() {
        LifecycleEventSource source = this.routerParent.lifecycleEventSource();
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable component method");
        return source;
    }

    @Override
    public PermissionRequester permissionRequester() {
        PermissionRequester navigator = this.routerParent.permissionRequester();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper activityResultHelper() {
        ActivityResultHelper actionStart = this.routerParent.activityResultHelper();
        Preconditions.checkNotNull(actionStart, "Cannot return null from a non-@Nullable component method");
        return actionStart;
    }

    @Override
    public KeyboardHeightProvider keyboardHeightProvider() {
        KeyboardHeightProvider provider = this.routerParent.keyboardHeightProvider();
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
        return provider;
    }

    /**
     * Unlike the other accessors, this one does not consult routerParent. It returns the memoized
     * listener from stateProvider, which builds it through MatchedInteractorFactory on the first
     * call.
     */
    @Override
    public LocationResultListener locationResultListener() {
        return this.stateProvider.get();
    }

    @Override
    public ActivityRef activityRef() {
        ActivityRef activityRef = this.routerParent.activityRef();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }
}

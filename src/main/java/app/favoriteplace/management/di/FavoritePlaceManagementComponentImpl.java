package app.favoriteplace.management.di;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.core.ActivityResultHelper;
import app.core.AppSettings;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.di.BoolCombiner;
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder.Holder;
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder.ManagementComponent;
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder.ParentDependencies;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.BaseMapViewBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RiderRepository;
import app.rider.main.NavDelegate;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackState;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.rxjava3.core.o;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementView;

import z0.c.a.t.j;

/**
 * Wires the favorite place management screen. Accessors forward to ParentDependencies, while the
 * router is built from this component, the view and the interactor passed in.
 */
public final class FavoritePlaceManagementComponentImpl
    implements ManagementComponent {

    public FavoritePlaceManagementComponentImpl(
        AppComponent parentComponent,
        ParentDependencies dependency,
        FavoritePlaceManagementInteractor interactorArg,
        PresentingHolder holder,
        FavoritePlaceManagementView view,
        Holder holder0,
        Builder builderParam) {
        // The holder, dependency and parent component are kept for inject(), which reads them on
        // every call.
        this.holder = holder;
        this.dependency = dependency;
        this.parentComponent = parentComponent;

        // Wrapping this component lets the router receive the same ManagementComponent instance
        // that owns it.
        this.selfProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactorArg);
        // Must follow the three providers above, because the factory keeps the provider references
        // it is given at this point. DoubleCheck creates the router on the first get() only and
        // returns that same router afterwards.
        this.routerProvider = DoubleCheck.provider(new FavoritePlaceManagementRouterFactory(selfProvider, this.viewProvider, this.interactorProvider));
    }

    @Override
    public NavDelegate trackingRegistry() {
        // Like every accessor in this class, it looks the value up on dependency at each call
        // without caching. The value is passed to j.J with the message before it is returned.
        NavDelegate trackingRegistry = dependency.trackingRegistry();
        j.J(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public LifecycleEventSource markerStyle() {
        LifecycleEventSource markerStyle = dependency.markerStyle();
        j.J(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public o<z0.k.a.a.w.a> eventStream() {
        o<z0.k.a.a.w.a> eventStream = dependency.eventStream();
        j.J(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public SettingsResolver settings() {
        SettingsResolver settings = dependency.settings();
        j.J(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public Callback preferences() {
        Callback preferences = dependency.preferences();
        j.J(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public BaseMapViewBinder permissionRequest() {
        BaseMapViewBinder permissionRequest = dependency.permissionRequest();
        j.J(permissionRequest, "Cannot return null from a non-@Nullable component method");
        return permissionRequest;
    }

    @Override
    public ViewDetacher notifications() {
        ViewDetacher notifications = dependency.notifications();
        j.J(notifications, "Cannot return null from a non-@Nullable component method");
        return notifications;
    }

    @Override
    public Activity activity() {
        Activity activity = dependency.activity();
        j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator screenStackNavigator() {
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = dependency.screenStackNavigator();
        j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return screenStackNavigator;
    }

    @Override
    public ScreenStackState screenStackState() {
        ScreenStackState screenStackState = dependency.screenStackState();
        j.J(screenStackState, "Cannot return null from a non-@Nullable component method");
        return screenStackState;
    }

    @Override
    public Context context() {
        Context context = dependency.context();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public LoadingController loadingController() {
        LoadingController loadingController = dependency.loadingController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public ActivityResultHelper activityResultHelper() {
        ActivityResultHelper activityResultHelper = dependency.activityResultHelper();
        j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider keyboard() {
        KeyboardHeightProvider keyboard = dependency.keyboard();
        j.J(keyboard, "Cannot return null from a non-@Nullable component method");
        return keyboard;
    }

    @Override
    public ApiErrorHandler apiErrorHandler() {
        ApiErrorHandler apiErrorHandler = dependency.apiErrorHandler();
        j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public AlertDialogFactory alertDialogFactory() {
        AlertDialogFactory alertDialogFactory = dependency.alertDialogFactory();
        j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public PermissionRequester permissionRequester() {
        PermissionRequester permissionRequester = dependency.permissionRequester();
        j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public BoolCombiner routeListener() {
        BoolCombiner routeListener = dependency.routeListener();
        j.J(routeListener, "Cannot return null from a non-@Nullable component method");
        return routeListener;
    }

    @Override
    public AppSettings sessionManager() {
        AppSettings sessionManager = dependency.sessionManager();
        j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    @Override
    public void inject(z0.k.a.a.g router) {
        // Any other router type makes the cast throw ClassCastException. Repeated calls overwrite
        // the interactor's fields with fresh lookups.
        FavoritePlaceManagementInteractor interactor = (FavoritePlaceManagementInteractor) router;
        // Inject the holder dependency
        interactor.holder = holder;
        LoadingController loadingController = dependency.loadingController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        // Inject the loadingViewController dependency
        interactor.loadingViewController = loadingController;
        // The repository and the preferences store come from parentComponent, and the remaining
        // values come from dependency.
        RiderRepository riderRepository = parentComponent.riderRepository();
        j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
        // Inject the apiController dependency
        interactor.apiController = riderRepository;
        // The handler is stored in the interactor's apiOnError field, not in a field named
        // apiErrorHandler as on the list interactor.
        ApiErrorHandler apiErrorHandler = dependency.apiErrorHandler();
        j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        // Inject the apiErrorHandler dependency
        interactor.apiOnError = apiErrorHandler;
        PreferencesStore preferencesStore = parentComponent.preferencesStore();
        j.J(preferencesStore, "Cannot return null from a non-@Nullable component method");
        // Inject the prefs dependency
        interactor.prefs = preferencesStore;
    }

    public final PresentingHolder holder;
    public final ParentDependencies dependency;
    public final AppComponent parentComponent;
    public Provider<ManagementComponent> selfProvider;
    public Provider<FavoritePlaceManagementView> viewProvider;
    public Provider<FavoritePlaceManagementInteractor> interactorProvider;
    public Provider<FavoritePlaceManagementRouter> routerProvider;
}

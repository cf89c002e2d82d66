/*
 * Serves as the dependency container for the favorite-place list screen: it hands the screen's
 * objects the services its parent exposes and fills the list interactor's fields. Most services
 * come from the Component passed in as dependency, and each getter forwards one call to it and
 * rejects null. The rider repository and preferences store used during injection come instead from
 * the AppComponent. The constructor wraps itself, the view and the interactor as providers and
 * builds a lazily created, cached router from them. The two inject methods write into objects
 * passed to them rather than returning values.
 */
package app.favoriteplace.list.di;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.core.ActivityResultHelper;
import app.core.ActivityRef;
import app.map.overlay.MapLifecycleBinder;
import app.rider.main.MainViewBuilder.AddressedLocationStream;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.di.BoolCombiner;
import app.favoriteplace.list.di.FavoritePlaceListBuilder.Component;
import app.favoriteplace.list.di.FavoritePlaceListBuilder.InitParams;
import app.favoriteplace.list.di.FavoritePlaceListBuilder.ListDependencies;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Keeps no mutable state beyond the four providers set once in the constructor; every getter reads
 * from dependency on each call, so no service value is cached here.
 */
public final class FavoritePlaceListComponentImpl implements ListDependencies {
    /**
     * interactorArg becomes the interactor the router is built with, view backs the router's view,
     * and params is kept so inject(ManagementParams) can pass it on.
     */
    public FavoritePlaceListComponentImpl(
        AppComponent parentComponent,
        Component dependency,
        FavoritePlaceListInteractor interactorArg,
        ManagementParams holder,
        FavoritePlaceListView view,
        InitParams params,
        FavoritePlaceListBuilder builderParam
    ) {
        this.holder = holder;
        this.dependency = dependency;
        this.parentComponent = parentComponent;
        // The InitParams are stored under the name builder; this is the value
        // inject(ManagementParams) later writes into a holder.
        this.builder = params;

        // InstanceFactory wraps an existing object, so each get() on these three providers returns
        // that same instance rather than building a new one.
        selfProvider = InstanceFactory.create(this);
        viewProvider = InstanceFactory.create(view);
        interactorProvider = InstanceFactory.create(interactorArg);
        // DoubleCheck memoizes the factory: the first get() builds the router from this component,
        // the view and the interactor, and every later get() returns that same router. It is set
        // last because the factory reads the three providers assigned above.
        routerProvider = DoubleCheck.provider(new FavoritePlaceListRouterFactory(selfProvider, viewProvider, interactorProvider));
    }

    /**
     * Each getter below follows one pattern: read the service from dependency, throw
     * NullPointerException with the given message if it is null, otherwise return it unchanged.
     */
    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource markerStyle = dependency.getImageLoader();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public AddressedLocationStream getListener() {
        AddressedLocationStream trackingRegistry = dependency.getListener();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = dependency.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver settings = dependency.getTrackingRegistry();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = dependency.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder permissionRequest = dependency.getRouteSource();
        Preconditions.checkNotNull(permissionRequest, "Cannot return null from a non-@Nullable component method");
        return permissionRequest;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher notifications = dependency.getDeviceInfo();
        Preconditions.checkNotNull(notifications, "Cannot return null from a non-@Nullable component method");
        return notifications;
    }

    /**
     * The Activity and Context getters are separate calls on dependency; nothing here checks that
     * they refer to the same object.
     */
    @Override
    public Activity getActivity() {
        Activity activity = dependency.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    /**
     * Backed by dependency.screenStackNavigator() rather than a same-named getter on the source; a
     * null result throws before returning.
     */
    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = dependency.screenStackNavigator();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return screenStackNavigator;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackState = dependency.getStateHolder();
        Preconditions.checkNotNull(screenStackState, "Cannot return null from a non-@Nullable component method");
        return screenStackState;
    }

    @Override
    public Context getContext() {
        Context context = dependency.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    /**
     * Supplies the LoadingController from dependency.loadingController(); inject(Interactor) reads
     * the same source for loadingViewController.
     */
    @Override
    public LoadingController getCameraController() {
        LoadingController loadingController = dependency.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    /**
     * Backed by dependency.activityResultHelper().
     */
    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper activityResultHelper = dependency.activityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider keyboard = dependency.getNotificationRouter();
        Preconditions.checkNotNull(keyboard, "Cannot return null from a non-@Nullable component method");
        return keyboard;
    }

    /**
     * The ThrowableCallback returned here comes from the same call that inject(Interactor) uses to
     * set apiOnError.
     */
    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback apiErrorHandler = dependency.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    /**
     * Backed by dependency.alertDialogFactory(), the same call inject(Interactor) uses for
     * alertManager.
     */
    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory alertDialogFactory = dependency.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    /**
     * Backed by dependency.permissionRequester().
     */
    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester permissionRequester = dependency.permissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public BoolCombiner getRouter() {
        BoolCombiner routeListener = dependency.getRouter();
        Preconditions.checkNotNull(routeListener, "Cannot return null from a non-@Nullable component method");
        return routeListener;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = dependency.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    /**
     * Writes the stored InitParams into the given holder's initParams field; a null holder throws
     * NullPointerException from the field write. It is not an override, so callers must hold this
     * class type to reach it.
     */
    public void inject(ManagementParams holder) {
        ((ManagementParams) holder).initParams = builder;
    }

    /**
     * Fills the interactor's fields in a fixed order: presenter, loadingViewController,
     * alertManager, apiController, apiOnError, then prefs. Each value is null-checked just before
     * it is assigned, so if a later source returns null the call throws with the earlier fields
     * already written. The cast throws ClassCastException for any interactor that is not a
     * FavoritePlaceListInteractor.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor router) {
        FavoritePlaceListInteractor interactor = (FavoritePlaceListInteractor) router;
        // Inject the holder dependency
        interactor.presenter = holder;
        LoadingController loadingController = dependency.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        // Inject the loadingViewController dependency
        interactor.loadingViewController = loadingController;
        // Inject the alertManager dependency
        AlertDialogFactory alertDialogFactory = dependency.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        interactor.alertManager = alertDialogFactory;
        // Inject the apiController dependency
        RideContext riderRepository = parentComponent.getRiderRepository();
        // apiController is taken from the AppComponent, not from dependency.
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = riderRepository;
        // Inject the apiErrorHandler dependency
        ThrowableCallback apiErrorHandler = dependency.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        interactor.apiOnError = apiErrorHandler;
        // The context is fetched and null-checked here, so a null context makes injection fail
        // before prefs is set.
        Context context = dependency.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        // The preferences store also comes from the AppComponent.
        PreferencesStore preferencesStore = parentComponent.getPreferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        // Inject the userPreferences dependency
        interactor.prefs = preferencesStore;
    }

    /**
     * The presenter object handed to the list interactor by inject(Interactor).
     */
    public final ManagementParams holder;
    /**
     * Source of every service here except the rider repository and preferences store.
     */
    public final Component dependency;
    /**
     * Supplies getRiderRepository() and getPreferencesStore() during injection.
     */
    public final AppComponent parentComponent;
    /**
     * The InitParams from the constructor, copied into holders by inject(ManagementParams).
     */
    public final InitParams builder;
    /**
     * Provider returning this component; the router factory passes it to the router as its
     * ListDependencies.
     */
    public Provider<ListDependencies> selfProvider;
    public Provider<FavoritePlaceListView> viewProvider;
    public Provider<FavoritePlaceListInteractor> interactorProvider;
    /**
     * Memoized by DoubleCheck, so repeated reads yield one router per component.
     */
    public Provider<FavoritePlaceListRouter> routerProvider;
}

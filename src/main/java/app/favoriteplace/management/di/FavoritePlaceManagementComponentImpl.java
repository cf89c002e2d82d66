/*
 * Serves as the dependency container for the favorite-place management screen, giving its objects
 * the services exposed by a ParentDependencies source and filling the management interactor's
 * fields. Each getter forwards one call to that source and throws if it returns null, while the
 * rider repository and preferences store used during injection come from the AppComponent. The
 * constructor wraps itself, the view and the interactor as providers and builds a lazily created,
 * cached router from them. Unlike the list component, injection sets no alertManager and there is
 * no method for passing InitParams into a holder.
 */
package app.favoriteplace.management.di;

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
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder.Holder;
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder.ManagementComponent;
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder.ParentDependencies;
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

import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Keeps only the holder, dependency and parent component from its constructor plus four providers;
 * getters read dependency afresh on each call.
 */
public final class FavoritePlaceManagementComponentImpl
    implements ManagementComponent {

    /**
     * holder becomes the interactor's presenter during inject, while interactorArg and view back
     * the router's providers.
     */
    public FavoritePlaceManagementComponentImpl(
        AppComponent parentComponent,
        ParentDependencies dependency,
        FavoritePlaceManagementInteractor interactorArg,
        PresentingHolder holder,
        FavoritePlaceManagementView view,
        Holder holder0,
        FavoritePlaceManagementBuilder builderParam) {
        this.holder = holder;
        this.dependency = dependency;
        this.parentComponent = parentComponent;

        // InstanceFactory wraps the given objects as they are, so each get() on these providers
        // returns this component, the view or the interactor itself.
        this.selfProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactorArg);
        // DoubleCheck caches the router: the factory runs on the first get() and later calls
        // return that same instance. It must follow the three provider assignments it reads.
        this.routerProvider = DoubleCheck.provider(new FavoritePlaceManagementRouterFactory(selfProvider, this.viewProvider, this.interactorProvider));
    }

    /**
     * Backed by dependency.getFlowDependency() rather than a same-named getter on the source.
     */
    @Override
    public AddressedLocationStream getListener() {
        AddressedLocationStream trackingRegistry = dependency.getFlowDependency();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    /**
     * Like every getter here, throws NullPointerException carrying the given message when the
     * source returns null, and otherwise returns the value unchanged.
     */
    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource markerStyle = dependency.getImageLoader();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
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

    @Override
    public Activity getActivity() {
        Activity activity = dependency.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    /**
     * Backed by dependency.screenStackNavigator().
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
     * Shares its source, dependency.loadingController(), with the loadingViewController set in
     * inject.
     */
    @Override
    public LoadingController getCameraController() {
        LoadingController loadingController = dependency.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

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
     * Returns a ThrowableCallback from the same call that inject uses to set apiOnError.
     */
    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback apiErrorHandler = dependency.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    /**
     * Backed by dependency.alertDialogFactory(); no field of the management interactor receives it
     * during inject.
     */
    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory alertDialogFactory = dependency.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester permissionRequester = dependency.permissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    /**
     * Backed by dependency.getPresenterDependency(), whereas the list component's getRouter reads
     * getRouter() from its source.
     */
    @Override
    public BoolCombiner getRouter() {
        BoolCombiner routeListener = dependency.getPresenterDependency();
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
     * Assigns presenter, loadingViewController, apiController, apiOnError and prefs in that order,
     * each right after its null check, so a null from a later source throws with earlier fields
     * already written. Any interactor that is not a FavoritePlaceManagementInteractor makes the
     * cast throw ClassCastException.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor router) {
        FavoritePlaceManagementInteractor interactor = (FavoritePlaceManagementInteractor) router;
        // Inject the holder dependency
        interactor.presenter = holder;
        LoadingController loadingController = dependency.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        // Inject the loadingViewController dependency
        interactor.loadingViewController = loadingController;
        // The rider repository comes from the AppComponent rather than from dependency.
        RideContext riderRepository = parentComponent.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        // Inject the apiController dependency
        interactor.apiController = riderRepository;
        ThrowableCallback apiErrorHandler = dependency.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        // Inject the apiErrorHandler dependency
        interactor.apiOnError = apiErrorHandler;
        // The preferences store is also taken from the AppComponent.
        PreferencesStore preferencesStore = parentComponent.getPreferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        // Inject the prefs dependency
        interactor.prefs = preferencesStore;
    }

    /**
     * The presenter object the interactor receives from inject.
     */
    public final PresentingHolder holder;
    /**
     * Source of every service the getters return, and of the loading controller and error callback
     * used in inject.
     */
    public final ParentDependencies dependency;
    /**
     * Read only inside inject, for the rider repository and preferences store.
     */
    public final AppComponent parentComponent;
    /**
     * Provider returning this component; the router factory hands it to the router as its
     * ManagementComponent.
     */
    public Provider<ManagementComponent> selfProvider;
    public Provider<FavoritePlaceManagementView> viewProvider;
    public Provider<FavoritePlaceManagementInteractor> interactorProvider;
    /**
     * Memoized by DoubleCheck, so repeated reads yield one router per component.
     */
    public Provider<FavoritePlaceManagementRouter> routerProvider;
}

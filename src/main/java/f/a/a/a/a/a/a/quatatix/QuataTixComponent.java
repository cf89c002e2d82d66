/*
 * Serves as the QuataTixBuilder.Dependencies implementation, holding the presenter, view,
 * interactor and init params it is given alongside a parent and an app-wide component. Most
 * getters forward to the parent and throw NullPointerException when it returns null. Three
 * DoubleCheck-wrapped factories lazily build the router, the QuataTixHeavyInteractor.Listener and
 * the QuataTixLightInteractor.LightInteractorListener, each once per component and all over the
 * same interactor instance. inject fills the interactor's fields from these sources in a fixed
 * order and stops at the first null value.
 */
package f.a.a.a.a.a.a.quatatix;

import android.app.Activity;
import android.content.Context;

import app.rider.api.RideContext;
import app.rider.api.AppComponent;
import app.rider.api.ThrowableCallback;
import app.rider.api.PreferencesStore;
import app.map.overlay.MapLifecycleBinder;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.alert.AlertDialogFactory;
import app.quatatix.heavy.QuataTixHeavyInteractor;
import app.terms.light.QuataTixLightInteractor;
import app.codeform.input.LoadingController;
import app.screen.transition.ScreenStackContract;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.rib.detach.ViewDetacher;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.codeform.input.KeyboardHeightProvider;
import app.ui.Callback;
import app.location.settings.SettingsResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;


import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


public final class QuataTixComponent implements QuataTixBuilder.Dependencies {
    /**
     * Presenter handed to the constructor; inject assigns it to the interactor's presenter field.
     */
    public final QuataTixPresenter parent;
    /**
     * Wraps this component for the router factory, which passes it to the router as its
     * dependencies.
     */
    public Provider<QuataTixBuilder.Dependencies> componentProvider;
    /**
     * Init params from the constructor, which inject copies into the interactor.
     */
    public final QuataTixBuilder.InitParams dependencies;
    /**
     * Memoized heavy listener: listener() returns the same HeavyTermsListener on every call after
     * the first builds it.
     */
    public Provider<QuataTixHeavyInteractor.Listener> interactorBuilderProvider;
    /**
     * Always yields the interactor passed in; all three factories read it, so the router and both
     * listeners share one interactor.
     */
    public Provider<QuataTixInteractor> interactorProvider;
    /**
     * Parent dependencies: the source of every forwarding getter and of most injected fields.
     */
    public final QuataTixBuilder.AvailabilityDependencies parentComponent;
    /**
     * Cached router, built on first get from this component, the view and the interactor.
     */
    public javax.inject.Provider<QuataTixRouter> routerProvider;
    /**
     * Read only inside inject; no getter forwards to it.
     */
    public final AppComponent sharedComponent;
    /**
     * Memoized light listener returned by getListener; the first get builds it.
     */
    public Provider<QuataTixLightInteractor.LightInteractorListener> subBuilderProvider;
    /**
     * Yields the view passed in, for the router factory.
     */
    public Provider<QuataTixView> viewProvider;

    /**
     * Stores the inputs, then creates the providers, with the instance wrappers first because the
     * three factories capture them; DoubleCheck defers every factory call, so nothing is built
     * here.
     */
    public QuataTixComponent(AppComponent appComponent, QuataTixBuilder.AvailabilityDependencies availabilityDependencies, QuataTixInteractor quataTixInteractor, QuataTixPresenter quataTixPresenter, QuataTixView quataTixView, QuataTixBuilder.InitParams initParams) {
        this.parent = quataTixPresenter;
        this.parentComponent = availabilityDependencies;
        this.dependencies = initParams;
        this.sharedComponent = appComponent;
        // Hands out this before the remaining fields are set; the router factory only calls get on
        // it later, on the first router request.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(quataTixView);
        this.interactorProvider = InstanceFactory.create(quataTixInteractor);
        // The raw Provider casts let the Object-returning factories fill the typed fields; each
        // DoubleCheck keeps the first value built.
        this.routerProvider = DoubleCheck.provider((Provider) new QuataTixRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
        this.interactorBuilderProvider = DoubleCheck.provider((Provider) new QuataTixInteractorBuilderProvider(this.interactorProvider));
        // The light and heavy listeners come from separate factories, so getListener and
        // listener() each build their own inner instance of the interactor.
        this.subBuilderProvider = DoubleCheck.provider((Provider) new QuataTixSubBuilderProvider(this.interactorProvider));
    }

    /**
     * Each parent getter below has this shape: return the parent's value, or throw
     * NullPointerException with this message if it is null.
     */
    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = this.parentComponent.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    /**
     * Returns the cached LightTermsListener; getListener and listener() return different listener
     * types and objects.
     */
    @Override
    public QuataTixLightInteractor.LightInteractorListener getListener() {
        return this.subBuilderProvider.get();
    }

    @Override
    public ScreenStackNavigator getMarkerStyle() {
        ScreenStackNavigator markerStyle = this.parentComponent.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.parentComponent.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    /**
     * Fills the interactor's fields. The argument must be an QuataTixInteractor, or the cast
     * throws ClassCastException. The API controller and preferences store come from the app-wide
     * component, and the rest from the parent or this component.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // The cast throws before any field is set, so a wrong type leaves the interactor
        // untouched.
        QuataTixInteractor quataTixInteractor = (QuataTixInteractor) interactor;
        // The presenter comes from this component rather than the parent.
        quataTixInteractor.presenter = this.parent;
        LoadingController cameraController = this.parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        // Field names and value types differ: loadingController takes the LoadingController,
        // apiOnError the ThrowableCallback, and alertManager the AlertDialogFactory.
        quataTixInteractor.loadingViewController = cameraController;
        quataTixInteractor.initParams = this.dependencies;
        RideContext apiController = this.sharedComponent.getApiController();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        quataTixInteractor.apiController = apiController;
        PreferencesStore preferencesStore = this.sharedComponent.getPreferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        quataTixInteractor.prefs = preferencesStore;
        // Fields are set in a fixed order; a null here leaves apiOnError and alertManager unset
        // while the earlier fields keep their new values.
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        quataTixInteractor.apiOnError = locationPolicy;
        // The parent's activity is only checked, not stored; a null activity still throws here, so
        // alertManager stays unset.
        Preconditions.checkNotNull(this.parentComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
        AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        quataTixInteractor.alertManager = placeRepository;
    }

    /**
     * Same parent call that inject makes only for its null check.
     */
    @Override
    public Activity getActivity() {
        Activity activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    /**
     * Returns the cached HeavyTermsListener built on the interactor the component holds.
     */
    @Override
    public QuataTixHeavyInteractor.Listener listener() {
        return this.interactorBuilderProvider.get();
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = this.parentComponent.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = this.parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Context getContext() {
        Context context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = this.parentComponent.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = this.parentComponent.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = this.parentComponent.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = this.parentComponent.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    /**
     * Last of the forwarding getters; like the others, it adds nothing but the null check.
     */
    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = this.parentComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }
}

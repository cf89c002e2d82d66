/*
 * Sets up the dependency scope for the payment profile detail screen. The constructor wraps
 * itself, the view and the interactor in providers and builds a single-instance router factory
 * from them. inject(...) then fills the interactor's fields: presenter and init parameters come
 * from constructor arguments, the preferences store and ride context come from appComponent, and
 * the rest come from activityComponent. Every getter except getInteractorListener forwards to
 * activityComponent and rejects a null result. getInteractorListener returns the interactor it was
 * given.
 */
package app.payment.profile.detail;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.core.ActivityRef;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.option.selector.PaymentOptionSelectorInteractor;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;


import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Implements the detail scope's Component interface mostly by delegation; this class creates none
 * of the objects it hands out except the router.
 */
public final class PaymentProfileDetailComponentImpl implements PaymentProfileDetailBuilder.Component {
    /**
     * Parent scope behind every getter except getInteractorListener and behind most injected
     * fields. Each value it returns is null-checked before use.
     */
    public final PaymentProfileDetailBuilder.ParentComponent activityComponent;
    public final AppComponent appComponent;
    /**
     * Wraps the constructor's interactor. The router factory reads it in its Factory form, so
     * every router built sees this same interactor.
     */
    public Provider<PaymentProfileDetailInteractor> interactorProvider;
    /**
     * The constructor's interactor, which getInteractorListener returns typed as a
     * PaymentOptionSelectorListener. The interactor type must therefore implement that listener.
     */
    public final PaymentProfileDetailInteractor interactorHolder;
    /**
     * Holds the ProfileObservableProvider argument, not the parent scope. inject installs it as
     * the interactor's presenter.
     */
    public final ProfileObservableProvider parentComponent;
    /**
     * Set once in the constructor. The DoubleCheck wrapper creates the router on its first get()
     * and returns that same instance on every later call.
     */
    public Provider<PaymentProfileDetailRouter> routerProvider;
    /**
     * Provides this component so the router is built with its own scope.
     */
    public Provider<PaymentProfileDetailBuilder.Component> selfProvider;
    public Provider<PaymentProfileDetailView> viewProvider;
    /**
     * Init parameters, copied into the interactor's initParams field during inject.
     */
    public final PaymentProfileDetailBuilder.InitParams viewCallbacks;

    /**
     * The order matters here. selfProvider, viewProvider and interactorProvider must be assigned
     * before the router factory is created, because the factory keeps those providers and reads
     * them only later. The builder argument is not read.
     */
    public PaymentProfileDetailComponentImpl(AppComponent appComponent, PaymentProfileDetailBuilder.ParentComponent parentComponent, PaymentProfileDetailInteractor paymentProfileDetailInteractor, ProfileObservableProvider profileObservableProvider, PaymentProfileDetailView paymentProfileDetailView, PaymentProfileDetailBuilder.InitParams initParams, PaymentProfileDetailComponentImpl.Builder builder) {


        this.parentComponent = profileObservableProvider;
        this.activityComponent = parentComponent;
        this.viewCallbacks = initParams;

        this.appComponent = appComponent;
        this.interactorHolder = paymentProfileDetailInteractor;
        this.selfProvider = InstanceFactory.create(this);

        this.viewProvider = InstanceFactory.create(paymentProfileDetailView);
        this.interactorProvider = InstanceFactory.create(paymentProfileDetailInteractor);
        // The cast fails with ClassCastException if interactorProvider is not a Factory.
        Factory interactorFactory = (Factory) this.interactorProvider;
        Provider<PaymentProfileDetailBuilder.Component> component = this.selfProvider;
        Provider<PaymentProfileDetailView> view = this.viewProvider;
        // No router exists yet at this point. DoubleCheck defers
        // PaymentProfileDetailRouterFactory.get until the first routerProvider.get(), and by then
        // this component is fully constructed.
        this.routerProvider = DoubleCheck.provider(new PaymentProfileDetailRouterFactory(component, view, interactorFactory));
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        // Forwards to the parent scope. The null check turns a missing value into a
        // NullPointerException with the given message, so a null never reaches the caller. Every
        // forwarding getter below follows this same pattern.
        MapLifecycleBinder mapLifecycleBinder = this.activityComponent.getRouteSource();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = this.activityComponent.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = this.activityComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.activityComponent.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Only a PaymentProfileDetailInteractor is accepted. Any other com.uber.rib.core.Interactor fails with
        // ClassCastException.
        PaymentProfileDetailInteractor paymentProfileDetailInteractor = (PaymentProfileDetailInteractor) interactor;
        // The presenter is taken as given, with no null check, unlike the values fetched from the
        // two scopes below.
        paymentProfileDetailInteractor.presenter = parentComponent;
        // Each scope value is fetched again on every inject call, so injecting twice queries the
        // scopes twice.
        LoadingController cameraController = activityComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        paymentProfileDetailInteractor.loadingViewController = cameraController;
        paymentProfileDetailInteractor.initParams = viewCallbacks;
        // appComponent supplies only PreferencesStore and RideContext. Everything else comes from
        // activityComponent or the constructor.
        PreferencesStore riderState = appComponent.getRiderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        paymentProfileDetailInteractor.prefs = riderState;
        RideContext apiController = appComponent.getRideContext();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        paymentProfileDetailInteractor.apiController = apiController;
        // Uses the same parent call that getPlaceRepository uses, and stores the result as the
        // interactor's alertManager.
        AlertDialogFactory placeRepository = activityComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        paymentProfileDetailInteractor.alertManager = placeRepository;
        // The ThrowableCallback exposed by getLocationPolicy is stored in the interactor's
        // apiOnError field.
        ThrowableCallback locationPolicy = activityComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        paymentProfileDetailInteractor.apiOnError = locationPolicy;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.activityComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = this.activityComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = this.activityComponent.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = this.activityComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Context getContext() {
        Context context = this.activityComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.activityComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.activityComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.activityComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = this.activityComponent.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public PaymentOptionSelectorInteractor.PaymentOptionSelectorListener getInteractorListener() {
        // Has no null check and no delegation: it returns the interactor passed to the
        // constructor, which also serves as the payment option selector's listener.
        return this.interactorHolder;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = this.activityComponent.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = this.activityComponent.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = this.activityComponent.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = this.activityComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    /** Made from the parts the caller built, with no builder. */
    public PaymentProfileDetailComponentImpl(AppComponent appComponent, PaymentProfileDetailBuilder.ParentComponent parentComponent, PaymentProfileDetailInteractor paymentProfileDetailInteractor, ProfileObservableProvider profileObservableProvider, PaymentProfileDetailView paymentProfileDetailView, PaymentProfileDetailBuilder.InitParams initParams) {
        // Passes a null builder. The main constructor never reads that argument, so this path
        // behaves the same as a builder-driven one.
        this(appComponent, parentComponent, paymentProfileDetailInteractor, profileObservableProvider, paymentProfileDetailView, initParams, null);
    }

    /** Marks the constructor a builder calls; it holds nothing. */
    public static final class Builder {
    }
}

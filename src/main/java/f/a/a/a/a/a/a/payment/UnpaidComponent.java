/*
 * Serves as the UnpaidBuilder.Dependencies implementation that the nested Builder makes from six
 * non-null inputs: a presenter, a view, an interactor, init params, a parent component and an
 * app-wide component. Nearly every getter forwards to the parent component and throws
 * NullPointerException if the parent returns null, so a missing binding fails at the call. The
 * router and the payment-option listener come from DoubleCheck-wrapped factories, so each is built
 * lazily on its first get and then reused for the life of the component. inject and
 * injectStateFields copy the same init params, plus values from the parent and app-wide
 * components, into the interactor and the presenter, writing fields one by one as each value
 * passes its null check.
 */
package f.a.a.a.a.a.a.payment;

import android.app.Activity;
import android.content.Context;

import app.rider.api.RideContext;
import app.rider.api.AppComponent;
import app.rider.api.ThrowableCallback;
import app.rider.api.PreferencesStore;
import app.map.overlay.MapLifecycleBinder;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.alert.AlertDialogFactory;
import payment.option.list.PaymentOptionListInteractor;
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

import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidRouter;
import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


public final class UnpaidComponent implements UnpaidBuilder.Dependencies {
    /**
     * Presenter handed in by the builder; inject stores it as the interactor's presenter, and it
     * is the type injectStateFields casts its argument to.
     */
    public final QuataTixContext parent;
    /**
     * Wraps this component so the router factory can pass it to the router as its dependencies; it
     * must exist before routerProvider is built, since that factory captures it.
     */
    public Provider<UnpaidBuilder.Dependencies> componentProvider;
    /**
     * Init params from the builder, given both to the interactor in inject and to the presenter in
     * injectStateFields, so both hold the same object.
     */
    public final UnpaidBuilder.InitParams dependencies;
    /**
     * Returns the single interactor passed to the constructor; the router and listener factories
     * both draw from it, so they bind to that same instance.
     */
    public Provider<UnpaidInteractor> interactorProvider;
    /**
     * Memoized: the first get builds a PaymentOptionListener bound to the interactor, and every
     * later get returns that same listener.
     */
    public Provider<PaymentOptionListInteractor.Listener> listener3Provider;
    /**
     * Parent component that supplies the value of every forwarding getter and most of what inject
     * sets.
     */
    public final UnpaidBuilder.Component parentComponent;
    /**
     * Built on first get from this component, the view and the interactor, then cached.
     */
    public javax.inject.Provider<UnpaidRouter> routerProvider;
    /**
     * App-wide component; inject takes only the API controller and preferences store from it.
     */
    public final AppComponent sharedComponent;
    public Provider<UnpaidView> viewProvider;

    /**
     * Stores the inputs, then builds the providers, with the instance wrappers first because the
     * router and listener factories capture them. No factory runs here, since DoubleCheck defers
     * each call to the first get.
     */
    public UnpaidComponent(
            AppComponent appComponent,
            UnpaidBuilder.Component component,
            UnpaidInteractor unpaidInteractor,
            QuataTixContext unpaidPresenter,
            UnpaidView unpaidView,
            UnpaidBuilder.InitParams initParams,
            Builder builderWithMainRX) {
        this.parent = unpaidPresenter;
        this.parentComponent = component;
        this.dependencies = initParams;
        this.sharedComponent = appComponent;
        // Passes this out before construction ends; the router factory that receives it only runs
        // on the first routerProvider get, after every field is set.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(unpaidView);
        this.interactorProvider = InstanceFactory.create(unpaidInteractor);
        // The raw Provider cast lets the Object-returning factory fill the typed field;
        // DoubleCheck makes repeated gets return the first router built.
        this.routerProvider = DoubleCheck.provider((Provider) new UnpaidRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
        this.listener3Provider = DoubleCheck.provider((Provider) new UnpaidInteractorBuilderProvider(this.interactorProvider));
    }

    /**
     * Each parent getter below has this shape: pass the parent's value through, throwing
     * NullPointerException with this message when it is null, so a caller never receives null.
     */
    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = this.parentComponent.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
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
     * Sets nine interactor fields in order, presenter first and alert factory last. Each value
     * from the parent or app-wide component is checked just before its field is written, so a null
     * stops injection partway and leaves the later fields untouched; for example, a null activity
     * leaves apiController, prefs, apiOnError, listener and alertManager unset.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Any other interactor type throws ClassCastException here, before any field is written.
        UnpaidInteractor unpaidInteractor = (UnpaidInteractor) interactor;
        unpaidInteractor.presenter = this.parent;
        LoadingController cameraController = this.parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        // Field names and value types differ here and below: loadingController takes the
        // LoadingController, apiOnError the ThrowableCallback, and alertManager the AlertDialogFactory.
        unpaidInteractor.loadingViewController = cameraController;
        unpaidInteractor.initParams = this.dependencies;
        Activity activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        unpaidInteractor.activity = activity;
        // These two values come from the app-wide component, not the parent.
        RideContext apiController = this.sharedComponent.getApiController();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        unpaidInteractor.apiController = apiController;
        PreferencesStore preferencesStore = this.sharedComponent.getPreferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        unpaidInteractor.prefs = preferencesStore;
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        unpaidInteractor.apiOnError = locationPolicy;
        // This is the parent's UnpaidListener, not the PaymentOptionListener that getListener3
        // builds over the interactor.
        UnpaidInteractor.UnpaidListener listener = this.parentComponent.getUnpaidListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        unpaidInteractor.listener = listener;
        // Same parent call that getPlaceRepository makes, checked again here because inject does
        // not go through that getter.
        AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        unpaidInteractor.alertManager = placeRepository;
    }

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
     * Fills the presenter; an argument that is not a QuataTixContext throws ClassCastException.
     * initParams is written before the context lookup, so a null context from the parent leaves
     * initParams set and context unset.
     */
    public void injectStateFields(Object obj) {
        QuataTixContext unpaidPresenter = (QuataTixContext) obj;
        unpaidPresenter.initParams = this.dependencies;
        Context context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        unpaidPresenter.context = context;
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

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = this.parentComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    /**
     * No null check here: the value comes from the memoized provider, whose factory already
     * rejects a null listener.
     */
    @Override
    public PaymentOptionListInteractor.Listener getListener3() {
        return this.listener3Provider.get();
    }

    /**
     * Makes the component from the parts the builder made; create refuses a missing one.
     */
    public static final class Builder {
        /**
         * Argument order matches the constructor, with the builder passing itself last.
         */
        public UnpaidComponent create(
                AppComponent appComponent,
                UnpaidBuilder.Component component,
                UnpaidInteractor unpaidInteractor,
                QuataTixContext unpaidPresenter,
                UnpaidView unpaidView,
                UnpaidBuilder.InitParams initParams) {
            // These checks carry no message, so a NullPointerException thrown here identifies the
            // null input only by which check threw.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(component);
            Preconditions.checkNotNull(unpaidInteractor);
            Preconditions.checkNotNull(unpaidPresenter);
            Preconditions.checkNotNull(unpaidView);
            Preconditions.checkNotNull(initParams);
            return new UnpaidComponent(appComponent, component, unpaidInteractor, unpaidPresenter, unpaidView, initParams, this);
        }
    }
}

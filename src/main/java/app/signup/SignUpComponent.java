/*
 * Wires the sign-up screen's objects for Dagger. It keeps the parent dependency, the app component
 * and the start parameters, and it builds providers for the router, the four form listeners, a
 * progress relay and a presenter. The constructor creates these providers in dependency order.
 * Getters return cached objects or forward to the parent with a null check. inject(...) copies
 * parent and app services, the init parameters and the shared progress relay into the interactor's
 * fields, so it has to run before the interactor uses them.
 */
package app.signup;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.alert.AlertDialogFactory;
import app.di.session.RideAnalytics;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.RiderCrypto;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.nameform.di.NameFormPresenter;
import app.passwordform.di.PasswordFormPresenter;
import app.signup.agreement.AgreementPresenter;
import emailform.EmailFormPresenter;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpRouter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class SignUpComponent implements SignUpBuilder.SignUpComponent {
    /**
     * Parent scope: every pass-through getter and several injected services are read from it on
     * each call instead of being cached here.
     */
    public final SignUpBuilder.Component dependency;
    /**
     * Source of the ride context, analytics and crypto objects that inject(...) places in the
     * interactor.
     */
    public final AppComponent appComponent;
    /**
     * Passed unchanged to the interactor by inject(...).
     */
    public final SignUpBuilder.InitParams initParams;
    /**
     * Wraps one presenter created with the component, so every inject(...) call assigns the same
     * object.
     */
    public Provider<com.uber.rib.core.EmptyPresenter> provideDriverRepositoryProvider;
    /**
     * DoubleCheck memoizes the relay, so getInitParams() and inject(...) share one ProgressRelay
     * per component even though they are backed by a single shared factory.
     */
    public Provider<SignUpBuilder.ProgressRelay> provideUserRepositoryProvider;
    /**
     * Returns this component itself, which lets the router reach the scope that built it.
     */
    public Provider<SignUpBuilder.SignUpComponent> componentProvider;
    public Provider<SignUpInteractor> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<SignUpRouter> provideRouterProvider;
    /**
     * The four listener providers are memoized: each listener is built once, lazily on first
     * get(), and bound to the interactor passed to the constructor.
     */
    public Provider<NameFormPresenter.NameFormListener> provideListenerProvider;
    public Provider<PasswordFormPresenter.PasswordFormListener> provideListenerProvider2;
    public Provider<AgreementPresenter.Listener> provideListenerProvider4;
    public Provider<EmailFormPresenter.Listener> provideListenerProvider3;

    /**
     * The interactor and parent view arrive already created; this component only wraps them, it
     * does not construct them.
     */
    public SignUpComponent(AppComponent appComponent, SignUpBuilder.Component dependency, SignUpInteractor interactor, ViewGroup parentViewGroup, SignUpBuilder.InitParams initParams) {
        this.dependency = dependency;
        this.appComponent = appComponent;
        this.initParams = initParams;
        // The presenter is created eagerly here, unlike the listeners and the router, which wait
        // for first use.
        this.provideDriverRepositoryProvider = InstanceFactory.create(new com.uber.rib.core.EmptyPresenter());
        this.provideUserRepositoryProvider = DoubleCheck.provider(ProgressRelayFactory.InstanceHolder.instance);
        // These three instance providers must be assigned before the router factory below, because
        // that factory captures the provider references when it is constructed and would otherwise
        // keep nulls.
        this.componentProvider = InstanceFactory.create(this);
        this.interactorProvider = InstanceFactory.create(interactor);
        this.parentViewGroupProvider = InstanceFactory.create(parentViewGroup);
        // DoubleCheck makes the router a per-component singleton, built on the first
        // provideRouterProvider.get().
        this.provideRouterProvider = DoubleCheck.provider(new SignUpRouterFactory(componentProvider, interactorProvider, parentViewGroupProvider));
        this.provideListenerProvider = DoubleCheck.provider(new NameFormListenerFactory(interactorProvider));
        this.provideListenerProvider2 = DoubleCheck.provider(new PasswordFormListenerFactory(interactorProvider));
        // The field suffixes do not follow this order: suffix 4 holds the agreement listener and
        // suffix 3 the email listener.
        this.provideListenerProvider4 = DoubleCheck.provider(new AgreementListenerFactory(interactorProvider));
        this.provideListenerProvider3 = DoubleCheck.provider(new EmailFormListenerFactory(interactorProvider));
    }

    @Override
    public SignUpBuilder.ProgressRelay getInitParams() {
        // Returns the memoized progress relay, the same object that inject(...) assigns to
        // createUserProgressStream.
        return this.provideUserRepositoryProvider.get();
    }

    @Override
    public NameFormPresenter.NameFormListener getNameFormListener() {
        // The first call builds the name listener from the interactor, and later calls return that
        // same object.
        return this.provideListenerProvider.get();
    }

    @Override
    public EmailFormPresenter.Listener getEmailFormListener() {
        return this.provideListenerProvider3.get();
    }

    @Override
    public PasswordFormPresenter.PasswordFormListener getPasswordFormListener() {
        return this.provideListenerProvider2.get();
    }

    @Override
    public AgreementPresenter.Listener getListener() {
        return this.provideListenerProvider4.get();
    }

    @Override
    public Context getContext() {
        // Forwards to the parent on every call; if the parent returns null, this throws a
        // NullPointerException with the message instead of passing the null on.
        Context context = this.dependency.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ActivityResultHelper getSettings() {
        // Like each pass-through getter that follows, nothing is cached here, so the parent's own
        // scoping decides whether callers see one shared object.
        ActivityResultHelper helper = this.dependency.getSettings();
        Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable component method");
        return helper;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester requester = this.dependency.getNavigator();
        Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable component method");
        return requester;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher detacher = this.dependency.getDeviceInfo();
        Preconditions.checkNotNull(detacher, "Cannot return null from a non-@Nullable component method");
        return detacher;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController controller = this.dependency.getCameraController();
        Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable component method");
        return controller;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.dependency.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator navigator = this.dependency.getMarkerStyle();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider binder = this.dependency.getNotificationRouter();
        Preconditions.checkNotNull(binder, "Cannot return null from a non-@Nullable component method");
        return binder;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder contract = this.dependency.getRouteSource();
        Preconditions.checkNotNull(contract, "Cannot return null from a non-@Nullable component method");
        return contract;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract contract = this.dependency.getStateHolder();
        Preconditions.checkNotNull(contract, "Cannot return null from a non-@Nullable component method");
        return contract;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource source = this.dependency.getImageLoader();
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable component method");
        return source;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory factory = this.dependency.getPlaceRepository();
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable component method");
        return factory;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver resolver = this.dependency.getTrackingRegistry();
        Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable component method");
        return resolver;
    }

    @Override
    public Callback getPreferences() {
        Callback callback = this.dependency.getPreferences();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef activityRef = this.dependency.getSessionManager();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback handler = this.dependency.getLocationPolicy();
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
        return handler;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        // The stream is returned as the parent provides it; subscribing and disposing are left to
        // the caller.
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> stream = this.dependency.getEventStream();
        Preconditions.checkNotNull(stream, "Cannot return null from a non-@Nullable component method");
        return stream;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor event) {
        // The cast throws ClassCastException for any Interactor that is not a SignUpInteractor,
        // before any field is set.
        kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor interactor = (SignUpInteractor) event;
        // Every call assigns the same presenter, because its provider wraps one object.
        interactor.presenter = this.provideDriverRepositoryProvider.get();
        // Each service is fetched and null-checked just before it is assigned, so a missing one
        // throws partway through and leaves the earlier fields already set on the interactor.
        LoadingController loadingController = this.dependency.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        Activity activity = this.dependency.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        interactor.activity = activity;
        // The ride context, analytics and crypto come from the app component, not from the parent
        // dependency.
        RideContext rideContext = this.appComponent.getRideContext();
        Preconditions.checkNotNull(rideContext, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = rideContext;
        ThrowableCallback errorHandler = this.dependency.getLocationPolicy();
        Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
        interactor.analyticsTracker = errorHandler;
        RideAnalytics rideAnalytics = this.appComponent.getRideAnalytics();
        Preconditions.checkNotNull(rideAnalytics, "Cannot return null from a non-@Nullable component method");
        interactor.eventLogger = rideAnalytics;
        // The interactor's listener comes from dependency.signUpListener(), which none of this
        // component's getters exposes.
        SignUpInteractor.Listener listener = this.dependency.signUpListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = listener;
        RiderCrypto riderCrypto = this.appComponent.getRiderCrypto();
        Preconditions.checkNotNull(riderCrypto, "Cannot return null from a non-@Nullable component method");
        interactor.dependencies = riderCrypto;
        // The init parameters are assigned without a null check, so a null passed to the
        // constructor reaches the interactor as null.
        interactor.initParams = this.initParams;
        // This is the same relay that getInitParams() returns, so the interactor and any caller of
        // that getter hold one object.
        interactor.createUserProgressStream = this.provideUserRepositoryProvider.get();
    }
}

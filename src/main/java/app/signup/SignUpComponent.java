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
import app.rider.api.ApiErrorHandler;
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

/**
 * Wires one sign-up screen. The interactor, parent view group and init params come in through the
 * constructor. Every other object comes from dependency or appComponent.
 */
public final class SignUpComponent implements SignUpBuilder.SignUpComponent {
    public final SignUpBuilder.Component dependency;
    public final AppComponent appComponent;
    public final SignUpBuilder.InitParams initParams;
    public c1.a.a<z0.k.a.a.f_2> provideDriverRepositoryProvider;
    public c1.a.a<SignUpBuilder.ProgressRelay> provideUserRepositoryProvider;
    public c1.a.a<SignUpBuilder.SignUpComponent> componentProvider;
    public c1.a.a<SignUpInteractor> interactorProvider;
    public c1.a.a<ViewGroup> parentViewGroupProvider;
    public c1.a.a<SignUpRouter> provideRouterProvider;
    public c1.a.a<NameFormPresenter.NameFormListener> provideListenerProvider;
    public c1.a.a<PasswordFormPresenter.PasswordFormListener> provideListenerProvider2;
    public c1.a.a<AgreementPresenter.Listener> provideListenerProvider4;
    public c1.a.a<EmailFormPresenter.Listener> provideListenerProvider3;

    public SignUpComponent(AppComponent appComponent, SignUpBuilder.Component dependency, SignUpInteractor interactor, ViewGroup parentViewGroup, SignUpBuilder.InitParams initParams, SignUpComponentBuilder builder) {
        this.dependency = dependency;
        this.appComponent = appComponent;
        this.initParams = initParams;
        // The provider wrappers are set up once here. Later getters and inject read these fields
        // rather than building new factories on each call.
        this.provideDriverRepositoryProvider = a1.b.a.b(DriverRepositoryProvider.InstanceHolder.instance);
        this.provideUserRepositoryProvider = a1.b.a.b(ProgressRelayFactory.InstanceHolder.instance);
        // componentProvider, interactorProvider and parentViewGroupProvider must be assigned
        // before the router factory below is created. That factory copies the field values when it
        // is constructed, so it would otherwise hold null.
        this.componentProvider = a1.b.c.a(this);
        this.interactorProvider = a1.b.c.a(interactor);
        this.parentViewGroupProvider = a1.b.c.a(parentViewGroup);
        // Handing this component in while its constructor is still running is fine, because
        // SignUpRouterFactory only stores the providers and reads them when get() is called.
        this.provideRouterProvider = a1.b.a.b(new SignUpRouterFactory(componentProvider, interactorProvider, parentViewGroupProvider));
        // All four listener factories share interactorProvider, so every listener is bound to the
        // interactor given to this constructor.
        this.provideListenerProvider = a1.b.a.b(new NameFormListenerFactory(interactorProvider));
        this.provideListenerProvider2 = a1.b.a.b(new PasswordFormListenerFactory(interactorProvider));
        this.provideListenerProvider4 = a1.b.a.b(new AgreementListenerFactory(interactorProvider));
        this.provideListenerProvider3 = a1.b.a.b(new EmailFormListenerFactory(interactorProvider));
    }

    /**
     * Reads the same provider field that inject uses for createUserProgressStream.
     */
    @Override
    public SignUpBuilder.ProgressRelay getInitParams() {
        return this.provideUserRepositoryProvider.get();
    }

    @Override
    public NameFormPresenter.NameFormListener getNameFormListener() {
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

    /**
     * This getter and the ones below forward to dependency on every call and pass the result
     * through the same null check before returning it. Nothing is kept in this component.
     */
    @Override
    public Context getContext() {
        Context context = this.dependency.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper helper = this.dependency.getSettings();
        z0.c.a.t.j.J(helper, "Cannot return null from a non-@Nullable component method");
        return helper;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester requester = this.dependency.getNavigator();
        z0.c.a.t.j.J(requester, "Cannot return null from a non-@Nullable component method");
        return requester;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher detacher = this.dependency.getDeviceInfo();
        z0.c.a.t.j.J(detacher, "Cannot return null from a non-@Nullable component method");
        return detacher;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController controller = this.dependency.getCameraController();
        z0.c.a.t.j.J(controller, "Cannot return null from a non-@Nullable component method");
        return controller;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.dependency.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator navigator = this.dependency.getMarkerStyle();
        z0.c.a.t.j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public MapLifecycleBinder getNotificationRouter() {
        MapLifecycleBinder binder = this.dependency.getNotificationRouter();
        z0.c.a.t.j.J(binder, "Cannot return null from a non-@Nullable component method");
        return binder;
    }

    @Override
    public ScreenStackContract getRouteSource() {
        ScreenStackContract contract = this.dependency.getRouteSource();
        z0.c.a.t.j.J(contract, "Cannot return null from a non-@Nullable component method");
        return contract;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource source = this.dependency.getImageLoader();
        z0.c.a.t.j.J(source, "Cannot return null from a non-@Nullable component method");
        return source;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory factory = this.dependency.getPlaceRepository();
        z0.c.a.t.j.J(factory, "Cannot return null from a non-@Nullable component method");
        return factory;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver resolver = this.dependency.getTrackingRegistry();
        z0.c.a.t.j.J(resolver, "Cannot return null from a non-@Nullable component method");
        return resolver;
    }

    @Override
    public Callback getPreferences() {
        Callback callback = this.dependency.getPreferences();
        z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef activityRef = this.dependency.getSessionManager();
        z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public ApiErrorHandler getLocationPolicy() {
        ApiErrorHandler handler = this.dependency.getLocationPolicy();
        z0.c.a.t.j.J(handler, "Cannot return null from a non-@Nullable component method");
        return handler;
    }

    @Override
    public io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> getEventStream() {
        io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> stream = this.dependency.getEventStream();
        z0.c.a.t.j.J(stream, "Cannot return null from a non-@Nullable component method");
        return stream;
    }

    @Override
    public KeyboardHeightProvider getKeyboardHeightProvider() {
        KeyboardHeightProvider provider = this.dependency.getKeyboardHeightProvider();
        z0.c.a.t.j.J(provider, "Cannot return null from a non-@Nullable component method");
        return provider;
    }

    /**
     * Fills the interactor's fields from this component. The argument is cast to SignUpInteractor,
     * so an argument of any other type fails with ClassCastException.
     */
    @Override
    public void inject(z0.k.a.a.g event) {
        kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor interactor = (SignUpInteractor) event;
        interactor.state = this.provideDriverRepositoryProvider.get();
        // Each value is fetched fresh from its source and null-checked before it is assigned. Only
        // plain fields are set, so their order here does not matter.
        LoadingController loadingController = this.dependency.getCameraController();
        z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        Activity activity = this.dependency.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        interactor.activity = activity;
        RideContext rideContext = this.appComponent.getRideContext();
        z0.c.a.t.j.J(rideContext, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = rideContext;
        ApiErrorHandler errorHandler = this.dependency.getLocationPolicy();
        z0.c.a.t.j.J(errorHandler, "Cannot return null from a non-@Nullable component method");
        interactor.analyticsTracker = errorHandler;
        RideAnalytics rideAnalytics = this.appComponent.getRideAnalytics();
        z0.c.a.t.j.J(rideAnalytics, "Cannot return null from a non-@Nullable component method");
        interactor.eventLogger = rideAnalytics;
        // The interactor's listener comes from dependency.getInteractorComponent(), which none of
        // this component's getters exposes.
        SignUpInteractor.Listener listener = this.dependency.getInteractorComponent();
        z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = listener;
        RiderCrypto riderCrypto = this.appComponent.getRiderCrypto();
        z0.c.a.t.j.J(riderCrypto, "Cannot return null from a non-@Nullable component method");
        interactor.dependencies = riderCrypto;
        // initParams is the exact object passed to the constructor. createUserProgressStream comes
        // from the provider that getInitParams also reads.
        interactor.initParams = this.initParams;
        interactor.createUserProgressStream = this.provideUserRepositoryProvider.get();
    }
}

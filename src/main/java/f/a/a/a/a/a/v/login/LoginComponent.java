/*
 * Holds the login screen's dependency scope. The constructor keeps the LoginPresentation, the
 * parent, the app component and the init params, and builds a memoized router provider from
 * providers wrapping itself, the view and the LoginPresenter. inject fills a LoginPresenter with
 * services drawn from both the parent and the app component. The remaining methods forward single
 * parent services to child scopes. Every value taken from a parent passes a null check, so a
 * missing binding throws NullPointerException at the call that needs it.
 */
package f.a.a.a.a.a.v.login;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.di.session.RideAnalytics;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.RiderCrypto;
import app.screen.transition.ScreenStackContract;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.logged_out.login.LoginRouter;
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


public final class LoginComponent implements LoginBuilder.Parent {
    public final LoginBuilder.Component parent;
    /**
     * The LoginPresentation that inject installs as the presenter and that injectListener fills
     * with init params.
     */
    public final LoginPresentation module;
    public final AppComponent appComponent;
    /**
     * The InitParams shared by reference between the LoginPresenter and the LoginPresentation.
     */
    public final LoginBuilder.InitParams listener;
    public Provider<LoginBuilder.Parent> componentProvider;
    public Provider<LoginView> viewProvider;
    public Provider<LoginPresenter> interactorProvider;
    public Provider<LoginRouter> routerProvider;

    public LoginComponent(AppComponent appComponent, LoginBuilder.Component parentComponent, LoginPresenter interactor, LoginPresentation module, LoginView view, LoginBuilder.InitParams listener) {
        this.module = module;
        this.parent = parentComponent;
        this.listener = listener;
        this.appComponent = appComponent;
        // These instance providers must be assigned before the router provider, because
        // LoginRouterFactory captures the provider references; a null view or interactor is
        // rejected by InstanceFactory.create.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck builds the router on first access and returns the same one afterwards.
        this.routerProvider = DoubleCheck.provider(new LoginRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder mapLifecycleBinder = parent.getRouteSource();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator navigator = parent.getMarkerStyle();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory alertDialogFactory = parent.getPlaceRepository();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public Callback getPreferences() {
        Callback callback = parent.getPreferences();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    /**
     * The argument must be a LoginPresentation, else the cast throws ClassCastException.
     */
    public void injectListener(Object listener) {
        ((LoginPresentation) listener).initParams = this.listener;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor listener) {
        // The interactor here has the type LoginPresenter; any other Interactor fails the cast
        // before a single field is set.
        LoginPresenter interactor = (LoginPresenter) listener;
        interactor.presenter = this.module;
        LoadingController loadingController = parent.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        // The login listener comes from the parent; a null result throws here, and the fields
        // already assigned stay set.
        LoginPresenter.Listener loginListener = parent.loginListener();
        Preconditions.checkNotNull(loginListener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = loginListener;
        // initParams needs no check because it came from the constructor; each parent or
        // app-component value below is checked as it is fetched.
        interactor.initParams = this.listener;
        RideContext apiController = appComponent.rideContext();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = apiController;
        ThrowableCallback apiOnError = parent.getLocationPolicy();
        Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
        interactor.apiOnError = apiOnError;
        // cryptoPrefs and eventLogger are injected here, whereas the inactive-user scope only
        // null-checks the same app-component calls.
        RiderCrypto cryptoPrefs = appComponent.riderCrypto();
        Preconditions.checkNotNull(cryptoPrefs, "Cannot return null from a non-@Nullable component method");
        interactor.cryptoPrefs = cryptoPrefs;
        // The focus callback is the parent's getPreferences result, the same source this
        // component's getPreferences forwards to children.
        Callback focusEater = parent.getPreferences();
        Preconditions.checkNotNull(focusEater, "Cannot return null from a non-@Nullable component method");
        interactor.focusEater = focusEater;
        RideAnalytics eventLogger = appComponent.rideAnalytics();
        Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        interactor.eventLogger = eventLogger;
    }

    @Override
    public Activity getActivity() {
        // Asks the parent on every call, so a caller always gets the parent's current answer.
        Activity activity = parent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback apiErrorHandler = parent.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver settingsResolver = parent.getTrackingRegistry();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public LoadingController getCameraController() {
        // inject draws the interactor's loading controller from this same parent method.
        LoadingController loadingController = parent.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context getContext() {
        Context context = parent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher viewDetacher = parent.getDeviceInfo();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        // The parent's stream is returned unchanged; subscribers here see exactly what the parent
        // emits.
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents = parent.getEventStream();
        Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
        return lifecycleEvents;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackContract = parent.getStateHolder();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource lifecycleEventSource = parent.getImageLoader();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester permissionRequester = parent.getNavigator();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper activityResultHelper = parent.getSettings();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider keyboardHeightProvider = parent.getNotificationRouter();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public ActivityRef getSessionManager() {
        // Like every other forwarder here, it adds only the null check on top of the parent's
        // result.
        ActivityRef activityRef = parent.getSessionManager();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }
}

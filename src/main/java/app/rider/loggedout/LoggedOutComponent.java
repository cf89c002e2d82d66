/*
 * Supplies the logged-out screen and its children with their dependencies. Most getters pass a
 * value straight through from the LoggedOutBuilderParent after a null check. Four listener getters
 * instead hand out objects built around the LoggedOutInteractor. The constructor wraps the view,
 * the interactor and the component itself in instance providers, and builds memoized providers for
 * the router and the listeners, so each of these is created on first request and then reused.
 * inject copies the presenter and services from the parent and from the root AppComponent into the
 * interactor's fields.
 */
package app.rider.loggedout;

import android.app.Activity;
import android.content.Context;

import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.WebLinkFactory;
import app.alert.AlertDialogFactory;
import app.di.session.RideAnalytics;
import app.map.overlay.MapLifecycleBinder;
import app.intro.IntroInteractor;
import f.a.a.a.a.a.v.login.LoginPresenter;
import app.phonenumber.di.PhoneNumberEditorInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutRouter;
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutView;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


public final class LoggedOutComponent implements LoggedOutBuilder.LoggedOutBuilderComponent {
    public final PresentingHolder parent;
    public final LoggedOutBuilder.LoggedOutBuilderParent dependency;
    /**
     * The root component is the only source for the ride context, analytics and web link factory
     * that inject reads.
     */
    public final AppComponent rootComponent;
    public Provider<LoggedOutBuilder.LoggedOutBuilderComponent> componentProvider;
    public Provider<LoggedOutView> viewProvider;
    public Provider<LoggedOutInteractor> interactorProvider;
    public Provider<LoggedOutRouter> routerProvider;
    /**
     * These four listener providers each yield one object built on the interactor, created on
     * first get and reused after that.
     */
    public Provider<IntroInteractor.RegionListener> listenerProvider;
    public Provider<PhoneNumberEditorInteractor.Listener> signUpListenerProvider;
    public Provider<SignUpInteractor.Listener> signUpInteractorProvider;
    public Provider<LoginPresenter.Listener> presenterProvider;

    public LoggedOutComponent(AppComponent appComponent,
                              LoggedOutBuilder.LoggedOutBuilderParent loggedOutBuilderParent,
                              LoggedOutInteractor loggedOutInteractor,
                              PresentingHolder presentingHolder,
                              LoggedOutView loggedOutView) {
        this.parent = presentingHolder;
        this.dependency = loggedOutBuilderParent;
        this.rootComponent = appComponent;
        // Every get on this provider returns this component, which gives the router access to the
        // getters below.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(loggedOutView);
        this.interactorProvider = InstanceFactory.create(loggedOutInteractor);
        // DoubleCheck makes the router a single instance per component, built on the first
        // routerProvider.get().
        this.routerProvider = DoubleCheck.provider(new LoggedOutRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
        // Every listener factory shares the same interactorProvider, so every listener is bound to
        // the one interactor passed to the constructor.
        this.listenerProvider = DoubleCheck.provider(new RegionListenerFactory(this.interactorProvider));
        this.signUpListenerProvider = DoubleCheck.provider(new PhoneNumberEditorListenerFactory(this.interactorProvider));
        this.signUpInteractorProvider = DoubleCheck.provider(new SignUpListenerFactory(this.interactorProvider));
        this.presenterProvider = DoubleCheck.provider(new LoginListenerFactory(this.interactorProvider));
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        // Pass-through getters like this one ask the parent again on every call and cache nothing.
        // A null result throws NullPointerException with the shared message.
        MapLifecycleBinder markerController = this.dependency.getRouteSource();
        Preconditions.checkNotNull(markerController, "Cannot return null from a non-@Nullable component method");
        return (MapLifecycleBinder) markerController;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator mapMarkerTitleStyleHolder = this.dependency.getMarkerStyle();
        Preconditions.checkNotNull(mapMarkerTitleStyleHolder, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackInteractor.ScreenStackNavigator) mapMarkerTitleStyleHolder;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory alertDialogFactory = this.dependency.getPlaceRepository();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return (AlertDialogFactory) alertDialogFactory;
    }

    @Override
    public Callback getPreferences() {
        // The same parent value is assigned to the interactor's focusEater in inject.
        Callback focusEater = this.dependency.getPreferences();
        Preconditions.checkNotNull(focusEater, "Cannot return null from a non-@Nullable component method");
        return (Callback) focusEater;
    }

    // Fills the interactor's injected fields from the parent and root components.
    @Override
    public void inject(com.uber.rib.core.Interactor baseInteractor) {
        // The cast throws ClassCastException for any other interactor type. Fields are assigned in
        // order, so a failed check later on leaves the earlier fields set and the later ones
        // unassigned.
        LoggedOutInteractor loggedOutInteractor = (LoggedOutInteractor) baseInteractor;
        loggedOutInteractor.presenter = this.parent;
        LoadingController loadingViewController = this.dependency.getCameraController();
        Preconditions.checkNotNull(loadingViewController, "Cannot return null from a non-@Nullable component method");
        loggedOutInteractor.loadingViewController = (LoadingController) loadingViewController;
        // The activity is stored without a cast, because getActivity already returns Activity.
        Activity activity = this.dependency.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        loggedOutInteractor.activity = activity;
        // inject fails here if the parent returns a null Context.
        Context context = this.dependency.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        // The ride context is read from the root component rather than from the parent.
        RideContext apiController = this.rootComponent.getRideContext();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        loggedOutInteractor.apiController = (RideContext) apiController;
        ScreenStackInteractor.ScreenStackNavigator webBrowserController = this.dependency.getMarkerStyle();
        Preconditions.checkNotNull(webBrowserController, "Cannot return null from a non-@Nullable component method");
        loggedOutInteractor.webBrowserController = (ScreenStackInteractor.ScreenStackNavigator) webBrowserController;
        Callback focusEater = this.dependency.getPreferences();
        Preconditions.checkNotNull(focusEater, "Cannot return null from a non-@Nullable component method");
        loggedOutInteractor.focusEater = (Callback) focusEater;
        RideAnalytics eventLogger = this.rootComponent.getRideAnalytics();
        Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        loggedOutInteractor.eventLogger = (RideAnalytics) eventLogger;
        // inject cannot finish unless the root returns non-null values for both the primary and
        // the secondary dependency.
        Preconditions.checkNotNull(this.rootComponent.getPrimaryDependency(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this.rootComponent.getSecondaryDependency(), "Cannot return null from a non-@Nullable component method");
        // This is the last assignment, so urls is set only when every check before it has passed.
        WebLinkFactory urls = this.rootComponent.getWebLinkFactory();
        Preconditions.checkNotNull(urls, "Cannot return null from a non-@Nullable component method");
        loggedOutInteractor.urls = (WebLinkFactory) urls;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.dependency.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return (Activity) activity;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback apiErrorResolver = this.dependency.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorResolver, "Cannot return null from a non-@Nullable component method");
        return (ThrowableCallback) apiErrorResolver;
    }

    @Override
    public PhoneNumberEditorInteractor.Listener getParentListener() {
        // Returns the memoized PhoneNumberEditorListener. The first call builds it from the
        // interactor, and later calls return that same object. No null check is needed here,
        // because the factory already rejects null.
        return this.signUpListenerProvider.get();
    }

    @Override
    public SignUpInteractor.Listener signUpListener() {
        // Returns the single SignUpEventRelay, built from the interactor on the first call.
        return this.signUpInteractorProvider.get();
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = this.dependency.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return (SettingsResolver) trackingRegistry;
    }

    @Override
    public LoginPresenter.Listener loginListener() {
        // Returns the single LoggedOutActionListener, built from the interactor on the first call.
        return this.presenterProvider.get();
    }

    @Override
    public LoadingController getCameraController() {
        // This getter reads the same parent source that inject uses for the interactor's
        // loadingViewController.
        LoadingController loadingViewController = this.dependency.getCameraController();
        Preconditions.checkNotNull(loadingViewController, "Cannot return null from a non-@Nullable component method");
        return (LoadingController) loadingViewController;
    }

    @Override
    public Context getContext() {
        Context context = this.dependency.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return (Context) context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.dependency.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return (ViewDetacher) deviceInfo;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        // The parent's Observable is returned with no operators added by this component.
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.dependency.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return (Observable) eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackStateHolder = this.dependency.getStateHolder();
        Preconditions.checkNotNull(screenStackStateHolder, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackContract) screenStackStateHolder;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource lifecycleEventSource = this.dependency.getImageLoader();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return (LifecycleEventSource) lifecycleEventSource;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester permissionRequester = this.dependency.getNavigator();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return (PermissionRequester) permissionRequester;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper appSettingsResolver = this.dependency.getSettings();
        Preconditions.checkNotNull(appSettingsResolver, "Cannot return null from a non-@Nullable component method");
        return (ActivityResultHelper) appSettingsResolver;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = this.dependency.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return (KeyboardHeightProvider) notificationRouter;
    }

    @Override
    public IntroInteractor.RegionListener getRegionListener() {
        // The region listener is the interactor's IntroPhoneNumberListener, created on the first
        // call and reused after that.
        return this.listenerProvider.get();
    }

    @Override
    public ActivityRef getSessionManager() {
        // Like the other pass-through getters, this one asks the parent on every call and throws
        // NullPointerException on null.
        ActivityRef sessionManager = this.dependency.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return (ActivityRef) sessionManager;
    }
}

package app.profile.editor;

import android.app.Activity;
import android.content.Context;

import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.di.session.RideAnalytics;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.nameform.di.NameFormListener;
import app.password.editor.di.PasswordEditorListener;
import app.permission.request.PermissionRequester;
import app.phonenumber.di.Listener;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import emailform.EmailFormListener;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorView;

/**
 * Per-screen component for the profile editor. It holds this screen's view, presenter and init
 * params, builds the router and four listener providers, injects the presenter, and forwards the
 * remaining dependencies to the parent component.
 */
public final class ProfileEditorComponentImpl implements ProfileEditorViewBuilder.Dependencies {
    public final AppComponent appComponent;
    public c1.a.a<ProfileEditorViewBuilder.Dependencies> componentProvider;
    public c1.a.a<PasswordEditorListener> avatarProvider;
    public c1.a.a<EmailFormListener> settingsProvider;
    public c1.a.a<Listener> sheetProvider;
    public c1.a.a<NameFormListener> mediaPickerProvider;
    public c1.a.a<ProfileEditorPresenter> interactorProvider;
    public final ProfileEditorBuilder presenterScope;
    public final ProfileEditorViewBuilder.ParentComponent parentComponent;
    public c1.a.a<ProfileEditorRouter> routerProvider;
    public c1.a.a<ProfileEditorView> viewProvider;
    /**
     * Init params from the constructor. Both the presenter (in J) and a ProfileEditorBuilder (in
     * injectInteractor) receive this same object.
     */
    public final ProfileEditorViewBuilder.InitParams viewDependency;

    public ProfileEditorComponentImpl(AppComponent appComponent, ProfileEditorViewBuilder.ParentComponent parentComponent, ProfileEditorPresenter presenter, ProfileEditorBuilder presenterScope, ProfileEditorView view, ProfileEditorViewBuilder.InitParams dataDependency, Marker marker) {
        this.presenterScope = presenterScope;
        this.parentComponent = parentComponent;
        this.appComponent = appComponent;
        this.viewDependency = dataDependency;
        this.componentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(view);
        // The router factory and all four listener factories below capture this provider. It has
        // to be set first, or they would receive null.
        c1.a.a<ProfileEditorPresenter> interactorFactory = a1.b.c.a(presenter);
        this.interactorProvider = interactorFactory;
        this.routerProvider = a1.b.a.b(new ProfileEditorRouterFactory(this.componentProvider, this.viewProvider, interactorFactory));
        // Each listener factory creates an inner listener of this same presenter, so callbacks
        // from every child form reach this editor's presenter.
        this.mediaPickerProvider = a1.b.a.b(new ProfileEditorEditFactory(this.interactorProvider));
        this.settingsProvider = a1.b.a.b(new ProfileEditorAttachFactory(this.interactorProvider));
        this.sheetProvider = a1.b.a.b(new ProfileEditorDeleteFactory(this.interactorProvider));
        this.avatarProvider = a1.b.a.b(new ProfileEditorSaveFactory(this.interactorProvider));
    }

    /**
     * The four listener getters read the constructor's providers: name (mediaPickerProvider),
     * email (settingsProvider), phone number (sheetProvider) and password (avatarProvider).
     */
    @Override
    public NameFormListener getNameFormListener() {
        return this.mediaPickerProvider.get();
    }

    @Override
    public EmailFormListener getEmailFormListener() {
        return this.settingsProvider.get();
    }

    @Override
    public Listener getParentListener() {
        return this.sheetProvider.get();
    }

    @Override
    public PasswordEditorListener listener() {
        return this.avatarProvider.get();
    }

    @Override
    public void J(z0.k.a.a.g target) {
        // target must be a ProfileEditorPresenter; any other type fails here with
        // ClassCastException.
        ProfileEditorPresenter profileEditorPresenter = (ProfileEditorPresenter) target;
        profileEditorPresenter.presenterScope = this.presenterScope;
        LoadingController cameraController = this.parentComponent.getCameraController();
        z0.c.a.t.j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.loadingViewController = cameraController;
        Activity activity = this.parentComponent.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        // The presenter's context comes from appComponent. getContext() below returns the parent
        // component's context instead, so the two are separate sources.
        Context context = this.appComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.context = context;
        RiderRepository riderRepository = this.appComponent.getRiderRepository();
        z0.c.a.t.j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.apiController = riderRepository;
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        z0.c.a.t.j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        // The value from the parent's getLocationPolicy becomes the presenter's apiOnError
        // handler.
        profileEditorPresenter.apiOnError = locationPolicy;
        RideAnalytics rideAnalytics = this.appComponent.getRideAnalytics();
        z0.c.a.t.j.J(rideAnalytics, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.eventLogger = rideAnalytics;
        // Stored as given, with no non-null check, unlike the values above.
        profileEditorPresenter.initParams = this.viewDependency;
    }

    /**
     * Sets params only on a ProfileEditorBuilder; any other target fails the cast with
     * ClassCastException. The value is the same init params the presenter receives.
     */
    public void injectInteractor(Object target) {
        ((ProfileEditorBuilder) target).params = this.viewDependency;
    }

    /**
     * The getters from here on forward to the parent component with the same non-null check. None
     * stores its result, so each call asks the parent again.
     */
    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = this.parentComponent.getRouteSource();
        z0.c.a.t.j.J(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = this.parentComponent.getNotificationRouter();
        z0.c.a.t.j.J(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.parentComponent.getPreferences();
        z0.c.a.t.j.J(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = this.parentComponent.getNavigator();
        z0.c.a.t.j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = this.parentComponent.getSettings();
        z0.c.a.t.j.J(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = this.parentComponent.getImageLoader();
        z0.c.a.t.j.J(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = this.parentComponent.getTrackingRegistry();
        z0.c.a.t.j.J(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    /**
     * Same parent getter J uses for apiOnError.
     */
    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        z0.c.a.t.j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        z0.c.a.t.j.J(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        z0.c.a.t.j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.parentComponent.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = this.parentComponent.getSessionManager();
        z0.c.a.t.j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    /**
     * Taken from the parent component, not from appComponent as in J.
     */
    @Override
    public Context getContext() {
        Context context = this.parentComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public o<z0.k.a.a.w.a> getEventStream() {
        o<z0.k.a.a.w.a> eventStream = this.parentComponent.getEventStream();
        z0.c.a.t.j.J(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        z0.c.a.t.j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public ScreenStackNavigator getMarkerStyle() {
        ScreenStackNavigator markerStyle = this.parentComponent.getMarkerStyle();
        z0.c.a.t.j.J(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    /**
     * Same parent getter J uses for loadingViewController.
     */
    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = this.parentComponent.getCameraController();
        z0.c.a.t.j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }
}

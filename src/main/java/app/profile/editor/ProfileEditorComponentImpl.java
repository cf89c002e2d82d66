/*
 * Wires the profile editor screen together. The constructor wraps the given view, presenter and
 * the component itself in providers. From the presenter provider it builds a cached router and
 * four cached listeners, which are inner-class instances of that presenter and are handed to child
 * screens. inject() fills the presenter's fields from the parent and app components, and also
 * hands it the init params. The remaining getters forward parent-component objects unchanged. Each
 * lookup from the parent or app component is null-checked, so a missing dependency throws a
 * NullPointerException at the call site.
 */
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
import app.nameform.di.NameFormPresenter.NameFormListener;
import app.password.editor.di.PasswordEditorInteractor.PasswordEditorListener;
import app.permission.request.PermissionRequester;
import app.phonenumber.di.PhoneNumberEditorInteractor.Listener;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import emailform.EmailFormPresenter;


import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class ProfileEditorComponentImpl implements ProfileEditorViewBuilder.Dependencies {
    public final AppComponent appComponent;
    /**
     * Provider that returns this component itself; the router factory uses it.
     */
    public Provider<ProfileEditorViewBuilder.Dependencies> componentProvider;
    /**
     * The field names do not match what these providers hold. mediaPickerProvider holds the name
     * listener, settingsProvider the email listener, sheetProvider the phone number listener and
     * avatarProvider the password listener.
     */
    public Provider<PasswordEditorListener> avatarProvider;
    public Provider<EmailFormPresenter.Listener> settingsProvider;
    public Provider<Listener> sheetProvider;
    public Provider<NameFormListener> mediaPickerProvider;
    public Provider<ProfileEditorPresenter> interactorProvider;
    public final ProfileEditorBuilder presenterScope;
    public final ProfileEditorViewBuilder.ParentComponent parentComponent;
    public Provider<ProfileEditorRouter> routerProvider;
    public Provider<ProfileEditorView> viewProvider;
    /**
     * Init params supplied at construction. inject() and injectInteractor() both copy this same
     * object onto their targets.
     */
    public final ProfileEditorViewBuilder.InitParams viewDependency;

    public ProfileEditorComponentImpl(AppComponent appComponent, ProfileEditorViewBuilder.ParentComponent parentComponent, ProfileEditorPresenter presenter, ProfileEditorBuilder presenterScope, ProfileEditorView view, ProfileEditorViewBuilder.InitParams dataDependency) {
        this.presenterScope = presenterScope;
        this.parentComponent = parentComponent;
        this.appComponent = appComponent;
        this.viewDependency = dataDependency;
        // This must be set before the router factory below is built, because the factory captures
        // it.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        Provider<ProfileEditorPresenter> interactorFactory = InstanceFactory.create(presenter);
        this.interactorProvider = interactorFactory;
        // DoubleCheck makes the router a single instance, built by ProfileEditorRouterFactory on
        // the first get().
        this.routerProvider = DoubleCheck.provider(new ProfileEditorRouterFactory(this.componentProvider, this.viewProvider, interactorFactory));
        // The four listener factories read interactorProvider, so these lines must follow its
        // assignment. DoubleCheck caches each listener after its first request, and every listener
        // created this way is bound to the same presenter.
        this.mediaPickerProvider = DoubleCheck.provider(new ProfileEditorEditFactory(this.interactorProvider));
        this.settingsProvider = DoubleCheck.provider(new ProfileEditorAttachFactory(this.interactorProvider));
        this.sheetProvider = DoubleCheck.provider(new ProfileEditorDeleteFactory(this.interactorProvider));
        this.avatarProvider = DoubleCheck.provider(new ProfileEditorSaveFactory(this.interactorProvider));
    }

    @Override
    public NameFormListener getNameFormListener() {
        // Repeated calls return the same NameEditorListener because its provider caches it.
        return this.mediaPickerProvider.get();
    }

    @Override
    public EmailFormPresenter.Listener getEmailFormListener() {
        // Returns the cached EmailEditorListener, typed as the email form's listener.
        return this.settingsProvider.get();
    }

    @Override
    public Listener getParentListener() {
        // Returns the cached PhoneNumberEditorListener, typed as the phone number editor's
        // listener.
        return this.sheetProvider.get();
    }

    @Override
    public PasswordEditorListener listener() {
        // Returns the cached PasswordEditorListener, typed as the password editor's listener.
        return this.avatarProvider.get();
    }

    @Override
    public void inject(com.uber.rib.core.Interactor target) {
        // Any target that is not a ProfileEditorPresenter makes this cast throw
        // ClassCastException.
        ProfileEditorPresenter profileEditorPresenter = (ProfileEditorPresenter) target;
        // The presenter field receives the ProfileEditorBuilder passed to the constructor.
        profileEditorPresenter.presenter = this.presenterScope;
        LoadingController cameraController = this.parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.loadingViewController = cameraController;
        Activity activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        // This context comes from the app component; the getContext() override below forwards the
        // parent component's context instead.
        Context context = this.appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.context = context;
        RideContext riderRepository = this.appComponent.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.apiController = riderRepository;
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.apiOnError = locationPolicy;
        RideAnalytics rideAnalytics = this.appComponent.getRideAnalytics();
        Preconditions.checkNotNull(rideAnalytics, "Cannot return null from a non-@Nullable component method");
        profileEditorPresenter.eventLogger = rideAnalytics;
        // The init params are assigned without a null check, so a null passed to the constructor
        // reaches the presenter as null.
        profileEditorPresenter.initParams = this.viewDependency;
    }

    /**
     * Only sets params on a ProfileEditorBuilder target; any other type throws ClassCastException
     * at the cast.
     */
    public void injectInteractor(Object target) {
        ((ProfileEditorBuilder) target).params = this.viewDependency;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        // This getter and the ones after it each forward one parent-component object unchanged,
        // and throw a NullPointerException if the parent returns null.
        MapLifecycleBinder routeSource = this.parentComponent.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = this.parentComponent.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.parentComponent.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = this.parentComponent.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = this.parentComponent.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = this.parentComponent.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = this.parentComponent.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = this.parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = this.parentComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    @Override
    public Context getContext() {
        Context context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        // Returns the parent's activity callback Observable as it is, so subscribers here see the
        // same stream the parent exposes.
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public ScreenStackNavigator getMarkerStyle() {
        ScreenStackNavigator markerStyle = this.parentComponent.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = this.parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }
}

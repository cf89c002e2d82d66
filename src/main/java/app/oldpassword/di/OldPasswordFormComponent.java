/*
 * Wires the old-password form's dependencies as a child of OldPasswordFormBuilder.Component and
 * the AppComponent. The constructor wraps the interactor, the parent ViewGroup and this component
 * itself as instance providers, then builds memoized providers for the router and the password
 * listener on top of them. Most getters forward to the parent component and turn a null result
 * into a NullPointerException. inject fills the interactor's fields from a mix of the parent and
 * the app component. The constructor must finish before any getter or inject runs, since both read
 * providers it assigns.
 */
package app.oldpassword.di;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.core.ActivityResultHelper;
import app.codeform.input.KeyboardHeightProvider;
import app.ui.Callback;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.screen.transition.ScreenStackContract;
import app.location.settings.SettingsResolver;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.passwordform.di.PasswordFormPresenter;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.core.ActivityRef;
import app.codeform.input.LoadingController;


import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter;

import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class OldPasswordFormComponent implements OldPasswordFormBuilder.ParentComponent {
    /**
     * Source for nearly every forwarded getter, and for the loading controller and listener that
     * inject stores.
     */
    public final OldPasswordFormBuilder.Component parentComponent;
    /**
     * Only inject reads it, for the RideContext and Context stored on the interactor.
     */
    public final AppComponent appComponent;
    /**
     * Memoized, so every inject call on this component hands out the same EmptyPresenter.
     */
    public Provider<com.uber.rib.core.EmptyPresenter> fallbackProvider;
    /**
     * Wraps this component so the router factory can receive it as its ParentComponent.
     */
    public Provider<OldPasswordFormBuilder.ParentComponent> parentComponentProvider;
    public Provider<OldPasswordFormInteractor> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    /**
     * Memoized: the first get() builds the router from this component, the interactor and the view
     * group, and later calls return that same router.
     */
    public Provider<OldPasswordFormRouter> routerProvider;
    /**
     * Memoized listener bound to the interactor passed to the constructor, not to whichever
     * interactor inject later receives.
     */
    public Provider<PasswordFormPresenter.PasswordFormListener> presenterProvider;

    public OldPasswordFormComponent(AppComponent appComponent, OldPasswordFormBuilder.Component component, OldPasswordFormInteractor oldPasswordFormInteractor, ViewGroup viewGroup) {
        this.parentComponent = component;
        this.appComponent = appComponent;

        // DoubleCheck caches the first EmptyPresenter that the shared factory creates.
        this.fallbackProvider = DoubleCheck.provider(NullCheckFactory.InstanceHolder.INSTANCE);
        // The router factory reads this only when its get() runs, and nothing in the constructor
        // calls get(), so the component is fully built by then.
        this.parentComponentProvider = InstanceFactory.create(this);
        this.interactorProvider = InstanceFactory.create(oldPasswordFormInteractor);
        this.parentViewGroupProvider = InstanceFactory.create(viewGroup);

        // The instance providers must be assigned before this point, because these locals copy the
        // provider objects the factories capture; assigning them later would leave the factories
        // holding null.
        Provider<ViewGroup> parentViewGroupProvider = this.parentViewGroupProvider;
        Provider<OldPasswordFormBuilder.ParentComponent> componentProvider = this.parentComponentProvider;
        Provider<OldPasswordFormInteractor> interactorProvider = this.interactorProvider;
        // DoubleCheck makes the router a per-component single instance, created lazily on first
        // request.
        this.routerProvider = DoubleCheck.provider(new OldPasswordFormRouterFactory(componentProvider, interactorProvider, parentViewGroupProvider));
        this.presenterProvider = DoubleCheck.provider(new InteractorBuilderFactory(interactorProvider));
    }

    /**
     * Like every forwarding getter below, this passes the parent's value through and throws a
     * NullPointerException with the given message instead of returning null.
     */
    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = parentComponent.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    /**
     * Returns the memoized listener, so repeated calls yield one object, tied to the constructor's
     * interactor.
     */
    @Override
    public PasswordFormPresenter.PasswordFormListener getPasswordFormListener() {
        return presenterProvider.get();
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = parentComponent.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public void inject(Interactor interactor) {
        OldPasswordFormInteractor oldPasswordFormInteractor = (OldPasswordFormInteractor) interactor;
        // Gives the same EmptyPresenter on every call because fallbackProvider is memoized.
        oldPasswordFormInteractor.presenter = fallbackProvider.get();
        // The loading controller is the parent's getCameraController value, the same method
        // getCameraController below forwards.
        LoadingController loadingViewController = parentComponent.getCameraController();
        Preconditions.checkNotNull(loadingViewController, "Cannot return null from a non-@Nullable component method");
        oldPasswordFormInteractor.loadingViewController = loadingViewController;
        // The API controller and context come from the app component, not from the parent.
        RideContext apiController = appComponent.getRideContext();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        oldPasswordFormInteractor.apiController = apiController;
        OldPasswordFormInteractor.Listener listener = parentComponent.getListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        oldPasswordFormInteractor.listener = listener;
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        oldPasswordFormInteractor.context = context;
    }

    @Override
    public Activity getActivity() {
        Activity activity = parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = parentComponent.getTrackingRegistry();
        Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Context getContext() {
        Context context = parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = parentComponent.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = parentComponent.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = parentComponent.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = parentComponent.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = parentComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }
}

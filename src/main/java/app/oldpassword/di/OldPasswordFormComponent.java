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
import app.client.service.mobile.rider.ApiErrorHandler;
import app.client.service.mobile.rider.AppComponent;
import app.client.service.mobile.rider.RideContext;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.passwordform.di.PasswordFormPresenter;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.client.service.mobile.ui.AppSettings;
import app.codeform.input.LoadingController;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter;

import z0.c.a.t.j;
import z0.k.a.a.g;

public final class OldPasswordFormComponent implements OldPasswordFormBuilder.ParentComponent {
    public final OldPasswordFormBuilder.Component parentComponent;
    public final AppComponent appComponent;
    public c1.a.a<z0.k.a.a.f_2> fallbackProvider;
    public c1.a.a<OldPasswordFormBuilder.ParentComponent> parentComponentProvider;
    public c1.a.a<OldPasswordFormInteractor> interactorProvider;
    public c1.a.a<ViewGroup> parentViewGroupProvider;
    public c1.a.a<OldPasswordFormRouter> routerProvider;
    public c1.a.a<PasswordFormPresenter.PasswordFormListener> presenterProvider;

    public OldPasswordFormComponent(AppComponent appComponent, OldPasswordFormBuilder.Component component, OldPasswordFormInteractor oldPasswordFormInteractor, ViewGroup viewGroup, ComponentModule componentModule) {
        this.parentComponent = component;
        this.appComponent = appComponent;

        // fallbackProvider wraps the one shared NullCheckFactory instance; J reads it to set the
        // interactor's presenter.
        this.fallbackProvider = a1.b.a.b(NullCheckFactory.InstanceHolder.INSTANCE);
        // This provider hands out this component itself, so the router built below receives this
        // object as its ParentComponent.
        this.parentComponentProvider = a1.b.c.a(this);
        this.interactorProvider = a1.b.c.a(oldPasswordFormInteractor);
        this.parentViewGroupProvider = a1.b.c.a(viewGroup);

        // The locals read the three provider fields assigned above. The router factory captures
        // whatever they hold here, so moving these lines earlier would give it null providers.
        c1.a.a<ViewGroup> parentViewGroupProvider = this.parentViewGroupProvider;
        c1.a.a<OldPasswordFormBuilder.ParentComponent> componentProvider = this.parentComponentProvider;
        c1.a.a<OldPasswordFormInteractor> interactorProvider = this.interactorProvider;
        // The factories only call get() on their providers later. Nothing in this constructor
        // calls get(), so no provider runs before the constructor finishes.
        this.routerProvider = a1.b.a.b(new OldPasswordFormRouterFactory(componentProvider, interactorProvider, parentViewGroupProvider));
        // The listener is built from the interactor passed to this constructor.
        this.presenterProvider = a1.b.a.b(new InteractorBuilderFactory(interactorProvider));
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = parentComponent.getRouteSource();
        j.J(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
        j.J(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
        j.J(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public PasswordFormPresenter.PasswordFormListener getPasswordFormListener() {
        // Unlike the other getters, this result is not passed through j.J here, because its
        // factory already does that before returning.
        return presenterProvider.get();
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = parentComponent.getPreferences();
        j.J(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public void J(g interactor) {
        // Only an OldPasswordFormInteractor is accepted. Any other g subtype throws
        // ClassCastException at this cast.
        OldPasswordFormInteractor oldPasswordFormInteractor = (OldPasswordFormInteractor) interactor;
        // Fields are set in this order, and each value goes through j.J before the field takes it.
        oldPasswordFormInteractor.presenter = fallbackProvider.get();
        LoadingController loadingViewController = parentComponent.getCameraController();
        j.J(loadingViewController, "Cannot return null from a non-@Nullable component method");
        oldPasswordFormInteractor.loadingViewController = loadingViewController;
        // apiController and context come from appComponent, while the camera controller and
        // listener come from parentComponent. getContext below reads parentComponent instead.
        RideContext apiController = appComponent.getRideContext();
        j.J(apiController, "Cannot return null from a non-@Nullable component method");
        oldPasswordFormInteractor.apiController = apiController;
        OldPasswordFormInteractor.Listener listener = parentComponent.getListener();
        j.J(listener, "Cannot return null from a non-@Nullable component method");
        oldPasswordFormInteractor.listener = listener;
        Context context = appComponent.getContext();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        oldPasswordFormInteractor.context = context;
    }

    @Override
    public Activity getActivity() {
        Activity activity = parentComponent.getActivity();
        j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ApiErrorHandler getLocationPolicy() {
        ApiErrorHandler locationPolicy = parentComponent.getLocationPolicy();
        j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver trackingRegistry = parentComponent.getTrackingRegistry();
        j.J(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = parentComponent.getCameraController();
        j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Context getContext() {
        Context context = parentComponent.getContext();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
        j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public o<z0.k.a.a.w.a> getEventStream() {
        o<z0.k.a.a.w.a> eventStream = parentComponent.getEventStream();
        j.J(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = parentComponent.getStateHolder();
        j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = parentComponent.getImageLoader();
        j.J(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = parentComponent.getNavigator();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = parentComponent.getSettings();
        j.J(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = parentComponent.getNotificationRouter();
        j.J(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public AppSettings getSessionManager() {
        AppSettings sessionManager = parentComponent.getSessionManager();
        j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }
}

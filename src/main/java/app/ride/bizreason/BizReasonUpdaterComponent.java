package app.ride.bizreason;

import android.app.Activity;
import android.content.Context;

import app.rider.api.AppComponent;
import app.rider.api.RiderState;
import dialogform.DialogFormListener;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter;

import z0.c.a.t.j;

// Component for the business-reason updater; every dependency is taken from the parent component and null-checked.
public final class BizReasonUpdaterComponent implements BizReasonUpdaterBuilder.BizReasonListener {
    /**
     * Parent component that all getters below read from. The rider state and repository in
     * injectMembers come from navigator instead.
     */
    public final BizReasonUpdaterBuilder.ParentComponent componentProvider;
    public c1.a.a<z0.k.a.a.f_2> stateHolderProvider;
    public c1.a.a<BizReasonUpdaterBuilder.BizReasonListener> parentProvider;
    public c1.a.a<BizReasonUpdaterPresenter> viewProvider;
    /**
     * Despite its name, this provider yields the RideBizReasonUpdaterRouter, built from this
     * component and the presenter.
     */
    public c1.a.a<RideBizReasonUpdaterRouter> interactorProvider;
    public c1.a.a<DialogFormListener> listenerProvider;
    /**
     * Handed to the presenter as initParams in injectMembers.
     */
    public final BizReasonInitParams interactor;
    public final AppComponent navigator;

    /**
     * RouterProvider and ListenerFactory only store their arguments here, so giving them a
     * provider over this unfinished component does not call back into it yet.
     */
    public BizReasonUpdaterComponent(AppComponent navigator, BizReasonUpdaterBuilder.ParentComponent componentProvider, BizReasonUpdaterPresenter view, BizReasonInitParams interactor, BizReasonUpdaterModule module) {
        this.componentProvider = componentProvider;
        this.interactor = interactor;
        this.navigator = navigator;

        this.stateHolderProvider = a1.b.a.b(EmptyProvider.InstanceHolder.INSTANCE);
        // Wraps this component so the router can receive it as its BizReasonListener.
        this.parentProvider = a1.b.c.a(this);
        c1.a.a<BizReasonUpdaterPresenter> presenter = this.viewProvider = a1.b.c.a(view);
        // Must come after parentProvider and the presenter provider are assigned, or
        // RouterProvider would store null providers.
        this.interactorProvider = a1.b.a.b(new RouterProvider(parentProvider, presenter));
        // Reads viewProvider, so it must stay after the presenter provider is assigned.
        this.listenerProvider = a1.b.a.b(new ListenerFactory(viewProvider));
    }

    /**
     * This and the other getters pass the parent's result through unchanged. Names follow the
     * parent interface, not the returned type.
     */
    @Override
    public app.map.overlay.MapLifecycleBinder getRouteSource() {
        app.map.overlay.MapLifecycleBinder routeSource = componentProvider.getRouteSource();
        j.J(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = componentProvider.getMarkerStyle();
        j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return screenStackNavigator;
    }

    @Override
    public app.alert.AlertDialogFactory getPlaceRepository() {
        app.alert.AlertDialogFactory alertDialogFactory = componentProvider.getPlaceRepository();
        j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public app.ui.Callback getPreferences() {
        app.ui.Callback callback = componentProvider.getPreferences();
        j.J(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public void injectMembers(z0.k.a.a.g interactor) {
        // Only a BizReasonUpdaterPresenter may be passed. Any other type throws ClassCastException
        // here, before any field is set.
        BizReasonUpdaterPresenter injectInstance = (BizReasonUpdaterPresenter) interactor;
        // The state holder comes from the EmptyProvider-backed provider set up in the constructor.
        injectInstance.stateHolder = stateHolderProvider.get();
        app.codeform.input.LoadingController loadingController = componentProvider.getCameraController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        injectInstance.loadingController = loadingController;
        Context context = componentProvider.getContext();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        injectInstance.context = context;
        // initParams is the object given to this component's constructor, not a parent lookup.
        injectInstance.initParams = this.interactor;
        // Rider state and rider repository come from navigator, the app-level component, rather
        // than the parent.
        RiderState riderState = navigator.getRiderState();
        j.J(riderState, "Cannot return null from a non-@Nullable component method");
        injectInstance.prefs = riderState;
        app.rider.api.RiderRepository riderRepository = navigator.getRiderRepository();
        j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
        injectInstance.apiController = riderRepository;
        // apiOnError is filled from the parent's getLocationPolicy, which is typed as
        // ApiErrorHandler.
        app.rider.api.ApiErrorHandler errorHandler = componentProvider.getLocationPolicy();
        j.J(errorHandler, "Cannot return null from a non-@Nullable component method");
        injectInstance.apiOnError = errorHandler;
        // listener is set last, so if this lookup throws, every earlier field is already assigned.
        CloseListener closeListener = componentProvider.closeListener();
        j.J(closeListener, "Cannot return null from a non-@Nullable component method");
        injectInstance.listener = closeListener;
    }

    @Override
    public DialogFormListener getInteractor() {
        return listenerProvider.get();
    }

    @Override
    public Activity getActivity() {
        Activity activity = componentProvider.getActivity();
        j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public app.rider.api.ApiErrorHandler getLocationPolicy() {
        app.rider.api.ApiErrorHandler errorHandler = componentProvider.getLocationPolicy();
        j.J(errorHandler, "Cannot return null from a non-@Nullable component method");
        return errorHandler;
    }

    @Override
    public app.location.settings.SettingsResolver getTrackingRegistry() {
        app.location.settings.SettingsResolver settingsResolver = componentProvider.getTrackingRegistry();
        j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public app.codeform.input.LoadingController getCameraController() {
        app.codeform.input.LoadingController loadingController = componentProvider.getCameraController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context getContext() {
        Context context = componentProvider.getContext();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public app.rib.detach.ViewDetacher getDeviceInfo() {
        app.rib.detach.ViewDetacher viewDetacher = componentProvider.getDeviceInfo();
        j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public o<z0.k.a.a.w.a> getEventStream() {
        o<z0.k.a.a.w.a> events = componentProvider.getEventStream();
        j.J(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public app.screen.transition.ScreenStackContract getStateHolder() {
        app.screen.transition.ScreenStackContract screenStackContract = componentProvider.getStateHolder();
        j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public app.lifecycle.LifecycleEventSource getImageLoader() {
        app.lifecycle.LifecycleEventSource lifecycleEventSource = componentProvider.getImageLoader();
        j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public app.permission.request.PermissionRequester getNavigator() {
        app.permission.request.PermissionRequester navigator = componentProvider.getNavigator();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public app.core.ActivityResultHelper getSettings() {
        app.core.ActivityResultHelper activityResultHelper = componentProvider.getSettings();
        j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public app.codeform.input.KeyboardHeightProvider getNotificationRouter() {
        app.codeform.input.KeyboardHeightProvider notificationRouter = componentProvider.getNotificationRouter();
        j.J(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public app.core.AppSettings getSessionManager() {
        app.core.AppSettings sessionManager = componentProvider.getSessionManager();
        j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }
}

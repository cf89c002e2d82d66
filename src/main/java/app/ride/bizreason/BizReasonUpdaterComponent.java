/*
 * Wires the business-reason updater screen. The constructor turns the given presenter, the init
 * params and this component itself into providers, and from them builds a router and a dialog
 * listener on first use, caching each. inject fills a presenter's fields from those providers,
 * from the parent component and from the app component. The many getters hand parent dependencies
 * straight through. Construction must finish before inject or getInteractor is called, because
 * both read providers that only the constructor sets.
 */
package app.ride.bizreason;

import android.app.Activity;
import android.content.Context;

import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import dialogform.DialogFormListener;


import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


// Component for the business-reason updater; every dependency is taken from the parent component and null-checked.
public final class BizReasonUpdaterComponent implements BizReasonUpdaterBuilder.BizReasonListener {
    /**
     * Parent component that every pass-through getter and inject ask again on each call; nothing
     * it returns is cached here.
     */
    public final BizReasonUpdaterBuilder.ParentComponent componentProvider;
    /**
     * Memoized source of the single EmptyPresenter that this component gives to every presenter it
     * injects.
     */
    public Provider<com.uber.rib.core.EmptyPresenter> stateHolderProvider;
    /**
     * Wraps this component so the router is built with it as its dependency source.
     */
    public Provider<BizReasonUpdaterBuilder.BizReasonListener> parentProvider;
    /**
     * Holds the presenter passed to the constructor; the router and the dialog listener are both
     * built from this one provider.
     */
    public Provider<BizReasonUpdaterPresenter> viewProvider;
    /**
     * Memoized router, built on its first get from the presenter and this component.
     */
    public Provider<RideBizReasonUpdaterRouter> interactorProvider;
    /**
     * Memoized dialog listener that getInteractor returns.
     */
    public Provider<DialogFormListener> listenerProvider;
    /**
     * Init params from the constructor, copied into each presenter by inject.
     */
    public final BizReasonInitParams interactor;
    /**
     * App-level component that supplies the preference store and ride context during inject.
     */
    public final AppComponent navigator;

    public BizReasonUpdaterComponent(AppComponent navigator, BizReasonUpdaterBuilder.ParentComponent componentProvider, BizReasonUpdaterPresenter view, BizReasonInitParams interactor) {
        this.componentProvider = componentProvider;
        this.interactor = interactor;
        this.navigator = navigator;

        // DoubleCheck keeps the first value it produces, so every inject call on this component
        // assigns the same EmptyPresenter instance.
        this.stateHolderProvider = DoubleCheck.provider(EmptyProvider.InstanceHolder.INSTANCE);
        // parentProvider and viewProvider must be assigned before the two factories below, because
        // those factories capture them when constructed.
        this.parentProvider = InstanceFactory.create(this);
        Provider<BizReasonUpdaterPresenter> presenter = this.viewProvider = InstanceFactory.create(view);
        // The local alias is the same provider object as viewProvider, so the router and the
        // listener share one presenter.
        this.interactorProvider = DoubleCheck.provider(new RouterProvider(parentProvider, presenter));
        // The listener is created on the first getInteractor call, not here, so a presenter
        // failure surfaces at that call.
        this.listenerProvider = DoubleCheck.provider(new ListenerFactory(viewProvider));
    }

    @Override
    public app.map.overlay.MapLifecycleBinder getRouteSource() {
        app.map.overlay.MapLifecycleBinder routeSource = componentProvider.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = componentProvider.getMarkerStyle();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return screenStackNavigator;
    }

    @Override
    public app.alert.AlertDialogFactory getPlaceRepository() {
        app.alert.AlertDialogFactory alertDialogFactory = componentProvider.getPlaceRepository();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public app.ui.Callback getPreferences() {
        app.ui.Callback callback = componentProvider.getPreferences();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Unchecked cast: passing any other Interactor type throws ClassCastException before any
        // field is set.
        BizReasonUpdaterPresenter injectInstance = (BizReasonUpdaterPresenter) interactor;
        // Because stateHolderProvider is memoized, repeated injections share one EmptyPresenter.
        injectInstance.presenter = stateHolderProvider.get();
        app.codeform.input.LoadingController loadingController = componentProvider.getCameraController();
        // Fields are set one at a time, so if a later check throws, the fields assigned before it
        // stay set and the rest keep their old values.
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        injectInstance.loadingViewController = loadingController;
        Context context = componentProvider.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        injectInstance.context = context;
        // Init params come from the constructor argument, not the parent, so every presenter this
        // component injects gets the same object.
        injectInstance.initParams = this.interactor;
        // The preference store and the ride context come from the app component, not the parent.
        PreferencesStore riderState = navigator.getRiderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        injectInstance.prefs = riderState;
        app.rider.api.RideContext riderRepository = navigator.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        injectInstance.apiController = riderRepository;
        // The error callback is the same parent binding that getLocationPolicy exposes.
        app.rider.api.ThrowableCallback errorHandler = componentProvider.getLocationPolicy();
        Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
        injectInstance.apiOnError = errorHandler;
        // A null close listener from the parent aborts injection here, after all other fields are
        // already assigned.
        CloseListener closeListener = componentProvider.closeListener();
        Preconditions.checkNotNull(closeListener, "Cannot return null from a non-@Nullable component method");
        injectInstance.listener = closeListener;
    }

    @Override
    public DialogFormListener getInteractor() {
        return listenerProvider.get();
    }

    @Override
    public Activity getActivity() {
        // The Activity is fetched from the parent on each call; this component never holds a
        // reference to it.
        Activity activity = componentProvider.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public app.rider.api.ThrowableCallback getLocationPolicy() {
        app.rider.api.ThrowableCallback errorHandler = componentProvider.getLocationPolicy();
        Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
        return errorHandler;
    }

    @Override
    public app.location.settings.SettingsResolver getTrackingRegistry() {
        app.location.settings.SettingsResolver settingsResolver = componentProvider.getTrackingRegistry();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public app.codeform.input.LoadingController getCameraController() {
        app.codeform.input.LoadingController loadingController = componentProvider.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context getContext() {
        Context context = componentProvider.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public app.rib.detach.ViewDetacher getDeviceInfo() {
        app.rib.detach.ViewDetacher viewDetacher = componentProvider.getDeviceInfo();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        // Returns the parent's observable object itself, so subscribers attach to the parent's
        // event stream.
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> events = componentProvider.getEventStream();
        Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public app.screen.transition.ScreenStackContract getStateHolder() {
        app.screen.transition.ScreenStackContract screenStackContract = componentProvider.getStateHolder();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public app.lifecycle.LifecycleEventSource getImageLoader() {
        app.lifecycle.LifecycleEventSource lifecycleEventSource = componentProvider.getImageLoader();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public app.permission.request.PermissionRequester getNavigator() {
        // The local reuses the name navigator, which shadows the field of that name; the value
        // comes from the parent, not the app component.
        app.permission.request.PermissionRequester navigator = componentProvider.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public app.core.ActivityResultHelper getSettings() {
        app.core.ActivityResultHelper activityResultHelper = componentProvider.getSettings();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public app.codeform.input.KeyboardHeightProvider getNotificationRouter() {
        app.codeform.input.KeyboardHeightProvider notificationRouter = componentProvider.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public app.core.ActivityRef getSessionManager() {
        app.core.ActivityRef sessionManager = componentProvider.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }
}

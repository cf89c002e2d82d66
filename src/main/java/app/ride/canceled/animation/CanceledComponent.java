/*
 * Wires the canceled-ride screen. The constructor wraps the given view, the interactor and this
 * component in providers, then builds a cached router and a cached cancel-reason listener from
 * them. inject copies the presenting state, parent bindings and app-level stores into a
 * CanceledInteractor, and getListener exposes the cached listener. The remaining getters pass
 * parent dependencies straight through and fail fast on null. Construction must finish before
 * inject or getListener is called, because both read fields that the constructor sets.
 */
package app.ride.canceled.animation;

import android.app.Activity;
import android.content.Context;

import app.di.RideRepository;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.ride.canceled.cancelreason.CancelReasonInteractor;


import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledRouter;
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


// Component for the canceled-ride screen; every dependency is taken from the parent component and null-checked.
public final class CanceledComponent implements CanceledViewBuilder.CanceledViewParent {
    /**
     * Parent component that inject and each getter query afresh on every call.
     */
    public final CanceledViewBuilder.CanceledBuildParent componentProvider;
    /**
     * Wraps this component so the router resolves its dependencies through it.
     */
    public Provider<CanceledViewBuilder.CanceledViewParent> parentProvider;
    /**
     * Holds the view passed to the constructor, for the router.
     */
    public Provider<CanceledView> viewProvider;
    /**
     * Holds the constructor's interactor; the router and the listener both read this one provider.
     */
    public Provider<CanceledInteractor> interactorProvider;
    /**
     * Memoized router, built on its first get from the view, the interactor and this component.
     */
    public Provider<CanceledRouter> routerProvider;
    /**
     * Memoized cancel-reason listener that getListener returns.
     */
    public Provider<CancelReasonInteractor.Listener> listenerProvider;
    /**
     * Presenting state from the constructor; inject assigns this same object as the presenter of
     * each interactor.
     */
    public final PresentingState presentingState;
    /**
     * App component that supplies the preference store and ride context during inject.
     */
    public final AppComponent navigator;

    public CanceledComponent(AppComponent navigator, CanceledViewBuilder.CanceledBuildParent componentProvider, CanceledInteractor interactor, PresentingState presentingState, CanceledView view) {

        this.presentingState = presentingState;
        this.componentProvider = componentProvider;
        this.navigator = navigator;
        // These three wrappers must exist before the two factories below capture them.
        this.parentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        Provider<CanceledInteractor> interactorInstance = this.interactorProvider = InstanceFactory.create(interactor);
        Provider<CanceledViewBuilder.CanceledViewParent> parent = this.parentProvider;
        Provider<CanceledView> viewInstance = this.viewProvider;
        // The locals are aliases of the fields just set, so the router gets exactly these
        // wrappers; it is not built until the first get.
        this.routerProvider = DoubleCheck.provider(new CanceledRouterProvider(parent, viewInstance, interactorInstance));
        Provider<CanceledInteractor> interactorForListener = this.interactorProvider;
        // The listener factory shares the interactor provider with the router, so both refer to
        // the constructor's interactor.
        this.listenerProvider = DoubleCheck.provider(new CanceledListenerFactory(interactorForListener));
    }

    @Override
    public app.map.overlay.MapLifecycleBinder getRouteSource() {
        // Forwards to the parent and throws NullPointerException with this message when the parent
        // returns null; every pass-through getter below does the same.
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
    public CancelReasonInteractor.Listener getListener() {
        // Always returns the same CancelReasonListener, bound to the constructor's interactor
        // rather than to whichever interactor inject fills.
        return listenerProvider.get();
    }

    @Override
    public app.ui.Callback getPreferences() {
        app.ui.Callback callback = componentProvider.getPreferences();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {

        // Unchecked cast: any other Interactor type throws ClassCastException before a field is
        // set.
        CanceledInteractor injectInstance = (CanceledInteractor) interactor;

        // presenter comes from the constructor argument rather than a provider, so no null check
        // is made for it.
        injectInstance.presenter = presentingState;

        // Each check throws on a null binding, and fields assigned before a failing check stay
        // set.
        app.codeform.input.LoadingController loadingController = componentProvider.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        injectInstance.loadingViewController = loadingController;
        // The listener comes from the parent's canceled-listener binding, not from this
        // component's listenerProvider.
        CanceledInteractor.CanceledListener listener = componentProvider.getCanceledListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        injectInstance.listener = listener;
        // The alert manager is the same parent binding that getPlaceRepository exposes.
        app.alert.AlertDialogFactory alertDialogFactory = componentProvider.getPlaceRepository();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        injectInstance.alertManager = alertDialogFactory;
        // A null context from the parent aborts injection here, before prefs is assigned.
        Context context = componentProvider.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        PreferencesStore riderState = navigator.getRiderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        injectInstance.prefs = riderState;
        // Injection also fails at this point if the app component returns no ride context.
        Preconditions.checkNotNull(navigator.getRideContext(), "Cannot return null from a non-@Nullable component method");
        app.rider.api.RideContext riderRepository = navigator.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        injectInstance.apiController = riderRepository;
        // The ride state comes from the parent's navigator binding, not from the app component.
        RideRepository.RideState rideRepository = componentProvider.navigator();
        Preconditions.checkNotNull(rideRepository, "Cannot return null from a non-@Nullable component method");
        injectInstance.rideStream = rideRepository;
    }

    @Override
    public Activity getActivity() {
        // The Activity is fetched from the parent on each call; this component keeps no reference
        // to it.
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

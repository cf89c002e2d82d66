/*
 * Serves as the dependency scope of the intro screen. It keeps the IntroState, the parent and the
 * init params, builds memoized providers for the router and for a region selector bound to the
 * interactor, and fills fields of the interactor, the view and the IntroState on request. Almost
 * every other method forwards one service from the parent to child scopes after a null check, so a
 * missing parent binding surfaces as a NullPointerException at the first call that needs it.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.countrycode.selector.CountryCodeSelectorInteractor;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter;
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


public final class IntroComponent implements IntroBuilder.Builder {
    public final IntroBuilder.InitParams listener;
    public Provider<IntroBuilder.Builder> componentProvider;
    public Provider<CountryCodeSelectorInteractor.SelectionListener> listenerProvider;

    /**
     * The IntroState that inject installs as the interactor's presenter; injectListener fills
     * objects of this same type with the init params.
     */
    public final IntroState module;
    public Provider<IntroInteractor> interactorProvider;
    public final IntroBuilder.ParentComponent parent;
    public Provider<IntroRouter> routerProvider;
    public Provider<IntroView> viewProvider;

    public IntroComponent(AppComponent appComponent, IntroBuilder.ParentComponent parentComponent, IntroInteractor interactor, IntroState module, IntroView view, IntroBuilder.InitParams listener) {
        this.module = module;
        this.parent = parentComponent;
        this.listener = listener;
        // The instance providers must exist before the two memoized providers below are built,
        // since both factories capture these provider references.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // The router is created lazily on its first get() and then reused for the life of this
        // component.
        this.routerProvider = DoubleCheck.provider(new IntroRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
        // The region selector is memoized too, so getListenerBuilder gives every caller the same
        // RegionSelector, tied to the one interactor.
        this.listenerProvider = DoubleCheck.provider(new IntroInteractorFactory(this.interactorProvider));
    }

    @Override
    public Activity getActivity() {
        // getActivity and injectActivity each ask the parent again instead of caching, so both see
        // whatever the parent returns at call time.
        Activity activity = parent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator navigator = parent.getMarkerStyle();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    /**
     * Sets the activity field of the intro view. The argument must be an IntroView or the cast
     * throws ClassCastException.
     */
    public void injectActivity(View view) {
        IntroView introView = (IntroView) view;
        Activity activity = parent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        introView.activity = activity;
    }

    /**
     * Copies the constructor's InitParams onto an IntroState; any other argument type fails the
     * cast.
     */
    public void injectListener(Object listener) {
        ((IntroState) listener).initParams = this.listener;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor listener) {
        // Sets presenter, loadingViewController and listener on the interactor. The loading
        // controller comes from the parent's getCameraController, the same source that this
        // component's own getCameraController forwards.
        IntroInteractor injectMembersInstance = (IntroInteractor) listener;
        injectMembersInstance.presenter = this.module;
        LoadingController loadingController = parent.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        injectMembersInstance.loadingViewController = loadingController;
        IntroInteractor.RegionListener regionListener = parent.getRegionListener();
        Preconditions.checkNotNull(regionListener, "Cannot return null from a non-@Nullable component method");
        injectMembersInstance.listener = regionListener;
        // Only checked for null, the results are not injected.
        Preconditions.checkNotNull(parent.getContext(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(parent.getPlaceRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        // The parent's Observable is returned as it is, with no operators applied, so subscribers
        // here get exactly the parent's stream.
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents = parent.getEventStream();
        Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
        return lifecycleEvents;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester permissionRequester = parent.getNavigator();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher viewDetacher = parent.getDeviceInfo();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory alertDialogFactory = parent.getPlaceRepository();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackContract = parent.getStateHolder();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public LoadingController getCameraController() {
        // Each call asks the parent again, so children and the interactor injected above get
        // whatever instance the parent supplies on each request.
        LoadingController loadingController = parent.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver settingsResolver = parent.getTrackingRegistry();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource lifecycleEventSource = parent.getImageLoader();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder mapLifecycleBinder = parent.getRouteSource();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public Callback getPreferences() {
        Callback callback = parent.getPreferences();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef activityRef = parent.getSessionManager();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        // The error callback is only forwarded here; inject does not set one on the intro
        // interactor.
        ThrowableCallback apiErrorHandler = parent.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper activityResultHelper = parent.getSettings();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        // Like the other forwarders, it throws NullPointerException with the component-method
        // message when the parent yields null.
        KeyboardHeightProvider keyboardHeightProvider = parent.getNotificationRouter();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public CountryCodeSelectorInteractor.SelectionListener getListenerBuilder() {
        // No null check is needed: the memoized factory's get() already checks the selector, and
        // repeated calls return the one instance.
        return this.listenerProvider.get();
    }

    @Override
    public Context getContext() {
        // inject also reads this Context from the parent, but only to check it for null.
        Context context = parent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }
}

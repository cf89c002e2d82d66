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


/**
 * Per-screen component for the intro screen. Apart from J, injectActivity, injectListener and
 * selectionListener, every method forwards to the parent and passes the result through j.J with
 * the non-null message. A new binding needs another forwarder of the same shape.
 */
public final class IntroComponent implements IntroBuilder.Builder {
    public final IntroBuilder.InitParams listener;
    public Provider<IntroBuilder.Builder> componentProvider;
    public Provider<CountryCodeSelectorInteractor.SelectionListener> listenerProvider;

    public final IntroState module;
    public Provider<IntroInteractor> interactorProvider;
    public final IntroBuilder.ParentComponent parent;
    public Provider<IntroRouter> routerProvider;
    public Provider<IntroView> viewProvider;

    public IntroComponent(AppComponent appComponent, IntroBuilder.ParentComponent parentComponent, IntroInteractor interactor, IntroState module, IntroView view, IntroBuilder.InitParams listener) {
        this.module = module;
        this.parent = parentComponent;
        this.listener = listener;
        // componentProvider, viewProvider and interactorProvider must be set before either factory
        // below is built. Both factories store the provider references they receive when they are
        // constructed.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // Both providers are wrapped in DoubleCheck. The router and the selection listener are
        // each created once, on first use, and then reused for the life of this component.
        this.routerProvider = DoubleCheck.provider(new IntroRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
        this.listenerProvider = DoubleCheck.provider(new IntroInteractorFactory(this.interactorProvider));
    }

    @Override
    public Activity activity() {
        Activity activity = parent.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator screenStackNavigator() {
        ScreenStackInteractor.ScreenStackNavigator navigator = parent.screenStackNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    /**
     * The view must be an IntroView, or the cast throws ClassCastException. The activity is
     * fetched from the parent on each call; no cached field is used.
     */
    public void injectActivity(View view) {
        IntroView introView = (IntroView) view;
        Activity activity = parent.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        introView.activity = activity;
    }

    /**
     * this.listener, the InitParams, goes to the IntroState here and not to the interactor. The
     * interactor's listener field gets the parent's region listener instead.
     */
    public void injectListener(Object listener) {
        ((IntroState) listener).listener = this.listener;
    }

    /**
     * The argument must be an IntroInteractor. The IntroState instance passed to the constructor
     * is shared as the interactor's module.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor listener) {
        IntroInteractor injectMembersInstance = (IntroInteractor) listener;
        injectMembersInstance.module = this.module;
        LoadingController loadingController = parent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        injectMembersInstance.loadingController = loadingController;
        IntroInteractor.RegionListener regionListener = parent.regionListener();
        Preconditions.checkNotNull(regionListener, "Cannot return null from a non-@Nullable component method");
        injectMembersInstance.listener = regionListener;
        // Only checked for null, the results are not injected.
        Preconditions.checkNotNull(parent.context(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(parent.alertDialogFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents = parent.lifecycleEvents();
        Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
        return lifecycleEvents;
    }

    @Override
    public PermissionRequester permissionRequester() {
        PermissionRequester permissionRequester = parent.permissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public ViewDetacher viewDetacher() {
        ViewDetacher viewDetacher = parent.viewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public AlertDialogFactory alertDialogFactory() {
        AlertDialogFactory alertDialogFactory = parent.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        ScreenStackContract screenStackContract = parent.screenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public LoadingController loadingController() {
        LoadingController loadingController = parent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public SettingsResolver settingsResolver() {
        SettingsResolver settingsResolver = parent.settingsResolver();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public LifecycleEventSource lifecycleEventSource() {
        LifecycleEventSource lifecycleEventSource = parent.lifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public MapLifecycleBinder mapLifecycleBinder() {
        MapLifecycleBinder mapLifecycleBinder = parent.mapLifecycleBinder();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public Callback callback() {
        Callback callback = parent.callback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public ActivityRef activityRef() {
        ActivityRef activityRef = parent.activityRef();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public ThrowableCallback apiErrorHandler() {
        ThrowableCallback apiErrorHandler = parent.apiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public ActivityResultHelper activityResultHelper() {
        ActivityResultHelper activityResultHelper = parent.activityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider keyboardHeightProvider() {
        KeyboardHeightProvider keyboardHeightProvider = parent.keyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    /**
     * Returns the one RegionSelector held by listenerProvider. It is an inner class of
     * IntroInteractor, so it is tied to the interactor this component was built with.
     */
    @Override
    public CountryCodeSelectorInteractor.SelectionListener selectionListener() {
        return this.listenerProvider.get();
    }

    @Override
    public Context context() {
        Context context = parent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }
}

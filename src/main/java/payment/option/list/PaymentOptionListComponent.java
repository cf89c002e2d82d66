/*
 * Assembles the payment option list from a constructor that takes the root component, dependency,
 * interactor, parent ViewGroup and init params. The router, the method listener and the profile
 * listener are built lazily from the interactor and ViewGroup providers and then cached, so each
 * is made once per component. The listeners are inner objects of that interactor, and the router
 * also receives this component. inject sets four interactor fields: two from values held here, one
 * looked up on rootComponent and one on dependency. activity and context each have a getActivity
 * or getContext alias that calls them.
 */
package payment.option.list;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.method.list.presenter.PaymentMethodListPresenter;
import app.payment.profile.PaymentProfileListPresenter;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.option.list.PaymentOptionListRouter;

/**
 * Wires the payment option list. Objects passed to the constructor and the cached presenter,
 * router and listeners are served from here. Every other accessor forwards to dependency and
 * passes the result to Preconditions.checkNotNull with a fixed message.
 */
public final class PaymentOptionListComponent implements PaymentOptionListBuilder.ParentComponent {
    /**
     * Looked up on every accessor call and once per inject for the interactor's listener; nothing
     * it returns is stored.
     */
    public final PaymentOptionListBuilder.Component dependency;
    /**
     * Copied into the interactor by inject without a null check.
     */
    public final PaymentOptionListBuilder.InitParams initParams;
    /**
     * Used only in inject, to supply the interactor's PreferencesStore.
     */
    public final AppComponent rootComponent;
    /**
     * Read only by inject, so the EmptyPresenter is first created on the first inject call.
     */
    public Provider<EmptyPresenter> presenterProvider;
    /**
     * Returns this component, the object the router is handed as its component.
     */
    public Provider<PaymentOptionListBuilder.ParentComponent> componentProvider;
    public Provider<PaymentOptionListInteractor> interactorProvider;
    /**
     * Wraps the ViewGroup from the constructor; RouterProvider throws on a null ViewGroup when it
     * runs, not here.
     */
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<PaymentOptionListRouter> routerProvider;
    /**
     * Cached MethodListener, returned from getListener as the method list presenter's listener.
     */
    public Provider<PaymentMethodListPresenter.PaymentMethodListListener> methodListenerProvider;
    /**
     * Cached ProfileListener, returned from getListenerBuilder.
     */
    public Provider<PaymentProfileListPresenter.SelectedProfileListener> profileListenerProvider;

    /**
     * Stores its arguments and builds the providers; no router, listener or presenter exists until
     * a provider's get is first called.
     */
    @SuppressWarnings("unchecked")
    public PaymentOptionListComponent(AppComponent rootComponent, PaymentOptionListBuilder.Component dependency, PaymentOptionListInteractor interactor, ViewGroup parentViewGroup, PaymentOptionListBuilder.InitParams initParams) {
        this.dependency = dependency;
        this.initParams = initParams;
        this.rootComponent = rootComponent;
        // DoubleCheck keeps the first result, so every presenterProvider.get() in this component
        // returns the same presenter, including on repeated inject calls.
        presenterProvider = DoubleCheck.provider(SingletonProvider.InstanceHolder.INSTANCE);
        // Instance providers go first because the DoubleCheck factories below capture them at
        // construction; assigning them later would hand null providers to those factories.
        componentProvider = InstanceFactory.create(this);
        interactorProvider = InstanceFactory.create(interactor);
        parentViewGroupProvider = InstanceFactory.create(parentViewGroup);
        // Arguments match RouterProvider's constructor order: component, interactor, parent
        // ViewGroup; DoubleCheck means that factory runs at most once.
        routerProvider = DoubleCheck.provider(new RouterProvider(componentProvider, interactorProvider, parentViewGroupProvider));
        // Both listener factories wrap the same interactor provider, so each listener is bound to
        // the interactor given to this constructor.
        methodListenerProvider = DoubleCheck.provider(new InteractorActionProvider(interactorProvider));
        profileListenerProvider = DoubleCheck.provider(new InteractorListenerProvider(interactorProvider));
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract store = dependency.getStateHolder();
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
        return store;
    }

    @Override
    public PaymentMethodListPresenter.PaymentMethodListListener getListener() {
        // Returns the same MethodListener on every call, created on the first call from the
        // constructor's interactor.
        return methodListenerProvider.get();
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher support = dependency.getDeviceInfo();
        Preconditions.checkNotNull(support, "Cannot return null from a non-@Nullable component method");
        return support;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource hub = dependency.getImageLoader();
        Preconditions.checkNotNull(hub, "Cannot return null from a non-@Nullable component method");
        return hub;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef repository = dependency.getSessionManager();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    /**
     * Fills the fields of the interactor handed in. Any other type fails the cast with
     * ClassCastException. The presenter is the cached one, while the listener is
     * fetched from dependency on every call.
     */
    @Override
    public void inject(Interactor interactor) {
        PaymentOptionListInteractor target = (PaymentOptionListInteractor) interactor;
        target.presenter = presenterProvider.get();
        // initParams goes in unchecked, so a null from the constructor reaches the interactor.
        target.initParams = initParams;
        // The store from rootComponent is assigned to prefs here, whereas the selector component's
        // inject only null-checks it.
        PreferencesStore rootSession = rootComponent.getPreferencesStore();
        Preconditions.checkNotNull(rootSession, "Cannot return null from a non-@Nullable component method");
        target.prefs = rootSession;
        // A null listener from dependency throws here after presenter, initParams and prefs were
        // already assigned, leaving the interactor partly filled.
        PaymentOptionListInteractor.Listener listener = dependency.getListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        target.listener = listener;
    }

    @Override
    public Activity activity() {
        Activity activity = dependency.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public Activity getActivity() {
        // Alias of activity(), so both names go through the same dependency.activity call and null
        // check.
        return activity();
    }

    @Override
    public PaymentProfileListPresenter.SelectedProfileListener getListenerBuilder() {
        // Returns the cached ProfileListener, typed as the profile list presenter's
        // selected-profile listener.
        return profileListenerProvider.get();
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = dependency.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder client = dependency.getRouteSource();
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable component method");
        return client;
    }

    @Override
    public ScreenStackNavigator getMarkerStyle() {
        ScreenStackNavigator screenRouter = dependency.getMarkerStyle();
        Preconditions.checkNotNull(screenRouter, "Cannot return null from a non-@Nullable component method");
        return screenRouter;
    }

    @Override
    public Context context() {
        Context context = dependency.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public Context getContext() {
        // Alias of context(), sharing its dependency call and null check.
        return context();
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController repository = dependency.getCameraController();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public Observable<ActivityCallbackEvent> getEventStream() {
        Observable<ActivityCallbackEvent> events = dependency.getEventStream();
        Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable component method");
        return events;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory repository = dependency.getPlaceRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver tracker = dependency.getTrackingRegistry();
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper repository = dependency.getSettings();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback service = dependency.getLocationPolicy();
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable component method");
        return service;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider launcher = dependency.getNotificationRouter();
        Preconditions.checkNotNull(launcher, "Cannot return null from a non-@Nullable component method");
        return launcher;
    }

    @Override
    public Callback getPreferences() {
        Callback repository = dependency.getPreferences();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }
}

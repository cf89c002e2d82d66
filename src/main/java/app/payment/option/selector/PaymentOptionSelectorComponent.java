/*
 * Assembles the payment option selector: the constructor keeps the presenter, dependency, root
 * component and init params, and wraps the view, the interactor and itself in providers. From
 * those providers, a router and two listeners are built lazily on first request and then cached by
 * DoubleCheck, so each exists once per component. Most accessors forward to dependency and turn a
 * null result into a NullPointerException through Preconditions.checkNotNull. inject fills the
 * interactor's fields and injectSelectorListener fills the presenter's, both with the same init
 * params. Both listeners are inner objects of the interactor given to the constructor, so they act
 * on that interactor.
 */
package app.payment.option.selector;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import payment.option.list.PaymentOptionListInteractor;
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView;

import dagger.internal.Preconditions;

public final class PaymentOptionSelectorComponent implements PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent {
    /**
     * Supplied by the caller and copied into the interactor by inject; this class never creates or
     * replaces it.
     */
    public final PaymentOptionSelectorPresenter presenter;
    /**
     * Source for most accessors and for three interactor fields in inject; it is queried on each
     * call, and no result from it is stored here.
     */
    public final PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency dependency;
    /**
     * Read only in inject, for the RideContext it assigns and the PreferencesStore it only
     * null-checks.
     */
    public final AppComponent rootComponent;
    /**
     * One object handed both to the interactor in inject and to the presenter in
     * injectSelectorListener, so the two see the same parameters.
     */
    public final PaymentOptionSelectorBuilder.InitParams initParams;
    /**
     * Yields this component itself, which is what the router receives as its component argument.
     */
    public Provider<PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent> componentProvider;
    public Provider<PaymentOptionSelectorView> viewProvider;
    public Provider<PaymentOptionSelectorInteractor> interactorProvider;
    public Provider<PaymentOptionSelectorRouter> routerProvider;
    /**
     * Behind getListener and paymentOptionListListener; DoubleCheck keeps the first
     * SelectionEventHandler, so both methods return one object.
     */
    public Provider<PaymentOptionSelectorInteractor.SelectionEventHandler> selectionEventHandlerProvider;
    /**
     * Behind getListener5 and profileSelectorListener, cached the same way, so repeated calls
     * return one PaymentProfileListener.
     */
    public Provider<PaymentOptionSelectorInteractor.PaymentProfileListener> profileListenerProvider;

    @SuppressWarnings("unchecked")
    public PaymentOptionSelectorComponent(AppComponent rootComponent, PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency dependency, PaymentOptionSelectorInteractor interactor, PaymentOptionSelectorPresenter presenter, PaymentOptionSelectorView view, PaymentOptionSelectorBuilder.InitParams initParams) {
        this.presenter = presenter;
        this.dependency = dependency;
        this.rootComponent = rootComponent;
        this.initParams = initParams;
        // These three InstanceFactory providers must be assigned before the DoubleCheck ones
        // below, which capture them at construction; in the other order those factories would hold
        // null providers and fail on their first get.
        componentProvider = InstanceFactory.create(this);
        viewProvider = InstanceFactory.create(view);
        interactorProvider = InstanceFactory.create(interactor);
        // Nothing is built here: SelectorRouterProvider runs on the first getRouter call, and
        // DoubleCheck returns that router afterwards. Arguments follow its constructor order:
        // component, view, interactor.
        routerProvider = DoubleCheck.provider(new SelectorRouterProvider(componentProvider, viewProvider, interactorProvider));
        // Both listener factories take only the interactor provider, so each listener binds to the
        // interactor passed to this constructor.
        selectionEventHandlerProvider = DoubleCheck.provider(new SelectorListenerProvider(interactorProvider));
        profileListenerProvider = DoubleCheck.provider(new SelectorActionProvider(interactorProvider));
    }

    @Override
    public ScreenStackContract getStateHolder() {
        // The same forward-and-check pattern as the other dependency accessors: a null store
        // throws NullPointerException with the fixed message rather than being returned.
        ScreenStackContract store = dependency.getStateHolder();
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
        return store;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher support = dependency.getDeviceInfo();
        Preconditions.checkNotNull(support, "Cannot return null from a non-@Nullable component method");
        return support;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController hub = dependency.getCameraController();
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
     * ClassCastException. alertManager, listener and apiOnError are fetched from dependency on every
     * call, and apiController comes from rootComponent.
     */
    @Override
    public void inject(Interactor interactor) {
        PaymentOptionSelectorInteractor target = (PaymentOptionSelectorInteractor) interactor;
        target.presenter = presenter;
        // Read through the same dependency method that the getPlaceRepository accessor calls.
        AlertDialogFactory alertManager = dependency.getPlaceRepository();
        Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
        target.alertManager = alertManager;
        PaymentOptionSelectorInteractor.PaymentOptionSelectorListener listener = dependency.getInteractorListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        target.listener = listener;
        // The interactor's apiOnError comes from dependency.getLocationPolicy, the call the
        // getLocationPolicy accessor also makes.
        ThrowableCallback apiOnError = dependency.getLocationPolicy();
        Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
        target.apiOnError = apiOnError;
        // The only interactor field looked up on rootComponent rather than dependency.
        RideContext apiController = rootComponent.getRideContext();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        target.apiController = apiController;
        // Like presenter, initParams is set without a null check, so a null passed to the
        // constructor reaches the interactor as is.
        target.initParams = initParams;
        // only checked, the session itself is not injected
        Preconditions.checkNotNull(rootComponent.getPreferencesStore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Activity getActivity() {
        Activity activity = dependency.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public PaymentOptionSelectorRouter getRouter() {
        // The first call runs SelectorRouterProvider, which needs this component, the view and the
        // interactor all non-null; later calls return the same router.
        return routerProvider.get();
    }

    /**
     * Returns the cached PaymentProfileListener, typed as the verification presenter's listener
     * that it implements.
     */
    public BusinessPaymentProfileVerificationPresenter.Listener profileSelectorListener() {
        return profileListenerProvider.get();
    }

    /** The business verification reports to profileSelectorListener(). */
    @Override
    public BusinessPaymentProfileVerificationPresenter.Listener getListener5() {
        return profileSelectorListener();
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = dependency.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public void injectSelectorListener(PaymentOptionSelectorPresenter target) {
        ((PaymentOptionSelectorPresenter) target).initParams = initParams;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource client = dependency.getImageLoader();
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
    public Context getContext() {
        Context context = dependency.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder repository = dependency.getRouteSource();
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
        // Also the source for the interactor's alertManager in inject.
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

    /**
     * Returns the cached SelectionEventHandler typed as the option list's listener, which it
     * implements.
     */
    public PaymentOptionListInteractor.Listener paymentOptionListListener() {
        return selectionEventHandlerProvider.get();
    }

    /** The option list reports to paymentOptionListListener(). */
    @Override
    public PaymentOptionListInteractor.Listener getListener() {
        return paymentOptionListListener();
    }
}

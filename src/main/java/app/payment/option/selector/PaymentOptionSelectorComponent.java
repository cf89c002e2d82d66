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
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter;
import payment.option.list.PaymentOptionListInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Wires the payment option selector. Unlike the list, the presenter is passed in by the caller
 * rather than built here. The router and both listeners are cached once per component, and the
 * other accessors forward to dependency on every call.
 */
public final class PaymentOptionSelectorComponent implements PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent {
    public final PaymentOptionSelectorPresenter presenter;
    public final PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency dependency;
    public final AppComponent rootComponent;
    public final PaymentOptionSelectorBuilder.InitParams initParams;
    public Provider<PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent> componentProvider;
    public Provider<PaymentOptionSelectorView> viewProvider;
    public Provider<PaymentOptionSelectorInteractor> interactorProvider;
    public Provider<PaymentOptionSelectorRouter> routerProvider;
    public Provider<PaymentOptionSelectorInteractor.SelectionEventHandler> selectionEventHandlerProvider;
    public Provider<PaymentOptionSelectorInteractor.PaymentProfileListener> profileListenerProvider;

    public PaymentOptionSelectorComponent(AppComponent rootComponent, PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency dependency, PaymentOptionSelectorInteractor interactor, PaymentOptionSelectorPresenter presenter, PaymentOptionSelectorView view, PaymentOptionSelectorBuilder.InitParams initParams) {
        this.presenter = presenter;
        this.dependency = dependency;
        this.rootComponent = rootComponent;
        this.initParams = initParams;
        // The router is given this component. Passing this before the constructor ends works
        // because the provider is read only on routerProvider.get().
        componentProvider = InstanceFactory.create(this);
        viewProvider = InstanceFactory.create(view);
        interactorProvider = InstanceFactory.create(interactor);
        // The three providers above must be assigned before the factories capture them. Arguments
        // go in the order component, view, interactor, matching the SelectorRouterProvider
        // constructor.
        routerProvider = DoubleCheck.provider(new SelectorRouterProvider(componentProvider, viewProvider, interactorProvider));
        // The handler built here backs getListener(), and the listener on the next
        // line backs getListener5(). Each is one inner object of the interactor.
        selectionEventHandlerProvider = DoubleCheck.provider(new SelectorListenerProvider(interactorProvider));
        profileListenerProvider = DoubleCheck.provider(new SelectorActionProvider(interactorProvider));
    }

    /**
     * Fills the fields of the interactor handed in. Any other type fails the cast with
     * ClassCastException. The repository comes from rootComponent, the rest from dependency.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        PaymentOptionSelectorInteractor target = (PaymentOptionSelectorInteractor) interactor;
        // This is the presenter given to the constructor, not a cached or newly built one.
        target.presenter = presenter;
        target.loadingViewController = getCameraController();
        target.alertManager = getPlaceRepository();
        PaymentOptionSelectorInteractor.PaymentOptionSelectorListener listener = dependency.getInteractorListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        target.listener = listener;
        target.apiOnError = getLocationPolicy();
        RideContext apiController = rootComponent.getRiderRepository();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        target.apiController = apiController;
        target.initParams = initParams;
    }

    /**
     * Sets only initParams. A target that is not a PaymentOptionSelectorPresenter fails the cast
     * with ClassCastException.
     */
    @Override
    public void injectSelectorListener(PaymentOptionSelectorPresenter target) {
        target.setInitParams(initParams);
    }

    @Override
    public PaymentOptionSelectorRouter getRouter() {
        return routerProvider.get();
    }

    @Override
    public PaymentOptionListInteractor.Listener getListener() {
        // Returns the cached SelectionEventHandler, so every caller gets the same handler bound to
        // this component's interactor.
        return selectionEventHandlerProvider.get();
    }

    @Override
    public BusinessPaymentProfileVerificationPresenter.Listener getListener5() {
        return profileListenerProvider.get();
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator value = dependency.getMarkerStyle();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public LoadingController getCameraController() {
        LoadingController value = dependency.getCameraController();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract value = dependency.getStateHolder();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory value = dependency.getPlaceRepository();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder value = dependency.getRouteSource();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback value = dependency.getLocationPolicy();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver value = dependency.getTrackingRegistry();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper value = dependency.getSettings();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef value = dependency.getSessionManager();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public Callback getPreferences() {
        Callback value = dependency.getPreferences();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider value = dependency.getNotificationRouter();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource value = dependency.getImageLoader();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher value = dependency.getDeviceInfo();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public Context getContext() {
        Context value = dependency.getContext();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public Activity getActivity() {
        Activity value = dependency.getActivity();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester value = dependency.getNavigator();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> value = dependency.getEventStream();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }

}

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
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView;

import payment.option.list.PaymentOptionListInteractor;

/**
 * Wires the payment option selector (it stands in for PaymentOptionSelectorComponent, which was written against
 * another dependency graph). The interactor, presenter and view are the ones the builder passes; the router and both
 * listeners are made once per component. Every other getter forwards to dependency and rejects a null result.
 */
public final class PaymentOptionSelectorComponentImpl implements PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent {
    public final AppComponent appComponent;
    public final PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency dependency;
    public final PaymentOptionSelectorPresenter presenter;
    public final PaymentOptionSelectorBuilder.InitParams initParams;
    public Provider<PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent> componentProvider;
    public Provider<PaymentOptionSelectorView> viewProvider;
    public Provider<PaymentOptionSelectorInteractor> interactorProvider;
    public Provider<PaymentOptionSelectorRouter> routerProvider;
    public Provider<PaymentOptionSelectorInteractor.SelectionEventHandler> selectionEventHandlerProvider;
    public Provider<PaymentOptionSelectorInteractor.PaymentProfileListener> profileListenerProvider;

    @SuppressWarnings("unchecked")
    public PaymentOptionSelectorComponentImpl(AppComponent appComponent, PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency dependency, PaymentOptionSelectorInteractor interactor, PaymentOptionSelectorPresenter presenter, PaymentOptionSelectorView view, PaymentOptionSelectorBuilder.InitParams initParams) {
        this.appComponent = appComponent;
        this.dependency = dependency;
        this.presenter = presenter;
        this.initParams = initParams;
        // The three providers below must be assigned before the factories capture them.
        componentProvider = InstanceFactory.create(this);
        viewProvider = InstanceFactory.create(view);
        interactorProvider = InstanceFactory.create(interactor);
        routerProvider = DoubleCheck.provider(new SelectorRouterProvider(componentProvider, viewProvider, interactorProvider));
        selectionEventHandlerProvider = DoubleCheck.provider(new SelectorListenerProvider(interactorProvider));
        profileListenerProvider = DoubleCheck.provider(new SelectorActionProvider(interactorProvider));
    }

    /** Fills the selector interactor; another interactor type fails the cast. */
    @Override
    public void inject(Interactor interactor) {
        PaymentOptionSelectorInteractor target = (PaymentOptionSelectorInteractor) interactor;
        target.presenter = presenter;
        AlertDialogFactory alertDialogFactory = dependency.getPlaceRepository();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        target.alertManager = alertDialogFactory;
        PaymentOptionSelectorInteractor.PaymentOptionSelectorListener listener = dependency.getInteractorListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        target.listener = listener;
        ThrowableCallback apiErrorHandler = dependency.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        target.apiOnError = apiErrorHandler;
        RideContext rideContext = appComponent.getRideContext();
        Preconditions.checkNotNull(rideContext, "Cannot return null from a non-@Nullable component method");
        target.apiController = rideContext;
        target.initParams = initParams;
    }

    /** Sets only the presenter's initParams. */
    @Override
    public void injectSelectorListener(PaymentOptionSelectorPresenter presenter) {
        presenter.setInitParams(initParams);
    }

    @Override
    public PaymentOptionSelectorRouter getRouter() {
        return routerProvider.get();
    }

    /** The option list reports to the interactor's SelectionEventHandler. */
    @Override
    public PaymentOptionListInteractor.Listener getListener() {
        return selectionEventHandlerProvider.get();
    }

    /** The business verification reports to the interactor's PaymentProfileListener. */
    @Override
    public BusinessPaymentProfileVerificationPresenter.Listener getListener5() {
        return profileListenerProvider.get();
    }

    @Override
    public Activity getActivity() {
        return Preconditions.checkNotNull(dependency.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(dependency.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        return Preconditions.checkNotNull(dependency.getTrackingRegistry(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityResultHelper getSettings() {
        return Preconditions.checkNotNull(dependency.getSettings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityRef getSessionManager() {
        return Preconditions.checkNotNull(dependency.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Callback getPreferences() {
        return Preconditions.checkNotNull(dependency.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        return Preconditions.checkNotNull(dependency.getNotificationRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        return Preconditions.checkNotNull(dependency.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        return Preconditions.checkNotNull(dependency.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PermissionRequester getNavigator() {
        return Preconditions.checkNotNull(dependency.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<ActivityCallbackEvent> getEventStream() {
        return Preconditions.checkNotNull(dependency.getEventStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        return Preconditions.checkNotNull(dependency.getPlaceRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        return Preconditions.checkNotNull(dependency.getRouteSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        return Preconditions.checkNotNull(dependency.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackNavigator getMarkerStyle() {
        return Preconditions.checkNotNull(dependency.getMarkerStyle(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LoadingController getCameraController() {
        return Preconditions.checkNotNull(dependency.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackContract getStateHolder() {
        return Preconditions.checkNotNull(dependency.getStateHolder(), "Cannot return null from a non-@Nullable component method");
    }
}

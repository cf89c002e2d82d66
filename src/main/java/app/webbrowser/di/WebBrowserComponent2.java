/*
 * Assembles the web browser screen's object graph by hand with Dagger's runtime helpers.
 * InstanceFactory wraps objects the builder already made, and DoubleCheck turns each factory into
 * a provider that creates its result on the first get and returns that same instance afterwards.
 * WebBrowserBuilder constructs this component, calls injectView and injectBrowserPresenter, and
 * then reads routerProvider. inject fills the interactor's fields when it is handed that
 * interactor. The parent-backed getters recheck each value with Preconditions.checkNotNull, so a
 * null from the parent fails with a NullPointerException right at the call.
 */
package app.webbrowser.di;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.countrycode.selector.CountryCodeSelectorInteractor;
import app.coupon.management.CouponManagementPresenter;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.option.selector.PaymentOptionSelectorInteractor;
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.welnelia.WelneLiaInteractor;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter;
import kr.co.talvatix.tada.rider.root.web.WebBrowserView;

/**
 * Wires the web browser screen (it stands in for WebBrowserComponentImpl, which was written against another
 * dependency graph). The interactor, presenter, view and params are the ones the builder passes; the router and the
 * five listeners handed to the child screens are made once per component, each listener an inner instance of this
 * screen's interactor, so the children report back to it. Every other getter forwards to the parent and rejects a
 * null result.
 */
public final class WebBrowserComponent2 implements WebBrowserBuilder.WebBrowserComponent {
    /**
     * Supplies riderRepository, jsonSerializer and preferencesStore, and is read only by inject
     * and injectView.
     */
    public final AppComponent appComponent;
    /**
     * Each forwarding getter reads the parent again on every call, so no parent value is cached
     * here.
     */
    public final WebBrowserBuilder.WebBrowserDependency dependency;
    /**
     * Built by WebBrowserBuilder on the interactor's subjects, and handed to the interactor by
     * inject.
     */
    public final WebBrowserPresenter2 presenter;
    /**
     * The same params go to the interactor in inject and to the presenter in
     * injectBrowserPresenter.
     */
    public final WebBrowserBuilder.InitParams params;
    /**
     * Wraps this component itself, so the router factory can receive it as a provider.
     */
    public Provider<WebBrowserBuilder.WebBrowserComponent> componentProvider;
    public Provider<WebBrowserView> viewProvider;
    /**
     * Always returns the one interactor the builder passed in. Every listener factory reads the
     * interactor through this provider.
     */
    public Provider<WebBrowserPresenter> interactorProvider;
    /**
     * WebBrowserBuilder.build returns the router this provider makes on its first get.
     */
    public Provider<WebBrowserRouter> routerProvider;
    /**
     * Each listener provider builds its listener only when a child first asks for it, then keeps
     * it, so repeated lookups return one listener.
     */
    public Provider<CouponManagementPresenter.CouponListener> couponManagementListenerProvider;
    public Provider<WebBrowserPresenter.WelneLiaListener> welneLiaListenerProvider;
    public Provider<PaymentOptionSelectorInteractor.PaymentOptionSelectorListener> paymentOptionSelectorListenerProvider;
    public Provider<CountryCodeSelectorInteractor.SelectionListener> countryCodeSelectorListenerProvider;
    public Provider<BusinessPaymentProfileVerificationPresenter.Listener> businessPaymentProfileVerificationListenerProvider;

    @SuppressWarnings("unchecked")
    public WebBrowserComponent2(AppComponent appComponent, WebBrowserBuilder.WebBrowserDependency dependency,
            WebBrowserPresenter interactor, WebBrowserPresenter2 presenter, WebBrowserView view,
            WebBrowserBuilder.InitParams params) {
        this.appComponent = appComponent;
        this.dependency = dependency;
        this.presenter = presenter;
        this.params = params;
        // The component, view and interactor providers must be assigned before the factories capture them.
        componentProvider = InstanceFactory.create(this);
        viewProvider = InstanceFactory.create(view);
        interactorProvider = InstanceFactory.create(interactor);
        // Nothing is built here, because DoubleCheck only wraps the factory. The router is made on
        // the first routerProvider.get().
        routerProvider = DoubleCheck.provider(new WebBrowserRouterFactory(componentProvider, viewProvider, interactorProvider));
        couponManagementListenerProvider = DoubleCheck.provider(new CouponManagementListenerFactory(interactorProvider));
        // The WelneLia listener comes from WebBrowserInteractorFactory, which, like the other
        // listener factories, reads only the interactor provider.
        welneLiaListenerProvider = DoubleCheck.provider(new WebBrowserInteractorFactory(interactorProvider));
        paymentOptionSelectorListenerProvider = DoubleCheck.provider(new PaymentOptionSelectorListenerFactory(interactorProvider));
        countryCodeSelectorListenerProvider = DoubleCheck.provider(new CountryCodeSelectorListenerFactory(interactorProvider));
        businessPaymentProfileVerificationListenerProvider =
                DoubleCheck.provider(new BusinessPaymentProfileVerificationListenerFactory(interactorProvider));
    }

    /** Fills the web browser interactor; another interactor type fails the cast. */
    @Override
    public void inject(Interactor<?, ?> interactor) {
        WebBrowserPresenter target = (WebBrowserPresenter) interactor;
        // Assigned directly as a field, unlike every other value here, which goes through a
        // setter.
        target.presenter = presenter;
        // The loading controller comes from the parent's getCameraController and the alert manager
        // from getPlaceRepository. These are the same parent getters this component forwards
        // below.
        target.setLoadingViewController(Preconditions.checkNotNull(dependency.getCameraController(),
                "Cannot return null from a non-@Nullable component method"));
        target.setAlertManager(Preconditions.checkNotNull(dependency.getPlaceRepository(),
                "Cannot return null from a non-@Nullable component method"));
        // Repository, JSON serializer and preferences come from the app-wide component, not from
        // the parent.
        target.setApiController(Preconditions.checkNotNull(appComponent.riderRepository(),
                "Cannot return null from a non-@Nullable component method"));
        target.setApiOnError(Preconditions.checkNotNull(dependency.getLocationPolicy(),
                "Cannot return null from a non-@Nullable component method"));
        target.setContext(Preconditions.checkNotNull(dependency.getContext(),
                "Cannot return null from a non-@Nullable component method"));
        // The params come from build as a non-null Kotlin value, so they are not checked.
        target.setInitParams(params);
        // The same parent value that getEximbayListener returns.
        target.setListener(Preconditions.checkNotNull(dependency.getEximbayListener(),
                "Cannot return null from a non-@Nullable component method"));
        target.setMoshi(Preconditions.checkNotNull(appComponent.jsonSerializer(),
                "Cannot return null from a non-@Nullable component method"));
        target.setPrefs(Preconditions.checkNotNull(appComponent.preferencesStore(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /** Fills the view's fields; the alert factory and repository are the ones the interactor gets. */
    public void injectView(WebBrowserView view) {
        // The keyboard height, permission and activity-starting helpers come from
        // getNotificationRouter, getNavigator and getSettings in turn.
        view.setKeyboardHeightDetector(Preconditions.checkNotNull(dependency.getNotificationRouter(),
                "Cannot return null from a non-@Nullable component method"));
        view.setPermissionDispatcher(Preconditions.checkNotNull(dependency.getNavigator(),
                "Cannot return null from a non-@Nullable component method"));
        view.setRxActivityStarter(Preconditions.checkNotNull(dependency.getSettings(),
                "Cannot return null from a non-@Nullable component method"));
        view.setAlertManager(Preconditions.checkNotNull(dependency.getPlaceRepository(),
                "Cannot return null from a non-@Nullable component method"));
        view.setApiController(Preconditions.checkNotNull(appComponent.riderRepository(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /** The presenter gets the same params as the interactor. */
    public void injectBrowserPresenter(WebBrowserPresenter2 target) {
        // Only the params are set here; the presenter received the interactor's subjects when it
        // was constructed.
        target.setParams(params);
    }

    /**
     * Checked here as well as in inject, so a null listener fails whichever of the two runs first.
     */
    @Override
    public WebBrowserPresenter.EximbayListener getEximbayListener() {
        return Preconditions.checkNotNull(dependency.getEximbayListener(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * From here to getListener5, each child getter returns the single listener its provider made
     * on the first call.
     */
    @Override
    public CouponManagementPresenter.CouponListener getGetInteractorBuilder() {
        return couponManagementListenerProvider.get();
    }

    /**
     * Declared as a WelneLiaInteractor.Listener, while the provider field holds a
     * WebBrowserPresenter.WelneLiaListener.
     */
    @Override
    public WelneLiaInteractor.Listener getListener() {
        return welneLiaListenerProvider.get();
    }

    @Override
    public CountryCodeSelectorInteractor.SelectionListener getListenerBuilder() {
        // A country code selector child receives this listener.
        return countryCodeSelectorListenerProvider.get();
    }

    @Override
    public PaymentOptionSelectorInteractor.PaymentOptionSelectorListener getInteractorListener() {
        // A payment option selector child receives this listener.
        return paymentOptionSelectorListenerProvider.get();
    }

    @Override
    public BusinessPaymentProfileVerificationPresenter.Listener getListener5() {
        // A business payment profile verification child receives this listener.
        return businessPaymentProfileVerificationListenerProvider.get();
    }

    /**
     * From here on, each getter forwards one parent value. If the parent returns null, it throws a
     * NullPointerException with the message shown.
     */
    @Override
    public Activity getActivity() {
        return Preconditions.checkNotNull(dependency.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(dependency.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's SettingsResolver under this getter name.
     */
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

    /**
     * Returns the parent's Callback, read through getPreferences.
     */
    @Override
    public Callback getPreferences() {
        return Preconditions.checkNotNull(dependency.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        return Preconditions.checkNotNull(dependency.getNotificationRouter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's LifecycleEventSource, read through getImageLoader.
     */
    @Override
    public LifecycleEventSource getImageLoader() {
        return Preconditions.checkNotNull(dependency.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's ViewDetacher, read through getDeviceInfo.
     */
    @Override
    public ViewDetacher getDeviceInfo() {
        return Preconditions.checkNotNull(dependency.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PermissionRequester getNavigator() {
        return Preconditions.checkNotNull(dependency.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Forwards the parent's stream object itself; no subscription is made here.
     */
    @Override
    public Observable<ActivityCallbackEvent> getEventStream() {
        return Preconditions.checkNotNull(dependency.getEventStream(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same AlertDialogFactory the injection methods give to the interactor and to the view.
     */
    @Override
    public AlertDialogFactory getPlaceRepository() {
        return Preconditions.checkNotNull(dependency.getPlaceRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        return Preconditions.checkNotNull(dependency.getRouteSource(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The ThrowableCallback that inject sets as the interactor's error handler.
     */
    @Override
    public ThrowableCallback getLocationPolicy() {
        return Preconditions.checkNotNull(dependency.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackNavigator getMarkerStyle() {
        return Preconditions.checkNotNull(dependency.getMarkerStyle(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The LoadingController that inject sets as the interactor's loading view controller.
     */
    @Override
    public LoadingController getCameraController() {
        return Preconditions.checkNotNull(dependency.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The last parent-backed getter, returning the ScreenStackContract from getStateHolder.
     */
    @Override
    public ScreenStackContract getStateHolder() {
        return Preconditions.checkNotNull(dependency.getStateHolder(), "Cannot return null from a non-@Nullable component method");
    }
}

package app.cab.confirm.di;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.location.settings.SettingsResolver;
import app.ui.Callback;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.mobile.ride.core.rider.ApiErrorHandler;
import app.mobile.ride.core.rider.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.api.RiderState;
import app.alert.AlertDialogFactory;
import app.di.session.RideAnalytics;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import dialogform.DialogFormListener;
import app.mobile.ride.core.rider.root.main.cab.request.confirm.ConfirmBuilder.CabComponent;
import app.mobile.ride.core.rider.root.main.cab.request.confirm.ConfirmBuilder.InteractorListener;
import app.mobile.ride.core.rider.root.main.cab.request.confirm.ConfirmBuilder.ParentComponent;
import app.cab.confirm.di.ConfirmPresenter.Listener;
import app.mobile.ride.core.rider.root.main.cab.request.confirm.schedule.timepicker.ScheduledTimePickerListener;
import app.mobile.ride.core.rider.root.main.coupon.management.callback.CouponListener;
import app.payment.option.selector.PaymentOptionSelectorListener;
import app.mobile.ride.core.rider.root.main.payment.profile.verify.business.BusinessVerificationListener;
import app.rider.screenstack.v2.ScreenStackNavigator;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView;

/**
 * Component for the confirm screen. Five presenter listeners are exposed through providers built
 * in the constructor. All other services are fetched from parentComponent or appModule on each
 * call.
 */
public final class ConfirmComponentImpl implements CabComponent {
    public Provider<ConfirmRouter> routerProvider;
    public Provider<ConfirmView> viewProvider;
    public final InteractorListener viewModule;
    public Provider<ConfirmPresenter> interactorProvider;
    public Provider<PaymentOptionSelectorListener> presenterProvider;
    public Provider<DialogFormListener> stateProvider;
    public final AppComponent appModule;
    public Provider<CouponListener> cabProvider;
    public Provider<BusinessVerificationListener> mapProvider;
    public final ParentComponent parentComponent;
    public Provider<ScheduledTimePickerListener> sheetProvider;
    public Provider<CabComponent> componentProvider;
    public final ConfirmUserContext userSession;

    public ConfirmComponentImpl(AppComponent screenContainerComponent, ParentComponent parentComponent, ConfirmPresenter confirmPresenter, ConfirmUserContext confirmUserContext, ConfirmView confirmView, InteractorListener interactorListener, Builder builder) {
        this.userSession = confirmUserContext;
        this.parentComponent = parentComponent;
        this.viewModule = interactorListener;
        this.appModule = screenContainerComponent;
        // componentProvider, viewProvider and interactorProvider must be assigned before the
        // factories that take them. Each factory copies the provider when it is constructed, so a
        // later assignment would leave it holding null. Wrapping this here hands the router
        // factory a component whose constructor has not finished.
        this.componentProvider = InstanceFactory.a(this);
        this.viewProvider = InstanceFactory.a(confirmView);
        this.interactorProvider = InstanceFactory.a(confirmPresenter);
        this.routerProvider = DoubleCheck.b(new ConfirmRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
        // Provider-to-listener map: presenterProvider gives PaymentOptionSelectorListener via
        // ConfirmInteractorFactory. stateProvider gives the BizReasonListener as
        // DialogFormListener. cabProvider gives the CouponCallback as CouponListener. mapProvider
        // gives the PaymentProfileListener as BusinessVerificationListener. sheetProvider gives
        // ScheduledTimePickerListener via ConfirmPresenterFactory. The field names do not follow
        // the listener types.
        this.presenterProvider = DoubleCheck.b(new ConfirmInteractorFactory(this.interactorProvider));
        // These InteractorFirst, Second and Third factories are the app.cab.confirm.di classes
        // that take a ConfirmPresenter provider, not the same-named confirm-origin ones.
        this.stateProvider = DoubleCheck.b(new InteractorFirstFactory(this.interactorProvider));
        this.cabProvider = DoubleCheck.b(new InteractorThirdFactory(this.interactorProvider));
        this.mapProvider = DoubleCheck.b(new InteractorSecondFactory(this.interactorProvider));
        this.sheetProvider = DoubleCheck.b(new ConfirmPresenterFactory(this.interactorProvider));
    }

    /**
     * Pass-through getter: it asks the parent on each call and keeps nothing, as do the other
     * parent-backed getters here.
     */
    @Override
    public MapLifecycleBinder getMapLifecycleBinder() {
        Object mapLifecycleBinder = this.parentComponent.getMapLifecycleBinder();
        z0.c.a.t.j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return (MapLifecycleBinder) mapLifecycleBinder;
    }

    @Override
    public ScreenStackNavigator getScreenStackNavigator() {
        Object screenStackNavigator = this.parentComponent.getScreenStackNavigator();
        z0.c.a.t.j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackNavigator) screenStackNavigator;
    }

    @Override
    public AlertDialogFactory getAlertDialogFactory() {
        Object alertDialogFactory = this.parentComponent.getAlertDialogFactory();
        z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return (AlertDialogFactory) alertDialogFactory;
    }

    /**
     * CouponListener is the presenter's CouponCallback, reached through cabProvider.
     */
    @Override
    public CouponListener getCouponListener() {
        return (CouponListener) this.cabProvider.get();
    }

    @Override
    public Callback getCallback() {
        Object callback = this.parentComponent.getCallback();
        z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
        return (Callback) callback;
    }

    /**
     * Casts to ConfirmPresenter, so other interactor types throw ClassCastException before any
     * field is set. Fields are filled in the order below, so a getter that throws leaves every
     * later field unset.
     */
    @Override
    public void injectMembers(z0.k.a.a.g interactor) {
        ConfirmPresenter confirmPresenter = (ConfirmPresenter) interactor;
        confirmPresenter.userSession = this.userSession;
        Object loadingController = this.parentComponent.getLoadingController();
        z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.loadingController = (LoadingController) loadingController;
        // viewModule is the constructor's InteractorListener, the same object that
        // injectUserContext stores as the user context's initParams.
        confirmPresenter.viewModule = this.viewModule;
        Object activity = this.parentComponent.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        Object context = this.parentComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.context = (Context) context;
        Object lifecycleEventSource = this.parentComponent.getLifecycleEventSource();
        z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.lifecycleEventSource = (LifecycleEventSource) lifecycleEventSource;
        Object riderState = this.appModule.getRiderState();
        z0.c.a.t.j.J(riderState, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.riderState = (RiderState) riderState;
        Object mapPointerListener = this.parentComponent.getMapPointerListener();
        z0.c.a.t.j.J(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.mapPointerListener = (MapPointerListener) mapPointerListener;
        Object activityRef = this.parentComponent.getActivityRef();
        z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
        Object riderRepository = this.appModule.getRiderRepository();
        z0.c.a.t.j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.riderRepository = (RiderRepository) riderRepository;
        Object apiErrorHandler = this.parentComponent.getApiErrorHandler();
        z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.apiErrorHandler = (ApiErrorHandler) apiErrorHandler;
        // The presenter's listener comes from getConfirmInteractorDependency on the parent.
        Object listener = this.parentComponent.getConfirmInteractorDependency();
        z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.listener = (Listener) listener;
        Object deviceInfo = this.appModule.getDeviceInfo();
        z0.c.a.t.j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
        Object rideAnalytics = this.appModule.getRideAnalytics();
        z0.c.a.t.j.J(rideAnalytics, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.rideAnalytics = (RideAnalytics) rideAnalytics;
        Object alertDialogFactory = this.parentComponent.getAlertDialogFactory();
        z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        // alertDialogFactory shares its source with getAlertDialogFactory and with the view's
        // alertManager set in injectView.
        confirmPresenter.alertDialogFactory = (AlertDialogFactory) alertDialogFactory;
        Object boolCombiner = this.parentComponent.getBoolCombiner();
        z0.c.a.t.j.J(boolCombiner, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.boolCombiner = (BoolCombiner) boolCombiner;
        Object locationRepository = this.appModule.getLocationRepository();
        z0.c.a.t.j.J(locationRepository, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.locationRepository = (LocationRepository) locationRepository;
        Object sensorSource = this.appModule.getSensorSource();
        z0.c.a.t.j.J(sensorSource, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.sensorSource = (SensorSource) sensorSource;
    }

    /**
     * DialogFormListener is the presenter's BizReasonListener, reached through stateProvider.
     */
    @Override
    public DialogFormListener getDialogFormListener() {
        return (DialogFormListener) this.stateProvider.get();
    }

    @Override
    public Activity getActivity() {
        Object activity = this.parentComponent.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        return (Activity) activity;
    }

    /**
     * BusinessVerificationListener is the presenter's PaymentProfileListener, reached through
     * mapProvider.
     */
    @Override
    public BusinessVerificationListener getBusinessVerificationListener() {
        return (BusinessVerificationListener) this.mapProvider.get();
    }

    @Override
    public ApiErrorHandler getApiErrorHandler() {
        Object apiErrorHandler = this.parentComponent.getApiErrorHandler();
        z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return (ApiErrorHandler) apiErrorHandler;
    }

    /**
     * ScheduledTimePickerListener comes from ConfirmPresenterFactory through sheetProvider.
     */
    @Override
    public ScheduledTimePickerListener getScheduledTimePickerListener() {
        return (ScheduledTimePickerListener) this.sheetProvider.get();
    }

    /**
     * Takes any View but casts it to ConfirmView, so other views throw ClassCastException. Only
     * alertManager is set.
     */
    public void injectView(View view) {
        ConfirmView confirmView = (ConfirmView) view;
        Object alertDialogFactory = this.parentComponent.getAlertDialogFactory();
        z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        confirmView.alertManager = (AlertDialogFactory) alertDialogFactory;
    }

    /**
     * Casts to ConfirmUserContext. initParams is set before the parent is asked for the context,
     * so it is already in place if that call throws.
     */
    public void injectUserContext(Object obj) {
        ConfirmUserContext confirmUserContext = (ConfirmUserContext) obj;
        confirmUserContext.initParams = this.viewModule;
        Object context = this.parentComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        confirmUserContext.context = (Context) context;
    }

    @Override
    public SettingsResolver getSettingsResolver() {
        Object settingsResolver = this.parentComponent.getSettingsResolver();
        z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return (SettingsResolver) settingsResolver;
    }

    @Override
    public LoadingController getLoadingController() {
        Object loadingController = this.parentComponent.getLoadingController();
        z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        return (LoadingController) loadingController;
    }

    @Override
    public Context getContext() {
        Object context = this.parentComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        return (Context) context;
    }

    @Override
    public ViewDetacher getViewDetacher() {
        Object viewDetacher = this.parentComponent.getViewDetacher();
        z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return (ViewDetacher) viewDetacher;
    }

    @Override
    public io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> getEventStream() {
        Object eventStream = this.parentComponent.getEventStream();
        z0.c.a.t.j.J(eventStream, "Cannot return null from a non-@Nullable component method");
        return (io.reactivex.rxjava3.core.o) eventStream;
    }

    @Override
    public ScreenStackContract getScreenStackContract() {
        Object screenStackContract = this.parentComponent.getScreenStackContract();
        z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackContract) screenStackContract;
    }

    @Override
    public LifecycleEventSource getLifecycleEventSource() {
        Object lifecycleEventSource = this.parentComponent.getLifecycleEventSource();
        z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return (LifecycleEventSource) lifecycleEventSource;
    }

    /**
     * PaymentOptionSelectorListener comes from ConfirmInteractorFactory through presenterProvider.
     */
    @Override
    public PaymentOptionSelectorListener getPaymentOptionSelectorListener() {
        return (PaymentOptionSelectorListener) this.presenterProvider.get();
    }

    @Override
    public PermissionRequester getPermissionRequester() {
        Object permissionRequester = this.parentComponent.getPermissionRequester();
        z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return (PermissionRequester) permissionRequester;
    }

    @Override
    public ActivityResultHelper getActivityResultHelper() {
        Object activityResultHelper = this.parentComponent.getActivityResultHelper();
        z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return (ActivityResultHelper) activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getKeyboardHeightProvider() {
        Object keyboardHeightProvider = this.parentComponent.getKeyboardHeightProvider();
        z0.c.a.t.j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return (KeyboardHeightProvider) keyboardHeightProvider;
    }

    @Override
    public ActivityRef getActivityRef() {
        Object activityRef = this.parentComponent.getActivityRef();
        z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
        return (ActivityRef) activityRef;
    }
}

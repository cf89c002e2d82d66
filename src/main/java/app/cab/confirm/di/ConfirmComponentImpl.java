/*
 * Wires the confirm screen's dependencies. The constructor keeps the parent component, the
 * app-wide component, the presenter, its ConfirmViewPresenter, the view and the InitParams. It
 * then sets up lazy providers for the router and for five listener-typed values, each made by a
 * factory that reads the constructor's presenter. inject, injectView and injectUserContext assign
 * fields of the presenter, the view and the ConfirmViewPresenter directly. Most ConfirmListener
 * getters hand through a parent value and turn a null into a NullPointerException, while the five
 * listener getters return values cached once per component.
 */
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
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.alert.AlertDialogFactory;
import app.di.session.RideAnalytics;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import dialogform.DialogFormListener;
import app.cab.confirm.di.ConfirmViewBuilder.ConfirmListener;
import app.cab.confirm.di.ConfirmViewBuilder.InitParams;
import app.cab.confirm.di.ConfirmViewBuilder.ParentComponent;
import app.cab.confirm.di.ConfirmPresenter.Listener;
import app.mobile.ride.core.rider.root.main.cab.request.confirm.schedule.timepicker.ScheduledTimePickerListener;
import app.mobile.ride.core.rider.root.main.coupon.management.callback.CouponListener;
import app.payment.option.selector.PaymentOptionSelectorListener;
import app.mobile.ride.core.rider.root.main.payment.profile.verify.business.BusinessVerificationListener;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Serves as its own ConfirmListener: it places itself in componentProvider, so the router factory
 * gets this component as the source of the router's dependencies.
 */
public final class ConfirmComponentImpl implements ConfirmListener {
    /**
     * Builds the ConfirmRouter from this component, the view and the presenter on its first get(),
     * and returns that same router afterward.
     */
    public Provider<ConfirmRouter> routerProvider;
    /**
     * Always yields the ConfirmView given to the constructor.
     */
    public Provider<ConfirmView> viewProvider;
    /**
     * inject copies this into the presenter's viewModule and injectUserContext copies it into
     * initParams, so both objects share one InitParams.
     */
    public final InitParams viewModule;
    /**
     * Always yields the constructor's presenter; the router factory and every listener factory
     * read the presenter through it.
     */
    public Provider<ConfirmPresenter> interactorProvider;
    /**
     * Value from ConfirmInteractorFactory, made once and typed as
     * ConfirmPresenter.PaymentOptionListener; getPaymentOptionSelectorListener casts it to
     * PaymentOptionSelectorListener.
     */
    public Provider<ConfirmPresenter.PaymentOptionListener> presenterProvider;
    /**
     * Holds the one BizReasonListener from InteractorFirstFactory, handed out as the
     * DialogFormListener.
     */
    public Provider<DialogFormListener> stateProvider;
    /**
     * App-wide source that, within this class, only inject reads, for five presenter fields; every
     * other value here comes from parentComponent.
     */
    public final AppComponent appModule;
    /**
     * Holds the one CouponCallback from InteractorThirdFactory, returned by getCouponListener.
     */
    public Provider<CouponListener> cabProvider;
    /**
     * Holds the one PaymentProfileListener from InteractorSecondFactory, returned as the
     * BusinessVerificationListener.
     */
    public Provider<BusinessVerificationListener> mapProvider;
    /**
     * Read on each getter and inject call; nothing fetched from it is stored in this component.
     */
    public final ParentComponent parentComponent;
    /**
     * Value from ConfirmPresenterFactory, made once and returned by
     * getScheduledTimePickerListener.
     */
    public Provider<ConfirmPresenter.ScheduledTimeListener> sheetProvider;
    public Provider<ConfirmListener> componentProvider;
    /**
     * The ConfirmViewPresenter from the constructor, assigned to the presenter's userSession by
     * inject without a null check.
     */
    public final ConfirmViewPresenter userSession;

    /**
     * Only stores references and builds providers: DoubleCheck defers each factory to its first
     * get(), so no router or listener exists when the constructor returns.
     */
    public ConfirmComponentImpl(AppComponent screenContainerComponent, ParentComponent parentComponent, ConfirmPresenter confirmPresenter, ConfirmViewPresenter confirmUserContext, ConfirmView confirmView, InitParams interactorListener) {
        this.userSession = confirmUserContext;
        this.parentComponent = parentComponent;
        this.viewModule = interactorListener;
        this.appModule = screenContainerComponent;
        // Exposing this before the constructor ends causes no harm here, since the router factory
        // reads componentProvider only on the first routerProvider.get(), after construction.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(confirmView);
        this.interactorProvider = InstanceFactory.create(confirmPresenter);
        // componentProvider, viewProvider and interactorProvider must be assigned above this line:
        // the factory keeps the provider values it is handed, so moving it earlier would capture
        // null.
        this.routerProvider = DoubleCheck.provider(new ConfirmRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
        // Each listener provider is memoized on its own, e.g. the first getCouponListener() call
        // runs InteractorThirdFactory.get() and makes one CouponCallback, and each later call
        // returns that object.
        this.presenterProvider = DoubleCheck.provider(new ConfirmInteractorFactory(this.interactorProvider));
        this.stateProvider = DoubleCheck.provider(new InteractorFirstFactory(this.interactorProvider));
        this.cabProvider = DoubleCheck.provider(new InteractorThirdFactory(this.interactorProvider));
        this.mapProvider = DoubleCheck.provider(new InteractorSecondFactory(this.interactorProvider));
        this.sheetProvider = DoubleCheck.provider(new ConfirmPresenterFactory(this.interactorProvider));
    }

    /**
     * Fetches the parent's MapLifecycleBinder on every call; a null from the parent throws
     * NullPointerException with the message below instead of being returned. The other parent
     * getters in this class follow the same pattern.
     */
    @Override
    public MapLifecycleBinder getMapLifecycleBinder() {
        Object mapLifecycleBinder = this.parentComponent.getMapLifecycleBinder();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return (MapLifecycleBinder) mapLifecycleBinder;
    }

    @Override
    public ScreenStackNavigator getScreenStackNavigator() {
        Object screenStackNavigator = this.parentComponent.getScreenStackNavigator();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackNavigator) screenStackNavigator;
    }

    @Override
    public AlertDialogFactory getAlertDialogFactory() {
        Object alertDialogFactory = this.parentComponent.getAlertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return (AlertDialogFactory) alertDialogFactory;
    }

    /**
     * Returns the cached CouponCallback; the cast to CouponListener throws ClassCastException if
     * the provider holds another type.
     */
    @Override
    public CouponListener getCouponListener() {
        return (CouponListener) this.cabProvider.get();
    }

    @Override
    public Callback getCallback() {
        Object callback = this.parentComponent.getCallback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return (Callback) callback;
    }

    /**
     * Casts the interactor to ConfirmPresenter, throwing ClassCastException for any other type.
     * Each value is null-checked just before its assignment, so a NullPointerException partway
     * through leaves the presenter with only the fields above that point.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        ConfirmPresenter confirmPresenter = (ConfirmPresenter) interactor;
        // userSession and viewModule come from this component's own fields and need no check;
        // every later value is fetched anew from parentComponent or appModule on each inject call.
        confirmPresenter.userSession = this.userSession;
        Object loadingController = this.parentComponent.getLoadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.loadingController = (LoadingController) loadingController;
        confirmPresenter.viewModule = this.viewModule;
        Object activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        Object context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.context = (Context) context;
        Object lifecycleEventSource = this.parentComponent.getLifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.lifecycleEventSource = (LifecycleEventSource) lifecycleEventSource;
        // Rider state is the first of the five values read from appModule; it is stored as a
        // PreferencesStore.
        Object riderState = this.appModule.getRiderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.riderState = (PreferencesStore) riderState;
        Object mapPointerListener = this.parentComponent.getMapPointerListener();
        Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.mapPointerListener = (MapPointerListener) mapPointerListener;
        Object activityRef = this.parentComponent.getActivityRef();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        Object riderRepository = this.appModule.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.riderRepository = (RideContext) riderRepository;
        Object apiErrorHandler = this.parentComponent.getApiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.apiErrorHandler = (ThrowableCallback) apiErrorHandler;
        // The parent's getConfirmInteractorDependency fills the presenter's listener field; the
        // cast throws ClassCastException unless it is a ConfirmPresenter.Listener.
        Object listener = this.parentComponent.getConfirmInteractorDependency();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.listener = (Listener) listener;
        Object deviceInfo = this.parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        Object rideAnalytics = this.appModule.getRideAnalytics();
        Preconditions.checkNotNull(rideAnalytics, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.rideAnalytics = (RideAnalytics) rideAnalytics;
        Object alertDialogFactory = this.parentComponent.getAlertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.alertDialogFactory = (AlertDialogFactory) alertDialogFactory;
        Object boolCombiner = this.parentComponent.getBoolCombiner();
        Preconditions.checkNotNull(boolCombiner, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.boolCombiner = (BoolCombiner) boolCombiner;
        Object locationRepository = this.appModule.getLocationRepository();
        Preconditions.checkNotNull(locationRepository, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.locationRepository = (LocationRepository) locationRepository;
        // Sensor source is set last, so any failure above leaves it unset.
        Object sensorSource = this.appModule.getSensorSource();
        Preconditions.checkNotNull(sensorSource, "Cannot return null from a non-@Nullable component method");
        confirmPresenter.sensorSource = (SensorSource) sensorSource;
    }

    /**
     * Returns the one BizReasonListener from stateProvider; it holds a reference to the
     * constructor's presenter, and repeated calls give the same object.
     */
    @Override
    public DialogFormListener getDialogFormListener() {
        return (DialogFormListener) this.stateProvider.get();
    }

    @Override
    public Activity getActivity() {
        Object activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return (Activity) activity;
    }

    /**
     * Returns the cached PaymentProfileListener, an inner-class instance of the constructor's
     * presenter.
     */
    @Override
    public BusinessVerificationListener getBusinessVerificationListener() {
        return (BusinessVerificationListener) this.mapProvider.get();
    }

    @Override
    public ThrowableCallback getApiErrorHandler() {
        Object apiErrorHandler = this.parentComponent.getApiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return (ThrowableCallback) apiErrorHandler;
    }

    /**
     * The first call runs ConfirmPresenterFactory through sheetProvider; later calls reuse that
     * result.
     */
    @Override
    public ScheduledTimePickerListener getScheduledTimePickerListener() {
        return (ScheduledTimePickerListener) this.sheetProvider.get();
    }

    /**
     * Takes a plain View but casts it to ConfirmView, so another view type throws
     * ClassCastException; only alertManager is set, read from the parent at call time.
     */
    public void injectView(View view) {
        ConfirmView confirmView = (ConfirmView) view;
        Object alertDialogFactory = this.parentComponent.getAlertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        confirmView.alertManager = (AlertDialogFactory) alertDialogFactory;
    }

    /**
     * Casts obj to ConfirmViewPresenter, throwing ClassCastException otherwise. initParams is set
     * before the context check, so a null parent context still leaves initParams assigned.
     */
    public void injectUserContext(Object obj) {
        ConfirmViewPresenter confirmUserContext = (ConfirmViewPresenter) obj;
        confirmUserContext.initParams = this.viewModule;
        Object context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        confirmUserContext.context = (Context) context;
    }

    @Override
    public SettingsResolver getSettingsResolver() {
        Object settingsResolver = this.parentComponent.getSettingsResolver();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return (SettingsResolver) settingsResolver;
    }

    @Override
    public LoadingController getLoadingController() {
        Object loadingController = this.parentComponent.getLoadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return (LoadingController) loadingController;
    }

    /**
     * Reads the same parent Context that inject and injectUserContext store; this getter itself
     * stores nothing.
     */
    @Override
    public Context getContext() {
        Object context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return (Context) context;
    }

    @Override
    public ViewDetacher getViewDetacher() {
        Object viewDetacher = this.parentComponent.getViewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return (ViewDetacher) viewDetacher;
    }

    /**
     * The cast is to the raw Observable, so the element type is unchecked here; a stream of other
     * events would only fail where an item is used as an ActivityCallbackEvent.
     */
    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Object eventStream = this.parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return (Observable) eventStream;
    }

    @Override
    public ScreenStackContract getScreenStackContract() {
        Object screenStackContract = this.parentComponent.getScreenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackContract) screenStackContract;
    }

    @Override
    public LifecycleEventSource getLifecycleEventSource() {
        Object lifecycleEventSource = this.parentComponent.getLifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return (LifecycleEventSource) lifecycleEventSource;
    }

    /**
     * Returns the value cached in presenterProvider, made once by ConfirmInteractorFactory and
     * cast here to PaymentOptionSelectorListener.
     */
    @Override
    public PaymentOptionSelectorListener getPaymentOptionSelectorListener() {
        return (PaymentOptionSelectorListener) this.presenterProvider.get();
    }

    @Override
    public PermissionRequester getPermissionRequester() {
        Object permissionRequester = this.parentComponent.getPermissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return (PermissionRequester) permissionRequester;
    }

    @Override
    public ActivityResultHelper getActivityResultHelper() {
        Object activityResultHelper = this.parentComponent.getActivityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return (ActivityResultHelper) activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getKeyboardHeightProvider() {
        Object keyboardHeightProvider = this.parentComponent.getKeyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return (KeyboardHeightProvider) keyboardHeightProvider;
    }

    @Override
    public ActivityRef getActivityRef() {
        Object activityRef = this.parentComponent.getActivityRef();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return (ActivityRef) activityRef;
    }
}

/*
 * Assembles the dependency graph for the confirm screen by hand. The constructor stores the
 * presenter, the view and the component itself in instance providers. It then builds a router
 * provider and seven listener providers, each a DoubleCheck around a factory that wraps the
 * presenter in one of its inner handler classes, so each listener is created once and then reused.
 * The listener accessors read those cached providers, and every other accessor forwards to the
 * parent Dependencies and rejects a null result. inject fills the presenter's fields from the
 * parent and the app component, and injectPresenterHolder sets the holder's preferences.
 */
package rider.synovia.confirm;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.coupon.management.CouponManagementPresenter;
import app.synovia.request.di.SynoviaRequestInteractor;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.di.session.RideAnalytics;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.menu.vehiclecreator.VehicleCreatorInteractor;
import app.payment.option.selector.PaymentOptionSelectorInteractor;
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.rider.api.ThrowableCallback;
import app.ride.requesttag.TagSelectorInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.vehicle.selector.VehicleSelectorInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dialogform.DialogFormListener;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmRouter;
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class SynoviaConfirmComponent implements SynoviaConfirmViewBuilder.Component {
    /**
     * Hands this component to the router factory; it is assigned in the constructor before
     * routerProvider is built.
     */
    public Provider<SynoviaConfirmViewBuilder.Component> componentProvider;
    /**
     * Supplies the business payment profile verification listener, a VerificationHandler built by
     * PaymentProfileSelectListenerFactory and cached after the first get.
     */
    public Provider<BusinessPaymentProfileVerificationPresenter.Listener> mapperProvider;
    /**
     * Source of screen-level dependencies for every forwarding accessor and most of inject.
     * Nothing read from it is cached, so each read asks the parent again and checks the result for
     * null.
     */
    public final SynoviaConfirmViewBuilder.Dependencies parentComponent;
    public Provider<PaymentOptionSelectorInteractor.PaymentOptionSelectorListener> paymentOptionSelectorListenerProvider;
    public Provider<CouponManagementPresenter.CouponListener> couponListenerProvider;
    public Provider<DialogFormListener> dialogFormListenerProvider;
    public Provider<VehicleSelectorInteractor.Listener> vehicleSelectorListenerProvider;
    /**
     * The ConfirmPresenterHolder given to the constructor; inject assigns this same reference to
     * the presenter's presenterModule field.
     */
    public final ConfirmPresenterHolder presenterModule;
    /**
     * Wraps the presenter passed to the constructor; the router factory and all seven listener
     * factories read it.
     */
    public Provider<SynoviaConfirmPresenter> interactorProvider;
    public Provider<VehicleCreatorInteractor.VehicleCreatedListener> vehicleCreatedListenerProvider;
    public Provider<TagSelectorInteractor.TagSelectorListener> tagSelectorListenerProvider;
    public Provider<SynoviaConfirmRouter> routerProvider;
    public Provider<SynoviaConfirmView> viewProvider;

    /**
     * Holds the SynoviaConfirmInitParams from the constructor; inject copies it into the
     * presenter's initParams field.
     */
    public final SynoviaConfirmInitParams routerModule;

    /**
     * App-wide source for the preferences, ride repository, location, sensor and analytics values
     * used by inject and injectPresenterHolder.
     */
    public final AppComponent appComponent;

    /** Builds the graph directly, with no generated builder. */
    public SynoviaConfirmComponent(AppComponent appComponent, SynoviaConfirmViewBuilder.Dependencies dependencies, SynoviaConfirmPresenter synoviaConfirmPresenter, ConfirmPresenterHolder presenterHolder, SynoviaConfirmView synoviaConfirmView, SynoviaConfirmInitParams initParams) {
        this(appComponent, dependencies, synoviaConfirmPresenter, presenterHolder, synoviaConfirmView, initParams, null);
    }

    public SynoviaConfirmComponent(AppComponent appComponent, SynoviaConfirmViewBuilder.Dependencies dependencies, SynoviaConfirmPresenter synoviaConfirmPresenter, ConfirmPresenterHolder presenterHolder, SynoviaConfirmView synoviaConfirmView, SynoviaConfirmInitParams initParams, SynoviaConfirmComponent$Builder builder) {
        this.presenterModule = presenterHolder;
        this.parentComponent = dependencies;
        this.routerModule = initParams;
        this.appComponent = appComponent;
        // Order matters: componentProvider, viewProvider and interactorProvider are assigned
        // before any factory is built, because each factory copies the Provider reference into a
        // final field when constructed. Passing this here lets the router factory receive the
        // component before construction finishes; the router itself is only built on the first get
        // of routerProvider.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(synoviaConfirmView);
        Provider<SynoviaConfirmPresenter> interactorInstanceProvider = InstanceFactory.create(synoviaConfirmPresenter);
        this.interactorProvider = interactorInstanceProvider;
        // DoubleCheck caches the first result, so every get after the first returns the same
        // router instance.
        this.routerProvider = DoubleCheck.provider(new SynoviaConfirmRouterFactory(this.componentProvider, this.viewProvider, interactorInstanceProvider));
        // Every listener factory gets the same presenter provider, so all seven handlers are inner
        // objects of one presenter, and DoubleCheck makes each accessor return one instance for
        // the component's lifetime.
        this.vehicleCreatedListenerProvider = DoubleCheck.provider(new VehicleSelectedListenerFactory(this.interactorProvider));
        this.paymentOptionSelectorListenerProvider = DoubleCheck.provider(new PaymentOptionSheetListenerFactory(this.interactorProvider));
        this.couponListenerProvider = DoubleCheck.provider(new CouponSelectListenerFactory(this.interactorProvider));
        this.dialogFormListenerProvider = DoubleCheck.provider(new TextInputListenerFactory(this.interactorProvider));
        this.vehicleSelectorListenerProvider = DoubleCheck.provider(new VehicleSelectorListenerFactory(this.interactorProvider));
        this.tagSelectorListenerProvider = DoubleCheck.provider(new TagSelectorListenerFactory(this.interactorProvider));
        this.mapperProvider = DoubleCheck.provider(new PaymentProfileSelectListenerFactory(this.interactorProvider));
    }

    @Override
    public BusinessPaymentProfileVerificationPresenter.Listener businessPaymentProfileVerificationListener() {
        // Returns the cached VerificationHandler held in mapperProvider; the first call creates
        // it.
        return this.mapperProvider.get();
    }

    @Override
    public ThrowableCallback throwableCallback() {
        // Not cached: the parent is asked again on each call, and a null answer throws
        // NullPointerException with the message below instead of returning null.
        ThrowableCallback throwableCallback = this.parentComponent.throwableCallback();
        Preconditions.checkNotNull(throwableCallback, "Cannot return null from a non-@Nullable component method");
        return throwableCallback;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // The cast throws ClassCastException for any Interactor that is not a
        // SynoviaConfirmPresenter, before any field is written.
        SynoviaConfirmPresenter synoviaConfirmPresenter = (SynoviaConfirmPresenter) interactor;
        // presenterModule and initParams are copied without a null check, unlike the values read
        // from the two components.
        synoviaConfirmPresenter.presenterModule = this.presenterModule;
        // Fields are set one by one with a null check after each read. A null dependency therefore
        // throws partway through and leaves only the earlier fields set; for example, a null
        // loadingController fails after presenterModule is already assigned.
        LoadingController loadingController = this.parentComponent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.loadingViewController = loadingController;
        synoviaConfirmPresenter.initParams = this.routerModule;
        Context context = this.parentComponent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.context = context;
        LifecycleEventSource lifecycleEventSource = this.parentComponent.lifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.activityLifecycleProvider = lifecycleEventSource;
        SynoviaConfirmPresenter.Listener listener = this.parentComponent.synoviaConfirmListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.listener = listener;
        // From here the values alternate between the app component (preferences, ride repository,
        // location, sensor, analytics) and the parent (error callback, map listener, GPS stream,
        // dialogs, selected vehicle).
        PreferencesStore riderState = this.appComponent.riderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.prefs = riderState;
        RideContext riderRepository = this.appComponent.riderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.apiController = riderRepository;
        // Same parent call as throwableCallback(); the presenter stores the result as apiOnError.
        ThrowableCallback throwableCallback = this.parentComponent.throwableCallback();
        Preconditions.checkNotNull(throwableCallback, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.apiOnError = throwableCallback;
        MapPointerListener mapPointerListener = this.parentComponent.mapPointerListener();
        Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.map = mapPointerListener;
        BoolCombiner gpsAvailabilityStream = this.parentComponent.gpsAvailabilityStream();
        Preconditions.checkNotNull(gpsAvailabilityStream, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.gpsAvailabilityStream = gpsAvailabilityStream;
        LocationRepository locationRepository = this.appComponent.locationRepository();
        Preconditions.checkNotNull(locationRepository, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.locationController = locationRepository;
        SensorSource sensorSource = this.appComponent.sensorSource();
        Preconditions.checkNotNull(sensorSource, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.sensorController = sensorSource;
        AlertDialogFactory alertDialogFactory = this.parentComponent.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.alertManager = alertDialogFactory;
        RideAnalytics rideAnalytics = this.appComponent.rideAnalytics();
        Preconditions.checkNotNull(rideAnalytics, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.eventLogger = rideAnalytics;
        // Last field assigned. A presenter that gets past this line without an exception has all
        // sixteen fields set.
        SynoviaRequestInteractor.SelectedVehicleStream selectedVehicleStream = this.parentComponent.selectedVehicleStream();
        Preconditions.checkNotNull(selectedVehicleStream, "Cannot return null from a non-@Nullable component method");
        synoviaConfirmPresenter.selectedVehicleStream = selectedVehicleStream;
    }

    @Override
    public ViewDetacher viewDetacher() {
        ViewDetacher viewDetacher = this.parentComponent.viewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public DialogFormListener dialogFormListener() {
        // Returns the BizReasonEditorHandler built by TextInputListenerFactory. The generic
        // Provider inserts a cast to DialogFormListener at this return, so a handler of another
        // type would fail here.
        return this.dialogFormListenerProvider.get();
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator screenStackNavigator() {
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = this.parentComponent.screenStackNavigator();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return screenStackNavigator;
    }

    @Override
    public LifecycleEventSource lifecycleEventSource() {
        // Same parent value that inject stores as activityLifecycleProvider, asked for again on
        // every call.
        LifecycleEventSource lifecycleEventSource = this.parentComponent.lifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public Activity activity() {
        Activity activity = this.parentComponent.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ScreenStackContract screenStackContract() {
        ScreenStackContract screenStackContract = this.parentComponent.screenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public KeyboardHeightProvider keyboardHeightProvider() {
        KeyboardHeightProvider keyboardHeightProvider = this.parentComponent.keyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public AlertDialogFactory alertDialogFactory() {
        // Same parent value that inject stores as alertManager.
        AlertDialogFactory alertDialogFactory = this.parentComponent.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    public void injectPresenterHolder(Object object) {
        // The argument must be a ConfirmPresenterHolder, or the cast throws ClassCastException.
        // Its router field receives the app component's PreferencesStore.
        ConfirmPresenterHolder confirmPresenterHolder = (ConfirmPresenterHolder) object;
        // Only prefs is written; unlike inject, the holder receives nothing from the parent
        // Dependencies.
        PreferencesStore riderState = this.appComponent.riderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        confirmPresenterHolder.prefs = riderState;
    }

    @Override
    public Context context() {
        // Re-read on every call, so it reflects the parent's current answer rather than a copy
        // taken at construction.
        Context context = this.parentComponent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public PermissionRequester permissionRequester() {
        PermissionRequester permissionRequester = this.parentComponent.permissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public TagSelectorInteractor.TagSelectorListener tagSelectorListener() {
        // The first call builds a TagSelectorHandler; later calls return that same object.
        return this.tagSelectorListenerProvider.get();
    }

    @Override
    public LoadingController loadingController() {
        // Same parent value that inject stores as loadingViewController.
        LoadingController loadingController = this.parentComponent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public VehicleSelectorInteractor.Listener vehicleSelectorListener() {
        // Returns the single cached VehicleSelectorHandler for this component.
        return this.vehicleSelectorListenerProvider.get();
    }

    @Override
    public SettingsResolver settingsResolver() {
        SettingsResolver settingsResolver = this.parentComponent.settingsResolver();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents() {
        // The event stream comes from the parent unchanged; this method adds no subscription or
        // operators.
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents = this.parentComponent.lifecycleEvents();
        Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
        return lifecycleEvents;
    }

    @Override
    public ActivityResultHelper activityResultHelper() {
        ActivityResultHelper activityResultHelper = this.parentComponent.activityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public PaymentOptionSelectorInteractor.PaymentOptionSelectorListener paymentOptionSelectorListener() {
        // Cached PaymentOptionsHandler; repeated calls return the same instance.
        return this.paymentOptionSelectorListenerProvider.get();
    }

    @Override
    public ActivityRef activityRef() {
        ActivityRef activityRef = this.parentComponent.activityRef();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public MapLifecycleBinder mapLifecycleBinder() {
        MapLifecycleBinder mapLifecycleBinder = this.parentComponent.mapLifecycleBinder();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public Callback callback() {
        Callback callback = this.parentComponent.callback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public CouponManagementPresenter.CouponListener couponListener() {
        // Cached CouponSelectorHandler from CouponSelectListenerFactory.
        return this.couponListenerProvider.get();
    }

    @Override
    public VehicleCreatorInteractor.VehicleCreatedListener vehicleCreatedListener() {
        // Cached VehicleRegisterHandler, exposed as the vehicle-created listener, while
        // vehicleSelectorListener returns a different handler class.
        return this.vehicleCreatedListenerProvider.get();
    }
}

package app.cab.confirmorigin.di;

import android.app.Activity;
import android.content.Context;

import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.location.settings.SettingsResolver;
import app.ui.Callback;
import app.rx.holders.DataHolder;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.di.VibrationPlayer;
import app.mobile.ride.core.rider.ApiErrorHandler;
import app.mobile.ride.core.rider.AppComponent;
import app.rider.api.RiderRepository;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.mylocation.di.LocationResultListener;
import app.cab.confirmorigin.di.ConfirmOriginBuilder.CabComponent;
import app.cab.confirmorigin.di.ConfirmOriginBuilder.InteractorListener;
import app.cab.confirmorigin.di.ConfirmOriginBuilder.ParentComponent;
import app.cab.confirmorigin.di.ConfirmOriginPresenter.Listener;
import app.rider.main.AddressedLocationStream;
import app.locationeditor.di.LocationEditorListener;
import app.rider.screenstack.v2.ScreenStackNavigator;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import java.util.List;

import kr.co.talvatix.tada.rider.root.main.RouteLocation;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView;

/**
 * Component for the confirm-origin screen. Services are fetched from parentComponent or appModule
 * on every call. The two listener getters instead go through providers built once in the
 * constructor around the single presenter passed in.
 */
public final class ConfirmOriginComponent implements CabComponent {
    public Provider<ConfirmOriginPresenter> interactorProvider;
    public Provider<CabComponent> componentProvider;
    public final InteractorListener viewModule;
    public final DataHolder<List<RouteLocation>> routeLocationsProvider;
    public Provider<LocationResultListener> presenterProvider;
    public final ConfirmOriginUserContext userSession;
    public Provider<LocationEditorListener> stateProvider;
    public Provider<ConfirmOriginView> viewProvider;
    public final AppComponent appModule;
    public Provider<ConfirmOriginRouter> routerProvider;
    public final ParentComponent parentComponent;

    public ConfirmOriginComponent(AppComponent screenContainerComponent, ParentComponent parentComponent, ConfirmOriginPresenter confirmOriginPresenter, ConfirmOriginUserContext confirmOriginUserContext, ConfirmOriginView confirmOriginView, InteractorListener interactorListener, DataHolder dataHolder, Builder builder) {
        this.userSession = confirmOriginUserContext;
        this.parentComponent = parentComponent;
        this.viewModule = interactorListener;
        this.appModule = screenContainerComponent;
        this.routeLocationsProvider = dataHolder;
        // interactorProvider must be assigned before the two listener factories below. Each
        // factory copies the field value when it is constructed, so moving this line down would
        // leave them holding null, and every get() would then throw NullPointerException.
        this.interactorProvider = InstanceFactory.a(confirmOriginPresenter);
        // presenterProvider yields the MapTapListener (InteractorSecondFactory) and stateProvider
        // yields the RouterListener (InteractorFirstFactory). The field names do not follow what
        // they hold.
        this.presenterProvider = DoubleCheck.b(new InteractorSecondFactory(this.interactorProvider));
        this.stateProvider = DoubleCheck.b(new InteractorFirstFactory(this.interactorProvider));
        // The component wraps itself here while its constructor is still running.
        // componentProvider and viewProvider must be set before the router factory line, for the
        // same reason as interactorProvider.
        this.componentProvider = InstanceFactory.a(this);
        this.viewProvider = InstanceFactory.a(confirmOriginView);
        this.routerProvider = DoubleCheck.b(new ConfirmOriginRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
    }

    @Override
    public DataHolder<List<RouteLocation>> getRouteLocations() {
        return this.routeLocationsProvider;
    }

    /**
     * Like the other pass-through getters, this asks the parent on every call and stores nothing.
     * It returns whatever the parent returns at that time.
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

    @Override
    public Callback getCallback() {
        Object callback = this.parentComponent.getCallback();
        z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
        return (Callback) callback;
    }

    /**
     * Accepts any z0.k.a.a.g but casts it to ConfirmOriginPresenter, so any other type throws
     * ClassCastException before a field is set. Fields are filled one at a time in the order
     * below. If a parent getter throws partway, the earlier fields stay set and the later ones
     * stay unset.
     */
    @Override
    public void injectMembers(z0.k.a.a.g interactor) {
        ConfirmOriginPresenter confirmOriginPresenter = (ConfirmOriginPresenter) interactor;
        // userSession and initParams are the constructor's own values, not fetched from a parent.
        confirmOriginPresenter.userSession = this.userSession;
        Object loadingController = this.parentComponent.getLoadingController();
        z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.loadingController = (LoadingController) loadingController;
        // initParams gets the same InteractorListener that injectUserContext stores in the user
        // context's params.
        confirmOriginPresenter.initParams = this.viewModule;
        Object riderRepository = this.appModule.getRiderRepository();
        z0.c.a.t.j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.apiController = (RiderRepository) riderRepository;
        Object apiErrorHandler = this.parentComponent.getApiErrorHandler();
        z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        Object listener = this.parentComponent.getListener();
        z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.listener = (Listener) listener;
        Object mapPointerListener = this.parentComponent.getMapPointerListener();
        z0.c.a.t.j.J(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.map = (MapPointerListener) mapPointerListener;
        Object addressedLocationStream = this.parentComponent.getAddressedLocationStream();
        z0.c.a.t.j.J(addressedLocationStream, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.addressedMyLocationStream = (AddressedLocationStream) addressedLocationStream;
        Object locationController = this.appModule.getLocationRepository();
        z0.c.a.t.j.J(locationController, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.locationController = (LocationRepository) locationController;
        Object sensorController = this.appModule.getSensorSource();
        z0.c.a.t.j.J(sensorController, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.sensorController = (SensorSource) sensorController;
        // gpsAvailabilityStream receives the parent's BoolCombiner, from the same source that
        // getBoolCombiner returns.
        Object gpsAvailabilityStream = this.parentComponent.getBoolCombiner();
        z0.c.a.t.j.J(gpsAvailabilityStream, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.gpsAvailabilityStream = (BoolCombiner) gpsAvailabilityStream;
        // alertManager comes from the same parent call as getAlertDialogFactory.
        Object alertManager = this.parentComponent.getAlertDialogFactory();
        z0.c.a.t.j.J(alertManager, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.alertManager = (AlertDialogFactory) alertManager;
        // hapticFeedbackGenerator holds the app-level VibrationPlayer.
        Object hapticFeedbackGenerator = this.appModule.getVibrationPlayer();
        z0.c.a.t.j.J(hapticFeedbackGenerator, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.hapticFeedbackGenerator = (VibrationPlayer) hapticFeedbackGenerator;
        // The presenter and callers of getRouteLocations work on one holder object.
        confirmOriginPresenter.routeStream = this.routeLocationsProvider;
        Object context = this.parentComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.context = (Context) context;
    }

    @Override
    public Activity getActivity() {
        Object activity = this.parentComponent.getActivity();
        z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
        return (Activity) activity;
    }

    @Override
    public ApiErrorHandler getApiErrorHandler() {
        Object apiErrorHandler = this.parentComponent.getApiErrorHandler();
        z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return (ApiErrorHandler) apiErrorHandler;
    }

    public void injectUserContext(Object obj) {
        ConfirmOriginUserContext confirmOriginUserContext = (ConfirmOriginUserContext) obj;
        Object context = this.parentComponent.getContext();
        z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
        confirmOriginUserContext.context = (Context) context;
        Object params = this.parentComponent.getMapPointerListener();
        z0.c.a.t.j.J(params, "Cannot return null from a non-@Nullable component method");
        confirmOriginUserContext.params = this.viewModule;
    }

    @Override
    public BoolCombiner getBoolCombiner() {
        Object boolCombiner = this.parentComponent.getBoolCombiner();
        z0.c.a.t.j.J(boolCombiner, "Cannot return null from a non-@Nullable component method");
        return (BoolCombiner) boolCombiner;
    }

    @Override
    public SettingsResolver getSettingsResolver() {
        Object settingsResolver = this.parentComponent.getSettingsResolver();
        z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return (SettingsResolver) settingsResolver;
    }

    @Override
    public AddressedLocationStream getAddressedLocationStream() {
        Object addressedLocationStream = this.parentComponent.getAddressedLocationStream();
        z0.c.a.t.j.J(addressedLocationStream, "Cannot return null from a non-@Nullable component method");
        return (AddressedLocationStream) addressedLocationStream;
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

    @Override
    public PermissionRequester getPermissionRequester() {
        Object permissionRequester = this.parentComponent.getPermissionRequester();
        z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return (PermissionRequester) permissionRequester;
    }

    @Override
    public LocationEditorListener getLocationEditorListener() {
        // Backed by the presenter's RouterListener through stateProvider.
        return (LocationEditorListener) this.stateProvider.get();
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
    public LocationResultListener getLocationResultListener() {
        // Backed by the presenter's MapTapListener through presenterProvider.
        return (LocationResultListener) this.presenterProvider.get();
    }

    @Override
    public ActivityRef getActivityRef() {
        Object activityRef = this.parentComponent.getActivityRef();
        z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
        return (ActivityRef) activityRef;
    }
}

/*
 * Wires the origin-confirmation screen. The constructor keeps the parent dependencies, the
 * app-wide component, the presenter, its ConfirmOriginPresenter2, the view, the InitParams and a
 * DataHolder of route locations. It then sets up lazy providers for the router and for two
 * listeners made from the presenter. inject and injectUserContext assign fields of the presenter
 * and the ConfirmOriginPresenter2 directly. Most OriginComponentDependencies getters hand through
 * parent values, null-checked on each call, under names that do not follow the returned type
 * (getRouteSource returns the MapLifecycleBinder). locationsStream, router and the two listener
 * getters return objects this component holds.
 */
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
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.mylocation.di.LocationResultListener;
import app.cab.confirmorigin.di.ConfirmOriginBuilder.OriginComponentDependencies;
import app.cab.confirmorigin.di.ConfirmOriginBuilder.InitParams;
import app.cab.confirmorigin.di.ConfirmOriginBuilder.OriginDependencies;
import app.cab.confirmorigin.di.ConfirmOriginPresenter.Listener;
import app.rider.main.MainViewBuilder.AddressedLocationStream;
import app.locationeditor.di.LocationEditorPresenter.LocationEditorListener;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import java.util.List;

import kr.co.talvatix.tada.rider.root.main.RouteLocation;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Serves as its own OriginComponentDependencies and places itself in componentProvider, which the
 * router factory passes on to the ConfirmOriginRouter.
 */
public final class ConfirmOriginComponent implements OriginComponentDependencies {
    /**
     * Always yields the constructor's presenter; both listener factories and the router factory
     * read it.
     */
    public Provider<ConfirmOriginPresenter> interactorProvider;
    public Provider<OriginComponentDependencies> componentProvider;
    /**
     * Stored as the presenter's initParams by inject and as the ConfirmOriginPresenter2's params
     * by injectUserContext, so both share one InitParams.
     */
    public final InitParams viewModule;
    /**
     * Handed out unchanged by locationsStream and stored as the presenter's routeStream, so both
     * work on one holder.
     */
    public final DataHolder<List<RouteLocation>> routeLocationsProvider;
    /**
     * Holds the one MapTapListener from InteractorSecondFactory, returned by getResultListener.
     */
    public Provider<LocationResultListener> presenterProvider;
    /**
     * The ConfirmOriginPresenter2 from the constructor; inject stores it in the presenter's
     * presenter field.
     */
    public final ConfirmOriginPresenter2 userSession;
    /**
     * Holds the one RouterListener from InteractorFirstFactory, returned by parentListener.
     */
    public Provider<LocationEditorListener> stateProvider;
    public Provider<ConfirmOriginView> viewProvider;
    /**
     * App-wide source that, within this class, only inject reads, for the rider repository,
     * location repository, sensor source and vibration player.
     */
    public final AppComponent appModule;
    /**
     * Builds one ConfirmOriginRouter on its first get(); router() returns that same instance
     * afterward.
     */
    public Provider<ConfirmOriginRouter> routerProvider;
    /**
     * Backs every passthrough getter and most inject values; nothing read from it is kept in this
     * component.
     */
    public final OriginDependencies parentComponent;

    /**
     * The DataHolder parameter is raw, so it is stored as DataHolder<List<RouteLocation>>
     * unchecked; a holder of other items would only fail where an element is used as a
     * RouteLocation.
     */
    public ConfirmOriginComponent(AppComponent screenContainerComponent, OriginDependencies parentComponent, ConfirmOriginPresenter confirmOriginPresenter, ConfirmOriginPresenter2 confirmOriginUserContext, ConfirmOriginView confirmOriginView, InitParams interactorListener, DataHolder dataHolder) {
        this.userSession = confirmOriginUserContext;
        this.parentComponent = parentComponent;
        this.viewModule = interactorListener;
        this.appModule = screenContainerComponent;
        this.routeLocationsProvider = dataHolder;
        // interactorProvider must be set before the two listener providers, and componentProvider
        // and viewProvider before the router provider, because each factory keeps the provider
        // value it is handed; reordering would capture null.
        this.interactorProvider = InstanceFactory.create(confirmOriginPresenter);
        // The two listener providers are memoized separately: the first getResultListener() makes
        // a MapTapListener and the first parentListener() makes a RouterListener, and later calls
        // reuse each.
        this.presenterProvider = DoubleCheck.provider(new InteractorSecondFactory(this.interactorProvider));
        this.stateProvider = DoubleCheck.provider(new InteractorFirstFactory(this.interactorProvider));
        // Exposing this during construction works because the router factory reads
        // componentProvider only on the first routerProvider.get(), after the constructor has
        // returned.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(confirmOriginView);
        this.routerProvider = DoubleCheck.provider(new ConfirmOriginRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
    }

    /**
     * Returns the stored holder itself, not a copy, so what a caller sees through it is what the
     * presenter's routeStream sees.
     */
    @Override
    public DataHolder<List<RouteLocation>> locationsStream() {
        return this.routeLocationsProvider;
    }

    /**
     * Returns the parent's MapLifecycleBinder, fetched and null-checked on every call; a null
     * throws NullPointerException with the message below. The other parent getters repeat that
     * pattern.
     */
    @Override
    public MapLifecycleBinder getRouteSource() {
        Object mapLifecycleBinder = this.parentComponent.getMapLifecycleBinder();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return (MapLifecycleBinder) mapLifecycleBinder;
    }

    /**
     * Returns the parent's ScreenStackNavigator.
     */
    @Override
    public ScreenStackNavigator getMarkerStyle() {
        Object screenStackNavigator = this.parentComponent.getScreenStackNavigator();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackNavigator) screenStackNavigator;
    }

    /**
     * Returns the parent's AlertDialogFactory, read through the same parent getter that inject
     * uses for alertManager.
     */
    @Override
    public AlertDialogFactory getPlaceRepository() {
        Object alertDialogFactory = this.parentComponent.getAlertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return (AlertDialogFactory) alertDialogFactory;
    }

    /**
     * Returns the parent's Callback.
     */
    @Override
    public Callback getPreferences() {
        Object callback = this.parentComponent.getCallback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return (Callback) callback;
    }

    /**
     * Accepts any com.uber.rib.core.Interactor but casts it to ConfirmOriginPresenter, so any other type throws
     * ClassCastException before a field is set. Fields are filled one at a time in the order
     * below. If a parent getter throws partway, the earlier fields stay set and the later ones
     * stay unset.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        ConfirmOriginPresenter confirmOriginPresenter = (ConfirmOriginPresenter) interactor;
        // presenter, initParams and routeStream come from this component's fields and skip null
        // checks; all other values are fetched anew from the parent or appModule on each call.
        confirmOriginPresenter.presenter = this.userSession;
        Object loadingController = this.parentComponent.getLoadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.loadingViewController = (LoadingController) loadingController;
        confirmOriginPresenter.initParams = this.viewModule;
        Object riderRepository = this.appModule.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        // The app's rider repository, a RideContext, goes into apiController.
        confirmOriginPresenter.apiController = (RideContext) riderRepository;
        Object apiErrorHandler = this.parentComponent.getApiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        Object listener = this.parentComponent.originListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        // The parent's originListener fills listener; the cast throws ClassCastException unless it
        // is a ConfirmOriginPresenter.Listener.
        confirmOriginPresenter.listener = (Listener) listener;
        Object mapPointerListener = this.parentComponent.mapPointerListener();
        Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        // The parent's MapPointerListener goes into the field map.
        confirmOriginPresenter.map = (MapPointerListener) mapPointerListener;
        Object addressedLocationStream = this.parentComponent.addressedLocationStream();
        Preconditions.checkNotNull(addressedLocationStream, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.addressedMyLocationStream = (AddressedLocationStream) addressedLocationStream;
        Object locationController = this.appModule.getLocationRepository();
        Preconditions.checkNotNull(locationController, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.locationController = (LocationRepository) locationController;
        Object sensorController = this.appModule.getSensorSource();
        Preconditions.checkNotNull(sensorController, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.sensorController = (SensorSource) sensorController;
        Object gpsAvailabilityStream = this.parentComponent.boolCombiner();
        Preconditions.checkNotNull(gpsAvailabilityStream, "Cannot return null from a non-@Nullable component method");
        // The parent's BoolCombiner goes into gpsAvailabilityStream; getRideRequestRouter reads
        // the same parent getter.
        confirmOriginPresenter.gpsAvailabilityStream = (BoolCombiner) gpsAvailabilityStream;
        Object alertManager = this.parentComponent.getAlertDialogFactory();
        Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
        confirmOriginPresenter.alertManager = (AlertDialogFactory) alertManager;
        Object hapticFeedbackGenerator = this.appModule.vibrationPlayer();
        Preconditions.checkNotNull(hapticFeedbackGenerator, "Cannot return null from a non-@Nullable component method");
        // vibrationPlayer is the last of the four appModule reads.
        confirmOriginPresenter.hapticFeedbackGenerator = (VibrationPlayer) hapticFeedbackGenerator;
        // Same holder that locationsStream returns, not a copy.
        confirmOriginPresenter.routeStream = this.routeLocationsProvider;
        Object context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        // Context is assigned last, so a null parent context leaves every earlier field already
        // set.
        confirmOriginPresenter.context = (Context) context;
    }

    /**
     * Returns the parent's Activity, not cached.
     */
    @Override
    public Activity getActivity() {
        Object activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return (Activity) activity;
    }

    /**
     * Returns the parent's ThrowableCallback from getApiErrorHandler.
     */
    @Override
    public ThrowableCallback getLocationPolicy() {
        Object apiErrorHandler = this.parentComponent.getApiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return (ThrowableCallback) apiErrorHandler;
    }

    /**
     * Sets context from the parent and params to this component's InitParams, the same object the
     * presenter gets as initParams.
     */
    @Override
    public void injectUserContext(ConfirmOriginPresenter2 obj) {
        ConfirmOriginPresenter2 confirmOriginUserContext = (ConfirmOriginPresenter2) obj;
        Object context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        confirmOriginUserContext.context = (Context) context;
        Object params = this.parentComponent.mapPointerListener();
        Preconditions.checkNotNull(params, "Cannot return null from a non-@Nullable component method");
        confirmOriginUserContext.params = this.viewModule;
    }

    @Override
    public BoolCombiner getRideRequestRouter() {
        Object boolCombiner = this.parentComponent.boolCombiner();
        Preconditions.checkNotNull(boolCombiner, "Cannot return null from a non-@Nullable component method");
        return (BoolCombiner) boolCombiner;
    }

    /**
     * Returns the parent's SettingsResolver.
     */
    @Override
    public SettingsResolver getTrackingRegistry() {
        Object settingsResolver = this.parentComponent.getSettingsResolver();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return (SettingsResolver) settingsResolver;
    }

    /**
     * Returns the parent's AddressedLocationStream, the object inject stores as
     * addressedMyLocationStream.
     */
    @Override
    public AddressedLocationStream getLocationEditorBuilder() {
        Object addressedLocationStream = this.parentComponent.addressedLocationStream();
        Preconditions.checkNotNull(addressedLocationStream, "Cannot return null from a non-@Nullable component method");
        return (AddressedLocationStream) addressedLocationStream;
    }

    /**
     * Returns the parent's LoadingController, which inject also stores as loadingViewController.
     */
    @Override
    public LoadingController getCameraController() {
        Object loadingController = this.parentComponent.getLoadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return (LoadingController) loadingController;
    }

    /**
     * Reads the same parent Context that inject and injectUserContext store; nothing is kept here.
     */
    @Override
    public Context getContext() {
        Object context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return (Context) context;
    }

    /**
     * Returns the parent's ViewDetacher.
     */
    @Override
    public ViewDetacher getDeviceInfo() {
        Object viewDetacher = this.parentComponent.getViewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return (ViewDetacher) viewDetacher;
    }

    /**
     * The raw Observable cast leaves element types unchecked until an item is consumed as an
     * ActivityCallbackEvent.
     */
    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Object eventStream = this.parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return (Observable) eventStream;
    }

    /**
     * Returns the parent's ScreenStackContract.
     */
    @Override
    public ScreenStackContract getStateHolder() {
        Object screenStackContract = this.parentComponent.getScreenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return (ScreenStackContract) screenStackContract;
    }

    /**
     * Returns the parent's LifecycleEventSource.
     */
    @Override
    public LifecycleEventSource getImageLoader() {
        Object lifecycleEventSource = this.parentComponent.getLifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return (LifecycleEventSource) lifecycleEventSource;
    }

    /**
     * Returns the parent's PermissionRequester.
     */
    @Override
    public PermissionRequester getNavigator() {
        Object permissionRequester = this.parentComponent.getPermissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return (PermissionRequester) permissionRequester;
    }

    /**
     * Returns the cached RouterListener, an inner-class instance of the constructor's presenter;
     * the first call builds it.
     */
    @Override
    public LocationEditorListener parentListener() {
        return (LocationEditorListener) this.stateProvider.get();
    }

    /**
     * Returns the parent's ActivityResultHelper.
     */
    @Override
    public ActivityResultHelper getSettings() {
        Object activityResultHelper = this.parentComponent.getActivityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return (ActivityResultHelper) activityResultHelper;
    }

    /**
     * Returns the parent's KeyboardHeightProvider.
     */
    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        Object keyboardHeightProvider = this.parentComponent.getKeyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return (KeyboardHeightProvider) keyboardHeightProvider;
    }

    /**
     * Returns the cached MapTapListener; the cast throws ClassCastException if it is not a
     * LocationResultListener.
     */
    @Override
    public LocationResultListener getResultListener() {
        return (LocationResultListener) this.presenterProvider.get();
    }

    /**
     * Returns the parent's ActivityRef.
     */
    @Override
    public ActivityRef getSessionManager() {
        Object activityRef = this.parentComponent.getActivityRef();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return (ActivityRef) activityRef;
    }

    /**
     * The provider is typed, so no cast is needed; the router is built on the first call from this
     * component, the view and the presenter.
     */
    @Override
    public ConfirmOriginRouter router() {
        return this.routerProvider.get();
    }
}
